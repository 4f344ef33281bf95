/*
 * Singleton Verifier that accepts an int exactly when zzef.zza returns a non-null value for it.
 */
package analytics.internal;

import com.google.android.gms.internal.measurement.zzef;

public final class ResultVerifier implements Verifier {
    public static final Verifier INSTANCE = new ResultVerifier();

    @Override
    public final boolean isValid(int value) {
        return zzef.zza(value) != null;
    }
}

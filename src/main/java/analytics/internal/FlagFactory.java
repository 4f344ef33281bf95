/*
 * Creates typed flags, each holding a reference back to this factory and so to its uri, together
 * with a name and a default value; every call makes a new flag object.
 */
package analytics.internal;

import android.net.Uri;

import com.google.android.gms.internal.measurement.d_2;

public final class FlagFactory {
    public final Uri uri;

    public final d_2<Long> longFlag(final String name, final long value) {
        return new LongFlag(this, name, Long.valueOf(value));
    }

    public final d_2<Boolean> booleanFlag(final String name, final boolean value) {
        return new BooleanFlag(this, name, Boolean.valueOf(value));
    }

    public FlagFactory(final Uri uri) {
        this.uri = uri;
    }
}

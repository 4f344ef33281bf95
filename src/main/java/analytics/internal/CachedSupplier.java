/*
 * Supplies FlagValues through one shared INSTANCE, whose zza call forwards to a delegate built at
 * construction from a new SessionFlags wrapped in i_2; warmUp fetches the value from that instance
 * and calls prime on it.
 */
package analytics.internal;

import com.google.android.gms.internal.measurement.i_2;
import analytics.internal.d2_2;

public final class CachedSupplier implements d2_2<FlagValues> {
  public static final CachedSupplier INSTANCE = new CachedSupplier();
  public final d2_2<FlagValues> delegate;

  public static boolean warmUp() {
    INSTANCE.zza().prime();
    // Always returns true; the result carries nothing back from prime.
    return true;
  }

  public CachedSupplier() {
    SessionFlags sessionFlags = new SessionFlags();
    i_2 wrapper = new i_2<>(sessionFlags);
    delegate = FragmentRaceFinishDialogBinding.memoize(wrapper);
  }

  @Override
  public final FlagValues zza() {
    return delegate.zza();
  }
}

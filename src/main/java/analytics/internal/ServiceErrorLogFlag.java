/*
 * Exposes one boolean flag, default false, read from a flag store scoped to a fixed package name.
 * isActive returns true in every case, and isEnabled returns the flag's current value, fetched
 * through c().
 */
package analytics.internal;

import com.google.android.gms.internal.measurement.d_2;

public final class ServiceErrorLogFlag implements ErrorLogFlagSource {
  public static final d_2<Boolean> directlyLogErrorEvents;

  static {
    FlagFactory flagFactory = new FlagFactory(FlagStore.forPackage("com.google.android.gms.measurement"));
    directlyLogErrorEvents = flagFactory.booleanFlag("measurement.service.directly_maybe_log_error_events", false);
    flagFactory.longFlag("measurement.id.service.directly_maybe_log_error_events", 0L);
  }

  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  public boolean isEnabled() {
    return directlyLogErrorEvents.c().booleanValue();
  }
}

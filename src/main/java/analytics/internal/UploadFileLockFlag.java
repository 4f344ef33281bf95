/*
 * Exposes one boolean flag, measurement.upload.file_lock_state_check, default false, from a store
 * scoped to a fixed package name; isEnabled returns its current value through c().
 */
package analytics.internal;

import com.google.android.gms.internal.measurement.d_2;

public final class UploadFileLockFlag implements UploadFlagSource {
  public static final d_2<Boolean> fileLockStateCheck;

  static {
    FlagFactory flagFactory = new FlagFactory(FlagStore.forPackage("com.google.android.gms.measurement"));
    fileLockStateCheck = flagFactory.booleanFlag("measurement.upload.file_lock_state_check", false);
    flagFactory.longFlag("measurement.id.upload.file_lock_state_check", 0L);
  }

  @Override
  public boolean isEnabled() {
    return fileLockStateCheck.c().booleanValue();
  }
}

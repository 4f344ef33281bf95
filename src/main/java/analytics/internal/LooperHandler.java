package analytics.internal;

import android.os.Handler;
import android.os.Looper;

/** A handler bound to the given looper. */
public final class LooperHandler extends Handler {

  public LooperHandler(final Looper looper) {
    super(looper);
  }
}

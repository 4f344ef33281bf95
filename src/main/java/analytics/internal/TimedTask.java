/*
 * Base for work queued on a TaskController's executor. The constructor records wall-clock time and
 * time elapsed since boot. run skips doWork once the controller is shut down.
 */
package analytics.internal;

import android.os.SystemClock;

import java.util.Objects;

public abstract class TimedTask implements Runnable {
    public final boolean reportCrashes;
    public final long startTimeMillis;
    public final long startElapsedMillis;
    public final TaskController controller;

    public TimedTask(TaskController taskController, boolean reportCrashes) {
        this.controller = taskController;
        // Throws NullPointerException for a null controller before any timing is recorded.
        Objects.requireNonNull(taskController);
        this.startTimeMillis = System.currentTimeMillis();
        this.startElapsedMillis = SystemClock.elapsedRealtime();
        this.reportCrashes = reportCrashes;
    }

    public abstract void doWork();

    public void onComplete() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskController taskController = this.controller;
        if (taskController.isShutdown) {
            onComplete();
            return;
        }
        try {
            doWork();
        } catch (Exception e) {
            // Exceptions are handed to the controller together with reportCrashes. onComplete runs
            // on this path and on shutdown, but not after a normal return.
            taskController.reportException(e, false, this.reportCrashes);
            onComplete();
        }
    }
}

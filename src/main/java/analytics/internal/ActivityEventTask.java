/*
 * Runs one activity lifecycle event queued by ActivityCallbacks. It passes the wrapped activity
 * and the task's creation time to the matching ActivityEvents method on the TaskController's
 * listener. The timestamp is taken in the TimedTask constructor, so the listener sees when the
 * callback fired, not when the executor got to the task.
 */
package analytics.internal;

import android.app.Activity;

import wrapper.ObjectWrapper;

public final class ActivityEventTask extends TimedTask {
    public final Activity activity;
    public final int eventType;
    public final ActivityCallbacks owner;

    public ActivityEventTask(ActivityCallbacks activityCallbacks, Activity activity, int eventType) {
        // Passing true makes TimedTask give true as the third argument to reportException if
        // doWork throws.
        super(activityCallbacks.owner, true);
        this.eventType = eventType;
        this.owner = activityCallbacks;
        this.activity = activity;
    }

    @Override
    public final void doWork() {
        // Codes 0 to 3 mean started, resumed, paused and stopped. Every other value, including 4
        // from onActivityDestroyed, is delivered as destroyed.
        switch (this.eventType) {
            case 0:
                ActivityEvents activityEvents = this.owner.owner.listener;
                Activity activity = this.activity;
                activityEvents.onActivityStarted(new ObjectWrapper<>(activity), this.startElapsedMillis);
                return;
            case 1:
                ActivityEvents activityEvents2 = this.owner.owner.listener;
                Activity activity2 = this.activity;
                activityEvents2.onActivityResumed(new ObjectWrapper<>(activity2), this.startElapsedMillis);
                return;
            case 2:
                ActivityEvents activityEvents3 = this.owner.owner.listener;
                Activity activity3 = this.activity;
                activityEvents3.onActivityPaused(new ObjectWrapper<>(activity3), this.startElapsedMillis);
                return;
            case 3:
                ActivityEvents activityEvents4 = this.owner.owner.listener;
                Activity activity4 = this.activity;
                activityEvents4.onActivityStopped(new ObjectWrapper<>(activity4), this.startElapsedMillis);
                return;
            default:
                ActivityEvents activityEvents5 = this.owner.owner.listener;
                Activity activity5 = this.activity;
                activityEvents5.onActivityDestroyed(new ObjectWrapper<>(activity5), this.startElapsedMillis);
                return;
        }
    }
}

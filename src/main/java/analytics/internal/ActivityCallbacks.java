/*
 * Forwards each activity lifecycle callback to the owning TaskController's executor as a task, so
 * listener work runs off the calling thread. Start, resume, pause, stop and destroy become
 * ActivityEventTask codes 0, 1, 2, 3 and 4. Create and save-state go to UpdatesDiffCallback
 * instead. Save-state is the only callback that blocks: it waits briefly for the task to hand back
 * a bundle, then copies that bundle into the outgoing state.
 */
package analytics.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared with the tasks created here: ActivityEventTask reaches the executor's controller and
     * its listener through this field.
     */
    public final TaskController owner;

    public ActivityCallbacks(TaskController taskController) {
        this.owner = taskController;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        this.owner.executor.execute(new UpdatesDiffCallback(this, bundle, activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        this.owner.executor.execute(new ActivityEventTask(this, activity, 4));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        this.owner.executor.execute(new ActivityEventTask(this, activity, 2));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.owner.executor.execute(new ActivityEventTask(this, activity, 1));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        BundleHolder bundleHolder = new BundleHolder();
        this.owner.executor.execute(new UpdatesDiffCallback(this, activity, bundleHolder));
        // The caller's thread waits at most 50 ms for the task to fill the holder. If
        // waitForBundle returns null, nothing is copied and the outgoing bundle keeps only what
        // the system put there.
        Bundle savedState = bundleHolder.waitForBundle(50L);
        if (savedState != null) {
            bundle.putAll(savedState);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.owner.executor.execute(new ActivityEventTask(this, activity, 0));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        this.owner.executor.execute(new ActivityEventTask(this, activity, 3));
    }
}

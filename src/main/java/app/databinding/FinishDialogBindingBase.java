/*
 * Abstract holder for the finish dialog's eight child views and its FinishDetails model, which
 * subclasses build by handing every view to the constructor. The views are final and public, so
 * callers read them straight off the binding, and nothing here observes or redraws them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import finish.FinishDetails;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;

/**
 * Views and view model of the race finish dialog, fragment_race_finish_dialog.
 */
public abstract class FinishDialogBindingBase extends ViewDataBinding {

    public final EventActionButton closeButton;
    public final FrameLayout confetti;
    public final LinearLayout content;
    public final TextView description;
    public final TextView finishTime;
    public final TextView raceName;
    public final EventButton shareButton;
    public final EventButton selfieButton;

    /**
     * Starts null; no code in this class assigns it, so it stays null until something else sets
     * it.
     */
    protected FinishDetails mFinishDetails;

    protected FinishDialogBindingBase(Object bindingComponent, View root, int localFieldCount,
            EventActionButton closeButton, FrameLayout confetti, LinearLayout content,
            TextView description, TextView finishTime, TextView raceName, EventButton shareButton,
            EventButton selfieButton) {
        // localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.confetti = confetti;
        this.content = content;
        this.description = description;
        this.finishTime = finishTime;
        this.raceName = raceName;
        this.shareButton = shareButton;
        this.selfieButton = selfieButton;
    }
}

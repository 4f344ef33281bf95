/*
 * An abstract base that holds one final reference per view. A subclass looks up the views and
 * passes them to the constructor. The constructor hands the root and localFieldCount to
 * ViewDataBinding and stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventButton;

/**
 * Views of the email validation screen, fragment_email_validation.
 */
public abstract class EmailValidationBinding extends ViewDataBinding {

    public final EventButton confirmButton;
    public final TextView description;
    public final TextView descriptionSpam;
    public final View dividerBottom;
    public final View dividerTop;
    public final TextView email;
    public final TextView emailHeader;
    public final AppCompatImageView icon;
    public final ProgressBar loader;
    public final EventButton resendButton;
    public final LinearLayout toolbar;

    /**
     * bindingComponent is an Object to match ViewDataBinding's protected constructor, and
     * localFieldCount is the number of observable fields the subclass watches.
     */
    protected EmailValidationBinding(Object bindingComponent, View root, int localFieldCount,
            EventButton confirmButton, TextView description, TextView descriptionSpam,
            View dividerBottom, View dividerTop, TextView email, TextView emailHeader,
            AppCompatImageView icon, ProgressBar loader, EventButton resendButton,
            LinearLayout toolbar) {
        super(bindingComponent, root, localFieldCount);
        // Views are stored as passed, with no lookup or check, so a null argument leaves that
        // field null.
        this.confirmButton = confirmButton;
        this.description = description;
        this.descriptionSpam = descriptionSpam;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.email = email;
        this.emailHeader = emailHeader;
        this.icon = icon;
        this.loader = loader;
        this.resendButton = resendButton;
        this.toolbar = toolbar;
    }
}

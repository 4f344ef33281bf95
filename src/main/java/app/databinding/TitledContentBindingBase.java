/*
 * Holds the views of a titled sheet and its ContentModel for a subclass of ViewDataBinding that
 * supplies the binding pass. The subclass passes in every view, and each is kept in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import content.ContentModel;
import nu.veldezo.event_core.components.EventButton;

/**
 * Views and model of a sheet with a title, a text with links and one button,
 * fragment_selfie_create_profile_bottom_sheet.
 */
public abstract class TitledContentBindingBase extends ViewDataBinding {

    public final LinearLayout content;
    public final EventButton actionButton;
    public final TextView linkText;
    public final TextView title;

    /**
     * No setter exists in this class; subclasses assign it, and it is null until they do.
     */
    protected ContentModel mContent;

    protected TitledContentBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout content, EventButton actionButton, TextView linkText, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.actionButton = actionButton;
        this.linkText = linkText;
        this.title = title;
    }
}

/*
 * Wraps a root view with no child view fields, and only hands it to the base class and tags it
 * with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemNotificationParticipantFinishedBinding extends PlainBinding {

    public ItemNotificationParticipantFinishedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

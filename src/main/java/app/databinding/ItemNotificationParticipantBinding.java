/*
 * Holds only the root view passed to the base class, and tags it with this binding; no child views
 * are exposed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemNotificationParticipantBinding extends PlainBinding {

    public ItemNotificationParticipantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

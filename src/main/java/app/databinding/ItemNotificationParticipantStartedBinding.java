/*
 * A binding with no mapped children: the constructor passes the root to the base class and
 * registers the binding on it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemNotificationParticipantStartedBinding extends PlainBinding {

    public ItemNotificationParticipantStartedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

/*
 * Wraps a root view without any child view fields, and only registers this binding on that root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemNotificationGeneralBinding extends PlainBinding {

    public ItemNotificationGeneralBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

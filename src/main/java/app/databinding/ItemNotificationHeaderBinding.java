/*
 * A binding with no view fields: the constructor gives the root to the base class and tags it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemNotificationHeaderBinding extends PlainBinding {

    public ItemNotificationHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

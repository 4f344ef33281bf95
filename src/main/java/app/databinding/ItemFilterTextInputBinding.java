/*
 * Binds a filter text input item with no exposed child views, only forwarding and tagging the
 * root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFilterTextInputBinding extends PlainBinding {
    public ItemFilterTextInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

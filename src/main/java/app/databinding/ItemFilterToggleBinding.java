/*
 * Binds a filter toggle item with no exposed child views, only forwarding and tagging the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFilterToggleBinding extends PlainBinding {
    public ItemFilterToggleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

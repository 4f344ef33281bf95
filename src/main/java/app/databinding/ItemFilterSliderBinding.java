/*
 * Binds a filter slider item with no exposed child views, only forwarding and tagging the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFilterSliderBinding extends PlainBinding {
    public ItemFilterSliderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

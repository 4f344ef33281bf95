/*
 * Binds a filter range slider item with no exposed child views, only forwarding and tagging the
 * root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFilterRangeSliderBinding extends PlainBinding {
    public ItemFilterRangeSliderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

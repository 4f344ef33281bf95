/*
 * Binds a filter date picker item with no exposed child views, only forwarding and tagging the
 * root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFilterDatePickerBinding extends PlainBinding {
    public ItemFilterDatePickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

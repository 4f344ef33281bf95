/*
 * A binding with no child view fields, which only hands the root view to the base class and tags
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemLinearBinding extends PlainBinding {
    public ItemLinearBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

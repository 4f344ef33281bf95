/*
 * Binds a horizontal info list item with no exposed child views, only forwarding and tagging the
 * root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemHorizontalInfoListBinding extends PlainBinding {

    public ItemHorizontalInfoListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

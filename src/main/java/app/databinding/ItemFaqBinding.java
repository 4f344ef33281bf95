/*
 * Binds a FAQ item with no exposed child views, only forwarding and tagging the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFaqBinding extends PlainBinding {
    public ItemFaqBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

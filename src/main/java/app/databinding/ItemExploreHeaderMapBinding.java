/*
 * Binds an explore header map item with no exposed child views, only forwarding and tagging the
 * root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemExploreHeaderMapBinding extends PlainBinding {
    public ItemExploreHeaderMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

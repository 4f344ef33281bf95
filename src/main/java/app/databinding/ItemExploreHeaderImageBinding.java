/*
 * Binds an explore header image item with no exposed child views, only forwarding and tagging the
 * root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemExploreHeaderImageBinding extends PlainBinding {
    public ItemExploreHeaderImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

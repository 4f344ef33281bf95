/*
 * Binds an empty favorites item with no exposed child views, only forwarding and tagging the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFavoritesEmptyBinding extends PlainBinding {
    public ItemFavoritesEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

/*
 * Binds a profile explore-events item with no exposed child views, only forwarding and tagging the
 * root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemGlobalProfileExploreEventsBinding extends PlainBinding {
    public ItemGlobalProfileExploreEventsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

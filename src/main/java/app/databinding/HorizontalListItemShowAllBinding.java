/*
 * Binds a show-all list item with no exposed child views; the constructor only forwards and tags
 * the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HorizontalListItemShowAllBinding extends PlainBinding {
    public HorizontalListItemShowAllBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

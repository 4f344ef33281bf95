/*
 * Binds a layout that exposes no child views, and only tags its root view with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemInfoBinding extends PlainBinding {

    public ItemInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

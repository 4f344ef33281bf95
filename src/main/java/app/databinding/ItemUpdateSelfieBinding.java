/*
 * Binds a root view that has no exposed children, and only tags it with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemUpdateSelfieBinding extends PlainBinding {

    public ItemUpdateSelfieBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

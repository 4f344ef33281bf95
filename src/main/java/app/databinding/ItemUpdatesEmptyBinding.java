/*
 * Wraps a root view with no child view fields, and only tags that root with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemUpdatesEmptyBinding extends PlainBinding {

    public ItemUpdatesEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

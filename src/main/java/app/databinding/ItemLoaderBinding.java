/*
 * Wraps a root view with no mapped children, only tagging that root with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemLoaderBinding extends PlainBinding {

    public ItemLoaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

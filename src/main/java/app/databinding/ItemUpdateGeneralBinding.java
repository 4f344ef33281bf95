/*
 * Wraps a root view with no child fields, handing it to the base class and tagging it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemUpdateGeneralBinding extends PlainBinding {

    public ItemUpdateGeneralBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

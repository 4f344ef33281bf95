/*
 * Wraps a root view with no mapped children; the constructor passes it to the base class and tags
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSettingsSwitchBinding extends PlainBinding {

    public ItemSettingsSwitchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

/*
 * Holds no child view fields, and only tags the root view with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSettingsSpaceBinding extends PlainBinding {

    public ItemSettingsSpaceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

/*
 * Binds a root view that has no exposed children, and only tags that root with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSettingsUnitContainerBinding extends PlainBinding {

    public ItemSettingsUnitContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

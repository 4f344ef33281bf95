/*
 * A binding without view fields, which only hands the root to the base class and registers itself
 * on it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSettingsUnitBinding extends PlainBinding {

    public ItemSettingsUnitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

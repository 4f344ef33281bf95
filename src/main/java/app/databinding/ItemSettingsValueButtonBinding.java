package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSettingsValueButtonBinding extends PlainBinding {

    public ItemSettingsValueButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

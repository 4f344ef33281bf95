package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSettingsButtonBinding extends PlainBinding {

    public ItemSettingsButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

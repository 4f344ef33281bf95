package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSettingsImageBinding extends PlainBinding {

    public ItemSettingsImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

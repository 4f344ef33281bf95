package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemFilterButtonBinding extends PlainBinding {
    public ItemFilterButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemHeaderBinding extends PlainBinding {

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

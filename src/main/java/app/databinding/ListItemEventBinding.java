package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemEventBinding extends PlainBinding {

    public ListItemEventBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

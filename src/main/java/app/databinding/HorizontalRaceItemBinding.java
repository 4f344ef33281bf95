package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HorizontalRaceItemBinding extends PlainBinding {
    public HorizontalRaceItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

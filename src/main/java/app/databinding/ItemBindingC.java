package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The item binding that BindingHolderC holds. The code names no layout for it and reads only its root.
 */
public class ItemBindingC extends PlainBinding {

    public ItemBindingC(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

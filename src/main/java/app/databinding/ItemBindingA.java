package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The item binding that BindingHolderA and BindingHolderB hold. The code names no layout for it and reads only its root.
 */
public class ItemBindingA extends PlainBinding {

    public ItemBindingA(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

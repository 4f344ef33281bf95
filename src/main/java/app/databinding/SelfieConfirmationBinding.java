package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SelfieConfirmationBinding extends PlainBinding {

    public SelfieConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

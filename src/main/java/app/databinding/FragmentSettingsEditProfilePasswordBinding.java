package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentSettingsEditProfilePasswordBinding extends PlainBinding {
    public FragmentSettingsEditProfilePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class PagerItemParticipantBinding extends PlainBinding {

    public PagerItemParticipantBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

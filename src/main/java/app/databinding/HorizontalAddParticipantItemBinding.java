/*
 * Binds an add-participant item with no exposed child views; the constructor only passes the root
 * up and tags it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HorizontalAddParticipantItemBinding extends PlainBinding {
    public HorizontalAddParticipantItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

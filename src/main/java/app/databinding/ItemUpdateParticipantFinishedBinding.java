/*
 * A binding with no mapped children: the constructor passes the root to the base class and tags it
 * with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemUpdateParticipantFinishedBinding extends PlainBinding {

    public ItemUpdateParticipantFinishedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

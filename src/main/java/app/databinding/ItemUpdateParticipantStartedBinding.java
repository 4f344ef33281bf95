/*
 * Holds only the root view, with no child view fields; the constructor registers this binding on
 * that root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemUpdateParticipantStartedBinding extends PlainBinding {

    public ItemUpdateParticipantStartedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

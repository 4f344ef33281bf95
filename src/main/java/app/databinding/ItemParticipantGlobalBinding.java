/*
 * Wraps an item's root view; PlainBinding stores variables and evaluates no expressions.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemParticipantGlobalBinding extends PlainBinding {

    public ItemParticipantGlobalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Tags the root so DataBindingUtil.getBinding(root) returns this binding.
        setRootTag(root);
    }
}

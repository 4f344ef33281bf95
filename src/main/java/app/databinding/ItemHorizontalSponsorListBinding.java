/*
 * Wraps an inflated root view that has no child view fields, and only registers this binding on
 * that root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemHorizontalSponsorListBinding extends PlainBinding {

    public ItemHorizontalSponsorListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

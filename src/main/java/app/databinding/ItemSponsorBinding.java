/*
 * A binding with no view fields, which only passes the root to the base class and tags it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSponsorBinding extends PlainBinding {

    public ItemSponsorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

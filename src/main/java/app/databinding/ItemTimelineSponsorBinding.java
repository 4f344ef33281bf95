/*
 * Holds no mapped children; the constructor gives the root to the base class and tags it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemTimelineSponsorBinding extends PlainBinding {

    public ItemTimelineSponsorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

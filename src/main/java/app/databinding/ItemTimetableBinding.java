/*
 * A binding without view fields, which only registers itself on the root view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemTimetableBinding extends PlainBinding {

    public ItemTimetableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

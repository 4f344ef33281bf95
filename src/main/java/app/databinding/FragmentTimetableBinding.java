/*
 * Binds a layout with no exposed child views; the constructor passes the root up and tags it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentTimetableBinding extends PlainBinding {
    public FragmentTimetableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

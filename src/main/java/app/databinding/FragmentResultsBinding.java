/*
 * Binds a layout by its root alone; no child views are looked up and the constructor only tags the
 * root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentResultsBinding extends PlainBinding {
    public FragmentResultsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

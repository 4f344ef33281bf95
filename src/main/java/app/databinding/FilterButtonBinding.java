/*
 * Binding for a layout with no named child views; it only tags its root view with itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FilterButtonBinding extends PlainBinding {

    public FilterButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

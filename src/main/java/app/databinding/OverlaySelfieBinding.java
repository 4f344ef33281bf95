/*
 * Binding of a layout with no named views or variables; only the tagged root is exposed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class OverlaySelfieBinding extends PlainBinding {

    public OverlaySelfieBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

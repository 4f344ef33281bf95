/*
 * Binding of a layout with no named views or variables; only its tagged root is exposed.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class OverlaySelfieNnBinding extends PlainBinding {

    public OverlaySelfieNnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

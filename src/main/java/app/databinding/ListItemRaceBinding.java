/*
 * Binds a layout with no child view fields, and only tags its root view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ListItemRaceBinding extends PlainBinding {

    public ListItemRaceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

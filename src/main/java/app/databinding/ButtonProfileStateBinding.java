/*
 * Takes several root views, which must be non-empty: the first is the root, and setRootTag gets
 * all of them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ButtonProfileStateBinding extends PlainBinding {

    public ButtonProfileStateBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0]);
        setRootTag(roots);
    }
}

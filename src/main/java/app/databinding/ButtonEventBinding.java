/*
 * For several root views: roots[0] goes up as the root, and setRootTag gets them all.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ButtonEventBinding extends PlainBinding {

    public ButtonEventBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0]);
        setRootTag(roots);
    }
}

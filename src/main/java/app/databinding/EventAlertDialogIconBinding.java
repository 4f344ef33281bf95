/*
 * Has no view fields; constructing it just passes the root up and calls setRootTag on it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class EventAlertDialogIconBinding extends PlainBinding {

    public EventAlertDialogIconBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

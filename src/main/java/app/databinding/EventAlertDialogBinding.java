/*
 * A binding with no view fields; its constructor passes the root up and calls setRootTag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class EventAlertDialogBinding extends PlainBinding {

    public EventAlertDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

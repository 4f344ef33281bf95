/*
 * Binds a root view that has no mapped children, and only attaches this binding to that root
 * through setRootTag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemNotificationOfficialResultsBinding extends PlainBinding {

    public ItemNotificationOfficialResultsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

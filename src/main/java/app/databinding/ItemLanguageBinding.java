/*
 * Holds no view fields; the constructor passes the root to the base class and tags it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemLanguageBinding extends PlainBinding {

    public ItemLanguageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

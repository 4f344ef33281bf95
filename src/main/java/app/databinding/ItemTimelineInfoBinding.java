/*
 * Wraps a root view with no child view fields, and only tags it with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemTimelineInfoBinding extends PlainBinding {

    public ItemTimelineInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

/*
 * Binds a layout that has no named child views, and only tags its root with this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemNoRankingBinding extends PlainBinding {

    public ItemNoRankingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

/*
 * Binds a layout without looked-up child views: the constructor passes the root to the base class
 * and tags it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentRankingFilterBinding extends PlainBinding {
    public FragmentRankingFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

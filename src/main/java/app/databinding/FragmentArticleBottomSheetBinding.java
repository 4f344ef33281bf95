/*
 * Binding for the article bottom sheet that exposes no child views and only tags its root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentArticleBottomSheetBinding extends PlainBinding {

    public FragmentArticleBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

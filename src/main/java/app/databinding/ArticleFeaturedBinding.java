/*
 * A binding with no view fields: the constructor passes the root up and calls setRootTag on it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ArticleFeaturedBinding extends PlainBinding {

    public ArticleFeaturedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

/*
 * Holds no view fields; construction only hands the root up and calls setRootTag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ArticleGeneralBinding extends PlainBinding {

    public ArticleGeneralBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

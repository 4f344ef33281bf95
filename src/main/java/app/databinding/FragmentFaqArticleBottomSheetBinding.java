package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class FragmentFaqArticleBottomSheetBinding extends PlainBinding {

    public final LinearLayout container;

    public FragmentFaqArticleBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        container = (LinearLayout) root;
        setRootTag(root);
    }
}

package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class FragmentNewsletterBottomSheetBinding extends PlainBinding {

    public final LinearLayout content;

    public FragmentNewsletterBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        content = (LinearLayout) root;
        setRootTag(root);
    }
}

package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class ItemEventFilterDistanceBinding extends PlainBinding {
    public final LinearLayout containerLayout;

    public ItemEventFilterDistanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        containerLayout = (LinearLayout) root;
        setRootTag(root);
    }
}

package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.PlainBinding;

/**
 * Binding of the image upload screen, activity_image.
 */
public class ActivityImageBinding extends PlainBinding {
    public ActivityImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}

/*
 * Binds a distance filter row without mapBindings: the root itself is the container, and the
 * slider is looked up directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.slider.RangeSlider;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemEventFilterDistanceBinding extends PlainBinding {
    public final LinearLayout containerLayout;
    public final RangeSlider rangeSlider;

    public ItemEventFilterDistanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        containerLayout = (LinearLayout) root;
        // findViewById searches the whole tree under root and returns null if no view has the
        // rangeSlider id.
        rangeSlider = root.findViewById(R.id.rangeSlider);
        setRootTag(root);
    }
}

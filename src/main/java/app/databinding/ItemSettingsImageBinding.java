/*
 * Binds a settings row with an image and a title. mapBindings collects the views into a three-slot
 * array, with image in slot 1 and title in slot 2. The private constructor casts both before
 * tagging the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

/**
 * The order in viewIdMap fixes which slot each view lands in, and that order must match the casts
 * in the private constructor.
 */
public class ItemSettingsImageBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.title, 2);
    }
    public final ImageView image;
    public final TextView title;

    public ItemSettingsImageBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 3 is the highest mapped slot, 2, plus one; slot 0 goes unused.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ItemSettingsImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        image = (ImageView) bindings[1];
        title = (TextView) bindings[2];
        setRootTag(root);
    }
}

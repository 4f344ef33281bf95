/*
 * Binds the image overlay: an image, a circular progress indicator and a title with subtitle, each
 * cast from its slot after mapBindings fills the array. No listeners or values are set here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentImageOverlayBinding extends PlainBinding {

    /**
     * Four ids take slots 1 to 4; slot 0 has none.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.indicator, 2);
        viewIdMap.put(R.id.subtitle, 3);
        viewIdMap.put(R.id.title, 4);
    }

    public final ImageView image;
    public final CircularProgressIndicator indicator;
    public final TextView subtitle;
    public final TextView title;

    public FragmentImageOverlayBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 is one past the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentImageOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        image = (ImageView) bindings[1];
        // indicator must be the Material CircularProgressIndicator, or the cast throws.
        indicator = (CircularProgressIndicator) bindings[2];
        subtitle = (TextView) bindings[3];
        title = (TextView) bindings[4];
        setRootTag(root);
    }
}

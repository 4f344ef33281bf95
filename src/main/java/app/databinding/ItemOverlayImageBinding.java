/*
 * Binds a FrameLayout and one overlay image. mapBindings fills a two-slot array; slot 0 becomes
 * the container and slot 1, mapped from R.id.overlayImage, becomes the image. The root is tagged
 * only after both fields are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemOverlayImageBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.overlayImage, 1);
    }

    public final FrameLayout container;
    public final ImageView overlayImage;

    public ItemOverlayImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ItemOverlayImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 is not listed in viewIdMap, so this cast depends on mapBindings filling slot 0
        // with a FrameLayout.
        container = (FrameLayout) bindings[0];
        overlayImage = (ImageView) bindings[1];
        setRootTag(root);
    }
}

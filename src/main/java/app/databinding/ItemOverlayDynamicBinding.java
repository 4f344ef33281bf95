/*
 * Binds a FrameLayout holding an overlay image and a participant image. mapBindings collects the
 * views into a three-slot array. The private constructor reads slot 0 as the container and slots 1
 * and 2 as the two images, then tags the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemOverlayDynamicBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.overlayImage, 1);
        viewIdMap.put(R.id.participantImage, 2);
    }

    public final FrameLayout container;
    public final ImageView overlayImage;
    public final ImageView participantImage;

    public ItemOverlayDynamicBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 3 covers slot 0 plus the two slots mapped in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ItemOverlayDynamicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 has no entry in viewIdMap, yet it is cast to FrameLayout, so whatever view
        // mapBindings stores there must be a FrameLayout or construction throws.
        container = (FrameLayout) bindings[0];
        overlayImage = (ImageView) bindings[1];
        participantImage = (ImageView) bindings[2];
        setRootTag(root);
    }
}

/*
 * Binds the selfie screen's four views by resource id. These are the list of overlay names, the
 * camera container, the overlay pager and the capture button. The constructor only looks them up
 * and casts them; no view model is wired here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentSelfieBinding extends PlainBinding {
    /**
     * The slot order here, not the field order, decides which array index each view lands in.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.overlayNames, 1);
        viewIdMap.put(R.id.cameraContainer, 2);
        viewIdMap.put(R.id.overlayPager, 3);
        viewIdMap.put(R.id.captureButton, 4);
    }
    public final RecyclerView overlayNames;
    public final FrameLayout cameraContainer;
    public final ViewPager2 overlayPager;
    public final ImageView captureButton;
    public FragmentSelfieBinding(DataBindingComponent bindingComponent, View root) {
        // Highest slot 4 plus one gives the length 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private FragmentSelfieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        overlayNames = (RecyclerView) bindings[1];
        cameraContainer = (FrameLayout) bindings[2];
        // overlayPager is a ViewPager2, so the view behind this id must be of that class or the
        // cast fails at construction.
        overlayPager = (ViewPager2) bindings[3];
        captureButton = (ImageView) bindings[4];
        setRootTag(root);
    }
}

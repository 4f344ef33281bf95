/*
 * Binds a map marker made of a FrameLayout container with a background, an outline and a sport
 * icon image. mapBindings fills a four-slot array. The private constructor takes slot 0 as the
 * container and slots 1 to 3 from viewIdMap as the images, then tags the root. inflate builds the
 * binding from marker_poi.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class MarkerPoiBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.markerBackground, 1);
        viewIdMap.put(R.id.markerOutline, 2);
        viewIdMap.put(R.id.sportIcon, 3);
    }

    public final FrameLayout container;
    public final ImageView markerBackground;
    public final ImageView markerOutline;
    public final ImageView sportIcon;

    public MarkerPoiBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 4 covers slot 0 plus the three mapped slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private MarkerPoiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 is not listed in viewIdMap, so this cast depends on mapBindings storing a
        // FrameLayout in that slot.
        container = (FrameLayout) bindings[0];
        markerBackground = (ImageView) bindings[1];
        // markerBackground and markerOutline are both ImageViews, so swapping their slot numbers
        // would not throw; each field would just point at the other view.
        markerOutline = (ImageView) bindings[2];
        sportIcon = (ImageView) bindings[3];
        setRootTag(root);
    }

    public static MarkerPoiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates marker_poi and casts the result to this class; with attachToParent false, the
        // root view is returned without being added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.marker_poi, parent, attachToParent);
    }
}

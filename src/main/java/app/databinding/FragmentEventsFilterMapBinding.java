/*
 * Binds the filter map screen: a map container and an overlay are cast from their slots, while the
 * sheet slot's view is wrapped in its own EventsFilterBottomSheetBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentEventsFilterMapBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.mapContainer, 1);
        viewIdMap.put(R.id.mapOverlay, 2);
        viewIdMap.put(R.id.sheet, 3);
    }

    public final FrameLayout mapContainer;
    public final View mapOverlay;
    public final EventsFilterBottomSheetBinding sheet;

    public FragmentEventsFilterMapBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers slots 1 to 3; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private FragmentEventsFilterMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        mapContainer = (FrameLayout) bindings[1];
        mapOverlay = (View) bindings[2];
        // A new nested binding is built around the sheet's view rather than cast, giving callers
        // typed access through it.
        sheet = new EventsFilterBottomSheetBinding(bindingComponent, (View) bindings[3]);
        setRootTag(root);
    }
}

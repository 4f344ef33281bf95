/*
 * Binds the sponsor list bottom sheet: a container, a progress bar and the list. Only the progress
 * bar and list are in viewIdMap; the container is read from slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentSponsorListBottomSheetBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.loader, 1);
        viewIdMap.put(R.id.recyclerView, 2);
    }
    public final FrameLayout container;
    public final ProgressBar loader;
    public final RecyclerView recyclerView;

    public FragmentSponsorListBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 and 2 are mapped, so the array has length 3. Slot 0 is the one entry this map
        // does not assign.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private FragmentSponsorListBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // viewIdMap assigns nothing to slot 0, so whatever mapBindings places there is cast to
        // FrameLayout.
        container = (FrameLayout) bindings[0];
        loader = (ProgressBar) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
    }
}

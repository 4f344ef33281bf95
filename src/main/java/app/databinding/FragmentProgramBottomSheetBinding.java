/*
 * Binds the program bottom sheet: the root FrameLayout as container, a loader, and a content area
 * holding a list. Three ids take slots 1 to 3 of a four-slot array. container is the root view
 * itself, cast directly, so the layout's root has to be a FrameLayout. No listeners or variables
 * are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentProgramBottomSheetBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.loader, 1);
        viewIdMap.put(R.id.content, 2);
        viewIdMap.put(R.id.recyclerView, 3);
    }
    public final FrameLayout container;
    public final ProgressBar loader;
    public final LinearLayout content;
    public final RecyclerView recyclerView;
    public FragmentProgramBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private FragmentProgramBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        container = (FrameLayout) root;
        loader = (ProgressBar) bindings[1];
        content = (LinearLayout) bindings[2];
        recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
    }
}

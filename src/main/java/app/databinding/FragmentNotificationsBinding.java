/*
 * Binds the notifications screen's RecyclerView by id and takes the swipe-refresh layout from slot
 * 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentNotificationsBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the recycler has an id entry; swipeRefresh has none and is read from slot 0.
        viewIdMap.put(R.id.recycler, 1);
    }

    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentNotificationsBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 holds slot 0 and the recycler's slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private FragmentNotificationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        recycler = (RecyclerView) bindings[1];
        // Slot 0's view must be a SwipeRefreshLayout, or this cast throws.
        swipeRefresh = (SwipeRefreshLayout) bindings[0];
        setRootTag(root);
    }
}

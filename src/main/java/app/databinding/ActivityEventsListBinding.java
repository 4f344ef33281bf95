/*
 * Finds a list layout's RecyclerView and SwipeRefreshLayout in one mapBindings pass over the root,
 * then calls setRootTag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ActivityEventsListBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recyclerView, 1);
    }

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public ActivityEventsListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ActivityEventsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        recyclerView = (RecyclerView) bindings[1];
        // Slot 0 has no viewIdMap entry, so swipeRefresh is whatever mapBindings puts there by
        // other means, and a null slot gives null.
        swipeRefresh = (SwipeRefreshLayout) bindings[0];
        setRootTag(root);
    }
}

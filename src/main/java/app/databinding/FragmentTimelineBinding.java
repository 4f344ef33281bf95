package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentTimelineBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.appBar, 1);
        viewIdMap.put(R.id.unreadIndicator, 2);
        viewIdMap.put(R.id.divider, 3);
        viewIdMap.put(R.id.refreshLayout, 4);
        viewIdMap.put(R.id.recyclerView, 5);
    }
    public final AppBarLayout appBar;
    public final View unreadIndicator;
    public final View divider;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public FragmentTimelineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private FragmentTimelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        appBar = (AppBarLayout) bindings[1];
        unreadIndicator = (View) bindings[2];
        divider = (View) bindings[3];
        refreshLayout = (SwipeRefreshLayout) bindings[4];
        recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
    }
}

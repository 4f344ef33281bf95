/*
 * Binds the MireRia screen: an app bar, a header frame and header layout, a RecyclerView and a
 * swipe-refresh layout, each placed in a slot by mapBindings and cast into a public field. Nothing
 * here sets data or listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentMireRiaBinding extends PlainBinding {

    /**
     * Five ids map to slots 1 to 5; slot 0 has no id and no field reads it.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.appBar, 1);
        viewIdMap.put(R.id.headerContainer, 2);
        viewIdMap.put(R.id.headerLayout, 3);
        viewIdMap.put(R.id.recyclerView, 4);
        viewIdMap.put(R.id.swipeRefresh, 5);
    }

    public final AppBarLayout appBar;
    public final FrameLayout headerContainer;
    public final ConstraintLayout headerLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentMireRiaBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 is one past the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private FragmentMireRiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        appBar = (AppBarLayout) bindings[1];
        headerContainer = (FrameLayout) bindings[2];
        // headerLayout must be a ConstraintLayout and headerContainer a FrameLayout, or the casts
        // throw.
        headerLayout = (ConstraintLayout) bindings[3];
        recyclerView = (RecyclerView) bindings[4];
        swipeRefresh = (SwipeRefreshLayout) bindings[5];
        setRootTag(root);
    }
}

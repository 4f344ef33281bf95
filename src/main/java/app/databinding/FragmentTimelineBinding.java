/*
 * Holds typed references to eleven views of the timeline screen, found once by id when the binding
 * is built. The public constructor has mapBindings walk the root's view tree and fill an array
 * using viewIdMap. It then hands that array to the private constructor, which casts each slot into
 * its final field before tagging the root. The static map and the casts in the private constructor
 * must agree on every slot number, and the map is the only state shared across instances.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentTimelineBinding extends PlainBinding {
    /**
     * Maps each resource id to its slot in the bindings array, 1 through 11. No id targets slot 0,
     * so the array needs twelve entries to reach slot 11.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.appBar, 1);
        viewIdMap.put(R.id.unreadIndicator, 2);
        viewIdMap.put(R.id.divider, 3);
        viewIdMap.put(R.id.refreshLayout, 4);
        viewIdMap.put(R.id.recyclerView, 5);
        viewIdMap.put(R.id.scrollToTopButton, 6);
        viewIdMap.put(R.id.followingList, 7);
        viewIdMap.put(R.id.findParticipantsButton, 8);
        viewIdMap.put(R.id.favoritesButton, 9);
        viewIdMap.put(R.id.notificationsButton, 10);
        viewIdMap.put(R.id.settingsButton, 11);
    }
    public final AppBarLayout appBar;
    public final View unreadIndicator;
    public final View divider;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final View scrollToTopButton;
    public final RecyclerView followingList;
    public final View findParticipantsButton;
    public final View favoritesButton;
    public final View notificationsButton;
    public final View settingsButton;

    public FragmentTimelineBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve is one more than the highest slot, 11, so adding a view to viewIdMap means
        // raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private FragmentTimelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // A slot stays null when its id is absent from the inflated tree, and a view of another
        // type makes its cast throw ClassCastException.
        appBar = (AppBarLayout) bindings[1];
        unreadIndicator = (View) bindings[2];
        divider = (View) bindings[3];
        refreshLayout = (SwipeRefreshLayout) bindings[4];
        recyclerView = (RecyclerView) bindings[5];
        scrollToTopButton = (View) bindings[6];
        followingList = (RecyclerView) bindings[7];
        findParticipantsButton = (View) bindings[8];
        favoritesButton = (View) bindings[9];
        notificationsButton = (View) bindings[10];
        settingsButton = (View) bindings[11];
        setRootTag(root);
    }
}

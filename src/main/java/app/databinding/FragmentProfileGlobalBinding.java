/*
 * Binds the global profile screen: header, avatar, follower counts, a list with pull-to-refresh,
 * and an empty-state section. Ten view ids go to slots 1 to 10 of an eleven-slot array, which the
 * private constructor turns into fields. The empty state is an included layout, so its slot is
 * wrapped in its own ItemGlobalProfileExploreEventsBinding instead of being kept as a bare view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentProfileGlobalBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.appBar, 1);
        viewIdMap.put(R.id.avatar, 2);
        viewIdMap.put(R.id.avatarPlaceholder, 3);
        viewIdMap.put(R.id.contentLayout, 4);
        viewIdMap.put(R.id.emptyState, 5);
        viewIdMap.put(R.id.followersCount, 6);
        viewIdMap.put(R.id.followingCount, 7);
        viewIdMap.put(R.id.headerTitle, 8);
        viewIdMap.put(R.id.recyclerView, 9);
        viewIdMap.put(R.id.swipeRefresh, 10);
    }

    public final AppBarLayout appBar;
    public final ImageView avatar;
    public final ImageView avatarPlaceholder;
    public final LinearLayout contentLayout;
    public final ItemGlobalProfileExploreEventsBinding emptyState;
    public final TextView followersCount;
    public final TextView followingCount;
    public final TextView headerTitle;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentProfileGlobalBinding(DataBindingComponent bindingComponent, View root) {
        // Size 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private FragmentProfileGlobalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        appBar = (AppBarLayout) bindings[1];
        avatar = (ImageView) bindings[2];
        avatarPlaceholder = (ImageView) bindings[3];
        contentLayout = (LinearLayout) bindings[4];
        // The included layout's root view from slot 5 becomes the root of a nested binding that
        // shares the same bindingComponent. Its children are reached through emptyState, not
        // through fields of this class.
        emptyState = new ItemGlobalProfileExploreEventsBinding(bindingComponent, (View) bindings[5]);
        followersCount = (TextView) bindings[6];
        followingCount = (TextView) bindings[7];
        headerTitle = (TextView) bindings[8];
        recyclerView = (RecyclerView) bindings[9];
        swipeRefresh = (SwipeRefreshLayout) bindings[10];
        setRootTag(root);
    }
}

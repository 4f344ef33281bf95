/*
 * Gives typed access to the twenty child views of the event profile screen: header texts, avatar
 * images, follower counts, the start-number button, a list and its pull-to-refresh wrapper. The
 * static viewIdMap gives each view id a slot from 1 to 20. The public constructor has mapBindings
 * fill a 21-slot array from the root, and the private constructor casts each slot into its field.
 * The class adds no listeners and handles no variables of its own.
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
import nu.veldezo.event_core.components.EventProfileStateButton;

public class FragmentProfileEventBinding extends PlainBinding {

    /**
     * Maps each view id to an array slot, and the slot numbers must match the casts in the private
     * constructor. Adding a view therefore needs a new id here, a new slot, a larger size in the
     * mapBindings call and a matching cast.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.activityHeader, 1);
        viewIdMap.put(R.id.appBar, 2);
        viewIdMap.put(R.id.arrow, 3);
        viewIdMap.put(R.id.avatar, 4);
        viewIdMap.put(R.id.avatarPlaceholder, 5);
        viewIdMap.put(R.id.connectStartNrButton, 6);
        viewIdMap.put(R.id.contentLayout, 7);
        viewIdMap.put(R.id.divider1, 8);
        viewIdMap.put(R.id.divider2, 9);
        viewIdMap.put(R.id.exploreText, 10);
        viewIdMap.put(R.id.followersCount, 11);
        viewIdMap.put(R.id.followersLayout, 12);
        viewIdMap.put(R.id.followingCount, 13);
        viewIdMap.put(R.id.headerTitle, 14);
        viewIdMap.put(R.id.nameText, 15);
        viewIdMap.put(R.id.qrButton, 16);
        viewIdMap.put(R.id.recyclerView, 17);
        viewIdMap.put(R.id.startNumberLayout, 18);
        viewIdMap.put(R.id.swipeRefresh, 19);
        viewIdMap.put(R.id.topTab, 20);
    }

    public final TextView activityHeader;
    public final AppBarLayout appBar;
    public final ImageView arrow;
    public final ImageView avatar;
    public final ImageView avatarPlaceholder;
    public final EventProfileStateButton connectStartNrButton;
    public final LinearLayout contentLayout;
    public final View divider1;
    public final View divider2;
    public final TextView exploreText;
    public final TextView followersCount;
    public final LinearLayout followersLayout;
    public final TextView followingCount;
    public final TextView headerTitle;
    public final TextView nameText;
    public final ImageView qrButton;
    public final RecyclerView recyclerView;
    public final LinearLayout startNumberLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout topTab;

    public FragmentProfileEventBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the array size: one more than the highest slot in viewIdMap, which is 20. The size
        // must stay above the highest slot number used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIdMap));
    }

    private FragmentProfileEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        activityHeader = (TextView) bindings[1];
        appBar = (AppBarLayout) bindings[2];
        arrow = (ImageView) bindings[3];
        avatar = (ImageView) bindings[4];
        avatarPlaceholder = (ImageView) bindings[5];
        // The view behind connectStartNrButton must be an EventProfileStateButton, or this cast
        // throws ClassCastException.
        connectStartNrButton = (EventProfileStateButton) bindings[6];
        contentLayout = (LinearLayout) bindings[7];
        divider1 = (View) bindings[8];
        divider2 = (View) bindings[9];
        exploreText = (TextView) bindings[10];
        followersCount = (TextView) bindings[11];
        followersLayout = (LinearLayout) bindings[12];
        followingCount = (TextView) bindings[13];
        headerTitle = (TextView) bindings[14];
        nameText = (TextView) bindings[15];
        qrButton = (ImageView) bindings[16];
        recyclerView = (RecyclerView) bindings[17];
        startNumberLayout = (LinearLayout) bindings[18];
        swipeRefresh = (SwipeRefreshLayout) bindings[19];
        topTab = (LinearLayout) bindings[20];
        setRootTag(root);
    }
}

/*
 * Binds the explore screen's fifteen views, from the app bar and swipe-to-refresh layout to four
 * RecyclerViews and two cards. The id map sends each view to a slot in an 18-slot array filled by
 * mapBindings, and the private constructor casts slots into public fields. Slots are not
 * contiguous, so field and slot numbers must be read from the map, not counted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentExploreBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.appBar, 1);
        viewIdMap.put(R.id.contentLayout, 2);
        viewIdMap.put(R.id.discoverMoreHeader, 3);
        // Slots 4 and 9 are skipped, as is 0: no id maps to them and no field reads them.
        viewIdMap.put(R.id.featuredHeader, 5);
        viewIdMap.put(R.id.featuredList, 6);
        viewIdMap.put(R.id.featuredRecycler, 7);
        viewIdMap.put(R.id.highlightsList, 8);
        viewIdMap.put(R.id.raceCard, 10);
        viewIdMap.put(R.id.raceHeader, 11);
        viewIdMap.put(R.id.shortcutsHeader, 12);
        viewIdMap.put(R.id.socialCardView, 13);
        viewIdMap.put(R.id.socialContainer, 14);
        viewIdMap.put(R.id.swipeRefresh, 15);
        viewIdMap.put(R.id.unreadIndicator, 16);
        viewIdMap.put(R.id.widgetRecycler, 17);
    }

    public final AppBarLayout appBar;
    public final LinearLayout contentLayout;
    public final TextView discoverMoreHeader;
    public final TextView featuredHeader;
    public final RecyclerView featuredList;
    public final RecyclerView featuredRecycler;
    public final RecyclerView highlightsList;
    public final CardView raceCard;
    public final TextView raceHeader;
    public final TextView shortcutsHeader;
    public final CardView socialCardView;
    public final LinearLayout socialContainer;
    public final SwipeRefreshLayout swipeRefresh;
    public final View unreadIndicator;
    public final RecyclerView widgetRecycler;

    public FragmentExploreBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is one past the highest slot, 17; the gaps at 0, 4 and 9 still count toward the size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIdMap));
    }

    private FragmentExploreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        appBar = (AppBarLayout) bindings[1];
        contentLayout = (LinearLayout) bindings[2];
        discoverMoreHeader = (TextView) bindings[3];
        // featuredHeader reads slot 5, not 4, matching the gap in the map.
        featuredHeader = (TextView) bindings[5];
        featuredList = (RecyclerView) bindings[6];
        featuredRecycler = (RecyclerView) bindings[7];
        highlightsList = (RecyclerView) bindings[8];
        // raceCard reads slot 10, after the gap at 9.
        raceCard = (CardView) bindings[10];
        raceHeader = (TextView) bindings[11];
        shortcutsHeader = (TextView) bindings[12];
        socialCardView = (CardView) bindings[13];
        socialContainer = (LinearLayout) bindings[14];
        swipeRefresh = (SwipeRefreshLayout) bindings[15];
        // unreadIndicator is kept as a plain View, so any view class under that id passes the
        // cast.
        unreadIndicator = (View) bindings[16];
        widgetRecycler = (RecyclerView) bindings[17];
        setRootTag(root);
    }
}

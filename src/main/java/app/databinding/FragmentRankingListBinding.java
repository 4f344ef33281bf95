/*
 * Binds the ranking list screen: app bar, header and status texts, an included filter header, a
 * linked participant row, a pull-to-refresh wrapper, a ranking list, and search and scroll-to-top
 * buttons. Twelve ids fill slots 1 to 12 of a thirteen-slot array. setVariable attaches click
 * listeners for a RankingViewModel and then defers to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import app.ranking.RankingViewModel;

/**
 * rankingList, swipeRefresh and recyclerView are other names of eventRankings, refresh and
 * eventRanking.
 */
public class FragmentRankingListBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.appBar, 1);
        viewIdMap.put(R.id.eventRankings, 2);
        viewIdMap.put(R.id.header, 3);
        viewIdMap.put(R.id.status, 4);
        viewIdMap.put(R.id.filterHeader, 5);
        viewIdMap.put(R.id.filterButton, 6);
        viewIdMap.put(R.id.linkedParticipant, 7);
        viewIdMap.put(R.id.refresh, 8);
        viewIdMap.put(R.id.eventRankingView, 9);
        viewIdMap.put(R.id.eventRanking, 10);
        viewIdMap.put(R.id.scrollToTopButton, 11);
        viewIdMap.put(R.id.searchButton, 12);
    }
    public final AppBarLayout appBar;
    public final RecyclerView eventRankings;
    public final RecyclerView rankingList;
    public final TextView header;
    public final TextView status;
    public final ItemHeaderBinding filterHeader;
    public final ImageButton filterButton;
    public final ItemParticipantRankingBinding linkedParticipant;
    public final SwipeRefreshLayout refresh;
    public final SwipeRefreshLayout swipeRefresh;
    public final FrameLayout eventRankingView;
    public final RecyclerView eventRanking;
    public final RecyclerView recyclerView;
    public final ImageView scrollToTopButton;
    public final ImageView searchButton;
    public FragmentRankingListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }
    private FragmentRankingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        appBar = (AppBarLayout) bindings[1];
        eventRankings = (RecyclerView) bindings[2];
        // An alias must be assigned after its source field, because reading a blank final field
        // before it is assigned does not compile.
        rankingList = eventRankings;
        header = (TextView) bindings[3];
        status = (TextView) bindings[4];
        // Slots 5 and 7 hold the roots of included layouts, so each is wrapped in its own nested
        // binding that shares bindingComponent.
        filterHeader = new ItemHeaderBinding(bindingComponent, (View) bindings[5]);
        filterButton = (ImageButton) bindings[6];
        linkedParticipant = new ItemParticipantRankingBinding(bindingComponent, (View) bindings[7]);
        refresh = (SwipeRefreshLayout) bindings[8];
        swipeRefresh = refresh;
        // eventRankingView (slot 9) and eventRanking (slot 10) are separate views: a FrameLayout
        // and a RecyclerView.
        eventRankingView = (FrameLayout) bindings[9];
        eventRanking = (RecyclerView) bindings[10];
        recyclerView = eventRanking;
        scrollToTopButton = (ImageView) bindings[11];
        searchButton = (ImageView) bindings[12];
        setRootTag(root);
    }

    /**
     * The view model (variable 6) receives the clicks on the race header, the search, filter and
     * scroll-to-top buttons.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 6 with a RankingViewModel attaches listeners; anything else goes straight to the
        // base class, whose result is returned in every case.
        if (variableId == 6 && variable instanceof RankingViewModel) {
            RankingViewModel viewModel = (RankingViewModel) variable;
            // Each click writes true into one LiveData of the view model and does nothing more.
            // The header sets get_loading(), search sets get_empty(), filter sets get_refreshing()
            // and scroll-to-top sets get_error().
            header.setOnClickListener(v -> viewModel.get_loading().setValue(true));
            searchButton.setOnClickListener(v -> viewModel.get_empty().setValue(true));
            filterButton.setOnClickListener(v -> viewModel.get_refreshing().setValue(true));
            scrollToTopButton.setOnClickListener(v -> viewModel.get_error().setValue(true));
        }
        return super.setVariable(variableId, variable);
    }
}

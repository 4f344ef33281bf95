/*
 * Binds the find-participants screen: two RecyclerViews, a scroll-to-top image and a swipe-refresh
 * layout, fetched by id through mapBindings and cast into public fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentFindParticipantsBinding extends PlainBinding {

    /**
     * Ids map to slots 1 to 4 in field order; slot 0 has no id.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.filterRecyclerView, 1);
        viewIdMap.put(R.id.participantsRecyclerView, 2);
        viewIdMap.put(R.id.scrollToTopButton, 3);
        viewIdMap.put(R.id.swipeRefreshLayout, 4);
    }

    public final RecyclerView filterRecyclerView;
    public final RecyclerView participantsRecyclerView;
    public final ImageView scrollToTopButton;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentFindParticipantsBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentFindParticipantsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        filterRecyclerView = (RecyclerView) bindings[1];
        participantsRecyclerView = (RecyclerView) bindings[2];
        // scrollToTopButton is an ImageView, not a Button, so the view under that id must be an
        // ImageView or a subclass.
        scrollToTopButton = (ImageView) bindings[3];
        swipeRefreshLayout = (SwipeRefreshLayout) bindings[4];
        setRootTag(root);
    }
}

/*
 * Binds the event search screen: a back icon, a text input, an event list and a scroll-to-top
 * icon, taken from slots 1 to 4 of a five-slot array. The input and the list are each exposed
 * under more than one field name. All names for one view hold the same object, so any of them may
 * be used.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

/** searchBar is another name of searchInput; recycler and recyclerView of eventList. */
public class FragmentSearchEventsBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.back, 1);
        viewIdMap.put(R.id.searchInput, 2);
        viewIdMap.put(R.id.eventList, 3);
        viewIdMap.put(R.id.scrollToTopButton, 4);
    }
    public final ImageView back;
    public final EditText searchInput;
    public final EditText searchBar;
    public final RecyclerView eventList;
    public final RecyclerView recycler;
    public final RecyclerView recyclerView;
    public final ImageView scrollToTopButton;
    public FragmentSearchEventsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private FragmentSearchEventsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        back = (ImageView) bindings[1];
        searchInput = (EditText) bindings[2];
        // Each alias is set after the cast of its source field, since a blank final field cannot
        // be read before it is assigned.
        searchBar = searchInput;
        eventList = (RecyclerView) bindings[3];
        recycler = eventList;
        recyclerView = eventList;
        scrollToTopButton = (ImageView) bindings[4];
        setRootTag(root);
    }
}

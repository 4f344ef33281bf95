/*
 * Binds the saved-events screen: a count text, a pull-to-refresh wrapper and an empty-state view,
 * taken from slots 1 to 3 of a four-slot array. The empty state is kept as a plain View, so its
 * children are not reached through this binding. No listeners are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentSavedEventsBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.amountSaved, 1);
        viewIdMap.put(R.id.swipeRefresh, 2);
        viewIdMap.put(R.id.emptyState, 3);
    }
    public final TextView amountSaved;
    public final SwipeRefreshLayout swipeRefresh;
    public final View emptyState;
    public FragmentSavedEventsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private FragmentSavedEventsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        amountSaved = (TextView) bindings[1];
        swipeRefresh = (SwipeRefreshLayout) bindings[2];
        emptyState = (View) bindings[3];
        setRootTag(root);
    }
}

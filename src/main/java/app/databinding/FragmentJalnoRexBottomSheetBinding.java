/*
 * Binds the JalnoRex bottom sheet: a race button, a title, a subtitle and the poiList
 * RecyclerView, found by id through mapBindings and cast into final public fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.components.EventButton;

public class FragmentJalnoRexBottomSheetBinding extends PlainBinding {
    /**
     * Ids map to slots 1 to 4, in the same order as the fields; slot 0 is left without an id.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.raceButton, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.subtitle, 3);
        viewIdMap.put(R.id.poiList, 4);
    }
    public final EventButton raceButton;
    public final TextView title;
    public final TextView subtitle;
    public final RecyclerView poiList;
    public FragmentJalnoRexBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 is the highest slot, 4, plus one; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private FragmentJalnoRexBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        raceButton = (EventButton) bindings[1];
        title = (TextView) bindings[2];
        subtitle = (TextView) bindings[3];
        poiList = (RecyclerView) bindings[4];
        setRootTag(root);
    }
}

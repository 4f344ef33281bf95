/*
 * Finds a bottom sheet's RecyclerView list and result-count TextView. mapBindings fills a
 * three-slot array, with the two ids mapped to slots 1 and 2. The private constructor casts those
 * slots into the fields before calling setRootTag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class EventsFilterBottomSheetBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.list, 1);
        viewIdMap.put(R.id.resultCount, 2);
    }

    public final RecyclerView list;
    public final TextView resultCount;

    public EventsFilterBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count, one past the highest mapped index; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private EventsFilterBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        list = (RecyclerView) bindings[1];
        resultCount = (TextView) bindings[2];
        setRootTag(root);
    }
}

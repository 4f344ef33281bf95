/*
 * Binds a date range filter row with a container, a content layout, an icon, a clear icon, a
 * recycler of date ranges and a link text. Slots 1 to 5 are found by id through viewIdMap. The
 * container is cast from slot 0, which the map never fills.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemEventFilterDateRangeBinding extends PlainBinding {
    /**
     * Uses the same ids and slots 1 to 3 as the country filter row, with the recycler and link
     * text added at slots 4 and 5.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.contentLayout, 1);
        viewIdMap.put(R.id.iconImageView, 2);
        viewIdMap.put(R.id.clearIconImageView, 3);
        viewIdMap.put(R.id.dateRangesRecyclerView, 4);
        viewIdMap.put(R.id.linkTextView, 5);
    }
    public final LinearLayout containerLayout;
    public final LinearLayout contentLayout;
    public final ImageView iconImageView;
    public final ImageView clearIconImageView;
    public final RecyclerView dateRangesRecyclerView;
    public final TextView linkTextView;

    public ItemEventFilterDateRangeBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indexes 0 to 5, with linkTextView at 5 being the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ItemEventFilterDateRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 has no id mapping, so this field is null unless mapBindings puts a view there.
        containerLayout = (LinearLayout) bindings[0];
        contentLayout = (LinearLayout) bindings[1];
        iconImageView = (ImageView) bindings[2];
        clearIconImageView = (ImageView) bindings[3];
        dateRangesRecyclerView = (RecyclerView) bindings[4];
        linkTextView = (TextView) bindings[5];
        setRootTag(root);
    }
}

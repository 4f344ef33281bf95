/*
 * Exposes the start time TextView of the item_split_start_time layout. mapBindings places it in
 * slot 1 of a two-slot array, and the private constructor casts it and then tags the root. inflate
 * is the usual way to build this binding from the layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemSplitStartTimeBinding2 extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.startTimeText, 1);
    }

    public final TextView startTimeText;

    public ItemSplitStartTimeBinding2(DataBindingComponent bindingComponent, View root) {
        // The size of 2 is the single mapped slot, 1, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ItemSplitStartTimeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        startTimeText = (TextView) bindings[1];
        setRootTag(root);
    }

    public static ItemSplitStartTimeBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates item_split_start_time; the result is cast to this class, so a different binding
        // type for that layout would throw.
        return DataBindingUtil.inflate(inflater, R.layout.item_split_start_time, parent, attachToParent);
    }
}

/*
 * Binds a counter header made of a title, a time and a counter text view. mapBindings places them
 * in slots 1 to 3 by id, and the private constructor casts each slot into its field before tagging
 * the root. The inflate helper builds the binding from item_header_counter through
 * DataBindingUtil.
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

public class ItemHeaderCounterBinding extends PlainBinding {

    /**
     * Slots 1 to 3 must match the indexes read in the private constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.tvTime, 2);
        viewIdMap.put(R.id.tvCounter, 3);
    }

    public final TextView tvTitle;
    public final TextView tvTime;
    public final TextView tvCounter;

    public ItemHeaderCounterBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover indexes 0 to 3, with tvCounter at 3 being the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ItemHeaderCounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvTitle = (TextView) bindings[1];
        tvTime = (TextView) bindings[2];
        // Any of these three fields is null if its id is missing from the inflated tree.
        tvCounter = (TextView) bindings[3];
        setRootTag(root);
    }

    /**
     * Returns the binding DataBindingUtil creates for item_header_counter, typed as this class
     * through the generic return.
     */
    public static ItemHeaderCounterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_header_counter, root, attachToRoot);
    }
}

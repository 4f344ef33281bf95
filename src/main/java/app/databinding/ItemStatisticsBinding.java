/*
 * Binds a statistics tile with a number text and a label text. mapBindings fills a three-slot
 * array from viewIdMap. The private constructor reads tvNumber from slot 1 and tvLabel from slot
 * 2, then tags the root. inflate builds the binding from item_statistics.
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

public class ItemStatisticsBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // tvNumber goes to slot 1 and tvLabel to slot 2; the constructor reads them at those same
        // indices.
        viewIdMap.put(R.id.tvNumber, 1);
        viewIdMap.put(R.id.tvLabel, 2);
    }

    public final TextView tvNumber;
    public final TextView tvLabel;

    public ItemStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        // The size is 3, the highest mapped slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ItemStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        tvNumber = (TextView) bindings[1];
        tvLabel = (TextView) bindings[2];
        setRootTag(root);
    }

    public static ItemStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates item_statistics and casts the result to this class.
        return DataBindingUtil.inflate(inflater, R.layout.item_statistics, parent, attachToParent);
    }
}

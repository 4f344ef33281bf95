/*
 * Binds a statistics header made of a title, a ConstraintLayout and a Flow helper that arranges
 * value views inside that layout. mapBindings finds all three by id into slots 1 to 3. The inflate
 * helper builds the binding from item_header_statistics through DataBindingUtil.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemHeaderStatisticsBinding extends PlainBinding {

    /**
     * Slot 2 here holds a ConstraintLayout found by id, separate from the root passed to the
     * constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.clRoot, 2);
        viewIdMap.put(R.id.valueFlow, 3);
    }

    public final TextView title;
    public final ConstraintLayout clRoot;
    public final Flow valueFlow;

    public ItemHeaderStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots reach index 3, where valueFlow sits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ItemHeaderStatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        title = (TextView) bindings[1];
        // Throws ClassCastException if the clRoot view is not a ConstraintLayout.
        clRoot = (ConstraintLayout) bindings[2];
        valueFlow = (Flow) bindings[3];
        setRootTag(root);
    }

    /**
     * The root parameter supplies layout params and receives the inflated view only when
     * attachToRoot is true.
     */
    public static ItemHeaderStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_header_statistics, root, attachToRoot);
    }
}

/*
 * Gives typed access to the RecyclerView inside the item_horizontal_sports_list layout. The public
 * constructor has mapBindings gather the views into an array. The private constructor then reads
 * slot 1 as recycler and tags the root. inflate builds the binding through DataBindingUtil rather
 * than calling a constructor directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemHorizontalSportsListBinding extends PlainBinding {

    /**
     * Puts R.id.recycler in slot 1, so slot 0 of the bindings array has no ID mapped to it.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recycler, 1);
    }

    public final RecyclerView recycler;

    public ItemHorizontalSportsListBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 2 covers slots 0 and 1; mapping an ID to slot 2 or higher would index
        // past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ItemHorizontalSportsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        recycler = (RecyclerView) bindings[1];
        setRootTag(root);
    }

    public static ItemHorizontalSportsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_horizontal_sports_list, root, attachToRoot);
    }
}

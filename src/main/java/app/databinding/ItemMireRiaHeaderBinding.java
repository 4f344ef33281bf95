/*
 * Exposes the title text and arrow image of a header row. mapBindings fills a three-slot array
 * from the root, and viewIdMap places title in slot 1 and arrow in slot 2. The private constructor
 * casts those two slots to their widget types and then tags the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemMireRiaHeaderBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.arrow, 2);
    }
    public final TextView title;
    public final ImageView arrow;

    public ItemMireRiaHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 3 is the highest mapped slot, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ItemMireRiaHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        title = (TextView) bindings[1];
        // If the view with R.id.arrow is not an ImageView, this cast throws ClassCastException
        // while the binding is being built.
        arrow = (ImageView) bindings[2];
        setRootTag(root);
    }

    /**
     * Inflates item_events_overview_header; the result is cast to this class, so it throws if
     * DataBindingUtil returns another binding type for that layout.
     */
    public static ItemMireRiaHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_events_overview_header, parent, attachToParent);
    }
}

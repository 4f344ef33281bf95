/*
 * Binds a settings row with a title text and a value text. mapBindings fills a three-slot array
 * from viewIdMap, and the private constructor reads slots 1 and 2 as the two TextViews before
 * tagging the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemSettingsValueButtonBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.value, 2);
    }
    public final TextView title;
    public final TextView value;

    public ItemSettingsValueButtonBinding(DataBindingComponent bindingComponent, View root) {
        // The size is 3 because the highest mapped slot is 2; slot 0 is allocated but not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ItemSettingsValueButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // title and value are both TextViews, so swapping their slot numbers would not throw; it
        // would silently point each field at the other view.
        title = (TextView) bindings[1];
        value = (TextView) bindings[2];
        setRootTag(root);
    }
}

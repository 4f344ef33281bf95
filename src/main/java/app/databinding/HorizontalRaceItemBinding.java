/*
 * Binds a race item layout and exposes only its title text view, which is located by id when the
 * binding is constructed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class HorizontalRaceItemBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static { viewIdMap.put(R.id.title, 1); }
    public final TextView title;

    public HorizontalRaceItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers slot 1 for title plus slot 0, which viewIdMap never targets; title is null
        // if the layout lacks that id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private HorizontalRaceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        title = (TextView) bindings[1];
        setRootTag(root);
    }
}

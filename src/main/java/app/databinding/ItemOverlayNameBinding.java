/*
 * Binds a text view framed by three Space views. mapBindings fills a five-slot array from the
 * root, and viewIdMap decides the order. The private constructor casts slots 1 to 4 into the
 * spaces and the text, then tags the root.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemOverlayNameBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The slot numbers follow this map, not the order of the views in the layout: spaceEnd is
        // 1, spaceFirst 2, spaceLast 3 and text 4.
        viewIdMap.put(R.id.spaceEnd, 1);
        viewIdMap.put(R.id.spaceFirst, 2);
        viewIdMap.put(R.id.spaceLast, 3);
        viewIdMap.put(R.id.text, 4);
    }

    public final Space spaceEnd;
    public final Space spaceFirst;
    public final Space spaceLast;
    public final TextView text;

    public ItemOverlayNameBinding(DataBindingComponent bindingComponent, View root) {
        // The size is 5, the highest slot (4 for text) plus one; slot 0 is allocated but never
        // read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ItemOverlayNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        spaceEnd = (Space) bindings[1];
        spaceFirst = (Space) bindings[2];
        spaceLast = (Space) bindings[3];
        text = (TextView) bindings[4];
        setRootTag(root);
    }
}

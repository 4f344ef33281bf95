/*
 * Finds the name and initials text views of a participant pager item once, at construction, and
 * exposes them as fields for the caller to fill.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class PagerItemParticipantBinding extends PlainBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the array has 3 slots,
     * one more than the highest slot used.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.name, 1);
        viewIdMap.put(R.id.initials, 2);
    }
    public final TextView name;
    public final TextView initials;

    public PagerItemParticipantBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private PagerItemParticipantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each slot is cast to its field's widget type, so a different view class in the layout
        // makes construction throw.
        name = (TextView) bindings[1];
        initials = (TextView) bindings[2];
        setRootTag(root);
    }
}

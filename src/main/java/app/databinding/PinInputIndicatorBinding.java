/*
 * Exposes the PIN layout and its row of indicator views, both found once at construction:
 * pinLayout comes from slot 0 and pinIndicators from the single id mapped below.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class PinInputIndicatorBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.pinIndicators, 1);
    }

    public final LinearLayout pinLayout;
    public final LinearLayout pinIndicators;

    public PinInputIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private PinInputIndicatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 has no id in viewIdMap; the array has 2 slots, and this cast needs whatever
        // mapBindings stored in slot 0 to be a LinearLayout.
        pinLayout = (LinearLayout) bindings[0];
        pinIndicators = (LinearLayout) bindings[1];
        setRootTag(root);
    }
}

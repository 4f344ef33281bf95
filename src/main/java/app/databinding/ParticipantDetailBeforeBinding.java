/*
 * Finds the waiting-state views of the before-race participant detail layout once, at
 * construction: the two waiting layouts, the day count, its label and the time. It exposes them as
 * fields for the caller to fill.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ParticipantDetailBeforeBinding extends PlainBinding {

    /**
     * The ids fill slots 1 to 5 of a 6-slot array, and each value must match the index the
     * constructor reads.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.layoutWaiting, 1);
        viewIdMap.put(R.id.layoutWaitingNumber, 2);
        viewIdMap.put(R.id.days, 3);
        viewIdMap.put(R.id.daysLabel, 4);
        viewIdMap.put(R.id.time, 5);
    }

    public final LinearLayout layoutWaiting;
    public final LinearLayout layoutWaitingNumber;
    public final TextView days;
    public final TextView daysLabel;
    public final TextView time;

    public ParticipantDetailBeforeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ParticipantDetailBeforeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each slot is cast to its field's widget type.
        layoutWaiting = (LinearLayout) bindings[1];
        layoutWaitingNumber = (LinearLayout) bindings[2];
        days = (TextView) bindings[3];
        daysLabel = (TextView) bindings[4];
        time = (TextView) bindings[5];
        setRootTag(root);
    }
}

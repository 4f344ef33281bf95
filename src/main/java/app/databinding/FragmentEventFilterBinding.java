/*
 * Binds the event filter screen's list and reset button, plus a container from slot 0, and wires
 * the reset button when the view model variable arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.EventFilterViewModel;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentEventFilterBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.list, 1);
        viewIdMap.put(R.id.reset, 2);
    }

    public final LinearLayout filterContainer;
    public final RecyclerView list;
    public final MaterialButton reset;

    public FragmentEventFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private FragmentEventFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 is not in the id map; it is read as filterContainer.
        filterContainer = (LinearLayout) bindings[0];
        list = (RecyclerView) bindings[1];
        reset = (MaterialButton) bindings[2];
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 6 wires the button; the click listener casts the variable when tapped
        // and sets its show-clear-button value to true.
        if (variableId == 6) {
            reset.setOnClickListener(v -> ((EventFilterViewModel) variable).getShowClearButton().setValue(true));
        }
        // Every id, 6 included, is still passed to the superclass, whose result is returned.
        return super.setVariable(variableId, variable);
    }
}

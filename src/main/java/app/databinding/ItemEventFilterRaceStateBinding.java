/*
 * Binds a race-state filter row and exposes only its SwitchMaterial, which mapBindings places into
 * slot 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemEventFilterRaceStateBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.stateSwitch, 1);
    }
    public final SwitchMaterial stateSwitch;

    public ItemEventFilterRaceStateBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots cover the single mapped index; a missing stateSwitch id leaves the field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ItemEventFilterRaceStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        stateSwitch = (SwitchMaterial) bindings[1];
        setRootTag(root);
    }
}

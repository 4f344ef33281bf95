/*
 * Binds a filter button item and exposes only its MaterialButton, found by id into slot 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class ItemFilterButtonBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static { viewIdMap.put(R.id.button, 1); }
    public final MaterialButton button;

    public ItemFilterButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots hold the button at 1 and slot 0, which viewIdMap leaves alone; a missing id
        // leaves button null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ItemFilterButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        button = (MaterialButton) bindings[1];
        setRootTag(root);
    }
}

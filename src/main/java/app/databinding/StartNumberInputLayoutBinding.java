/*
 * Exposes the start number input field, its status icon and description text, plus a container
 * taken from slot 0, all found once at construction. The caller reads the typed number from the
 * field and sets the icon and text to show its state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class StartNumberInputLayoutBinding extends PlainBinding {

    /**
     * Three ids fill slots 1 to 3 of a 4-slot array.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.startNumberInput, 1);
        viewIdMap.put(R.id.statusIcon, 2);
        viewIdMap.put(R.id.description, 3);
    }

    public final FrameLayout container;
    public final EditText startNumberInput;
    public final AppCompatImageView statusIcon;
    public final TextView description;

    public StartNumberInputLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private StartNumberInputLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 has no id here; whatever mapBindings stored there must be a FrameLayout, or this
        // cast throws.
        container = (FrameLayout) bindings[0];
        startNumberInput = (EditText) bindings[1];
        statusIcon = (AppCompatImageView) bindings[2];
        description = (TextView) bindings[3];
        setRootTag(root);
    }
}

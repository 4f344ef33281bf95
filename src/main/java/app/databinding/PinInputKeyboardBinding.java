/*
 * Exposes the QR scan and clear buttons of the PIN keyboard layout, found once at construction, so
 * that a caller can attach listeners; no other keys are held here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class PinInputKeyboardBinding extends PlainBinding {

    /**
     * The two ids take slots 1 and 2 of a 3-slot array, and the constructor never reads slot 0.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.buttonScanQr, 1);
        viewIdMap.put(R.id.btnClear, 2);
    }

    public final MaterialButton buttonScanQr;
    public final MaterialButton btnClear;

    public PinInputKeyboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private PinInputKeyboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        buttonScanQr = (MaterialButton) bindings[1];
        btnClear = (MaterialButton) bindings[2];
        setRootTag(root);
    }
}

/*
 * Binds the follow PIN code screen: a PIN indicator and a keypad are wrapped as nested bindings,
 * and the progress indicator is cast from its slot. Once the view model variable arrives, each
 * keypad key gets a listener that forwards to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import pincode.FollowPinCodeViewModel;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentFollowPinCodeBinding extends PlainBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.pinInput, 1);
        viewIdMap.put(R.id.progressIndicator, 2);
        viewIdMap.put(R.id.keyboard, 3);
    }

    /**
     * The index is the digit itself, so DIGITS[7] is button7 and pressing it sends 7.
     */
    private static final int[] DIGITS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    public final PinInputIndicatorBinding pinInput;
    public final CircularProgressIndicator progressIndicator;
    public final PinInputKeyboardBinding keyboard;

    public FragmentFollowPinCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private FragmentFollowPinCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Both nested bindings are built around their slot's view, not cast.
        pinInput = new PinInputIndicatorBinding(bindingComponent, (View) bindings[1]);
        progressIndicator = (CircularProgressIndicator) bindings[2];
        keyboard = new PinInputKeyboardBinding(bindingComponent, (View) bindings[3]);
        setRootTag(root);
    }

    /** The view model (variable 6) takes the keypad's digits, its clear key and its scan-QR key. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6 && variable instanceof FollowPinCodeViewModel) {
            FollowPinCodeViewModel viewModel = (FollowPinCodeViewModel) variable;
            // typed copies the loop counter because a lambda may only capture an effectively final
            // local; the keys are looked up inside the keypad's root.
            for (int digit = 0; digit < DIGITS.length; digit++) {
                int typed = digit;
                keyboard.getRoot().findViewById(DIGITS[digit]).setOnClickListener(v -> viewModel.type(typed));
            }
            keyboard.btnClear.setOnClickListener(v -> viewModel.clear());
            // The scan-QR key only sets the model's loading value to true.
            keyboard.buttonScanQr.setOnClickListener(v -> viewModel.getLoading().setValue(true));
        }
        // The variable reaches the superclass for every id, matched or not.
        return super.setVariable(variableId, variable);
    }
}

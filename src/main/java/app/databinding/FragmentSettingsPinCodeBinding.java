/*
 * Binds the PIN settings screen: a title, a nested PIN indicator binding, a circular progress
 * indicator and a nested keypad binding. When a SettingsPinCodeViewModel arrives as variable 6,
 * each digit key reports its digit to the view model and the clear key clears it. An Event can
 * also be stored under variable id 100 and read back.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.data.model.Event;
import pincodesettings.SettingsPinCodeViewModel;

public class FragmentSettingsPinCodeBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.pinLayout, 2);
        viewIdMap.put(R.id.pinIndicator, 3);
        viewIdMap.put(R.id.keyboard, 4);
    }
    /**
     * Each key's position in this array is the digit it types. For example, index 7 holds button7,
     * which sends 7.
     */
    private static final int[] DIGITS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    public final TextView title;
    public final PinInputIndicatorBinding pinLayout;
    public final CircularProgressIndicator pinIndicator;
    public final PinInputKeyboardBinding keyboard;
    public FragmentSettingsPinCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 4 need length 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private FragmentSettingsPinCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        title = (TextView) bindings[1];
        // Slots 2 and 4 hold included layouts, wrapped in their own bindings rather than cast to
        // views.
        pinLayout = new PinInputIndicatorBinding(bindingComponent, (View) bindings[2]);
        pinIndicator = (CircularProgressIndicator) bindings[3];
        keyboard = new PinInputKeyboardBinding(bindingComponent, (View) bindings[4]);
        setRootTag(root);
    }

    /** The view model (variable 6) takes the keypad's digits and its clear key. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both id and type must match. Null fails instanceof and leaves any existing listeners
        // unchanged.
        if (variableId == 6 && variable instanceof SettingsPinCodeViewModel) {
            SettingsPinCodeViewModel viewModel = (SettingsPinCodeViewModel) variable;
            for (int digit = 0; digit < DIGITS.length; digit++) {
                // The loop counter changes on each pass, so a lambda cannot capture it. This
                // per-pass copy is what each listener keeps.
                int typed = digit;
                // Keys are looked up under the keypad's root. Re-running this replaces each key's
                // listener rather than adding one.
                keyboard.getRoot().findViewById(DIGITS[digit]).setOnClickListener(v -> viewModel.type(typed));
            }
            // btnClear is reached through the keypad's nested binding rather than by id lookup.
            keyboard.btnClear.setOnClickListener(v -> viewModel.clear());
        }
        return super.setVariable(variableId, variable);
    }

    public void setEvent(@Nullable Event event) {
        setVariable(100, event);
    }

    @Nullable
    public Event getEvent() {
        return (Event) getVariable(100);
    }
}

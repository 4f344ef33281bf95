/*
 * Binds the start number editor's title, text input layout, text field, nested input layout and
 * save button. A ProfileStartNumberViewModel passed to setVariable receives every text change and
 * the save click. An Event can be stored and read back under variable id 100. The view model is
 * matched by type alone, so any id reaches the wiring.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

public class FragmentSettingsEditProfileStartNumberBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.tilStartNumber, 2);
        viewIdMap.put(R.id.etStartNumber, 3);
        viewIdMap.put(R.id.startNumberLayout, 4);
        viewIdMap.put(R.id.btnSave, 5);
    }
    public final TextView title;
    public final TextInputLayout tilStartNumber;
    public final TextInputEditText etStartNumber;
    public final StartNumberInputLayoutBinding startNumberLayout;
    public final EventButton btnSave;
    public FragmentSettingsEditProfileStartNumberBinding(DataBindingComponent bindingComponent, View root) {
        // Five mapped slots, the highest being 5, need length 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private FragmentSettingsEditProfileStartNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        title = (TextView) bindings[1];
        tilStartNumber = (TextInputLayout) bindings[2];
        etStartNumber = (TextInputEditText) bindings[3];
        // The view in slot 4 is wrapped in a new StartNumberInputLayoutBinding instead of being
        // cast.
        startNumberLayout = new StartNumberInputLayoutBinding(bindingComponent, (View) bindings[4]);
        btnSave = (EventButton) bindings[5];
        setRootTag(root);
    }

    /**
     * Stores the event under id 100, the same id getEvent reads.
     */
    public void setEvent(@Nullable Event event) {
        setVariable(100, event);
    }

    @Nullable
    public Event getEvent() {
        return (Event) getVariable(100);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variableId check: a ProfileStartNumberViewModel is wired whichever id it is set
        // under.
        if (variable instanceof app.profile2.ProfileStartNumberViewModel) {
            app.profile2.ProfileStartNumberViewModel viewModel = (app.profile2.ProfileStartNumberViewModel) variable;
            // doAfterTextChanged registers a watcher that passes the text after each change. Each
            // matching call adds another one.
            androidx.core.widget.TextViewKt.doAfterTextChanged(etStartNumber, text -> {
                viewModel.onNumberChanged(String.valueOf(text));
                // The callback is a Kotlin function type returning Unit, so a Java lambda must
                // return Unit.INSTANCE explicitly.
                return kotlin.Unit.INSTANCE;
            });
            // submit takes no arguments; the number arrives through onNumberChanged as the user
            // types.
            btnSave.setOnClickListener(v -> viewModel.submit());
        }
        return super.setVariable(variableId, variable);
    }
}

/*
 * Binds the start-number bottom sheet and, in setVariable, keeps its input field and submit button
 * in step with a ProfileStartNumberViewModel. Typed text flows to onNumberChanged, and the view
 * model's number flows back into the field. Its save-enabled flag drives the submit button, and
 * the two buttons call submit and onDisconnectClick. The root itself is kept as the FrameLayout
 * container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.components.EventButton;

public class FragmentProfileStartNumberBottomSheetBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.loader, 1);
        viewIdMap.put(R.id.content, 2);
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(R.id.startNumberLayout, 4);
        viewIdMap.put(R.id.submitButton, 5);
        viewIdMap.put(R.id.disconnectButton, 6);
    }
    public final FrameLayout container;
    public final ProgressBar loader;
    public final LinearLayout content;
    public final TextView title;
    public final StartNumberInputLayoutBinding startNumberLayout;
    public final EventButton submitButton;
    public final EventButton disconnectButton;
    public FragmentProfileStartNumberBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private FragmentProfileStartNumberBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        container = (FrameLayout) root;
        loader = (ProgressBar) bindings[1];
        content = (LinearLayout) bindings[2];
        title = (TextView) bindings[3];
        startNumberLayout = new StartNumberInputLayoutBinding(bindingComponent, (View) bindings[4]);
        submitButton = (EventButton) bindings[5];
        disconnectButton = (EventButton) bindings[6];
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        app.profile2.ProfileStartNumberViewModel viewModel = (app.profile2.ProfileStartNumberViewModel) variable;
        android.widget.EditText input = startNumberLayout.startNumberInput;
        // doAfterTextChanged is a Kotlin extension, so from Java it takes a lambda that must
        // return Unit.INSTANCE. It adds a watcher rather than replacing one, so each call of
        // setVariable adds another. A null Editable becomes the string "null" through
        // String.valueOf.
        androidx.core.widget.TextViewKt.doAfterTextChanged(input, text -> {
            viewModel.onNumberChanged(String.valueOf(text));
            return kotlin.Unit.INSTANCE;
        });
        // getLifecycleOwner() must already return an owner here, since LiveData.observe reads its
        // lifecycle. The equality check skips setText when the field already shows the number.
        // Without it, a value that came from typing would be written back and passed once more to
        // onNumberChanged.
        viewModel.getNumber().observe(getLifecycleOwner(), number -> {
            if (!number.equals(input.getText().toString())) input.setText(number);
        });
        viewModel.isSaveEnabled().observe(getLifecycleOwner(), submitButton::setEnabled);
        submitButton.setOnClickListener(v -> viewModel.submit());
        disconnectButton.setOnClickListener(v -> viewModel.onDisconnectClick());
        return true;
    }
}

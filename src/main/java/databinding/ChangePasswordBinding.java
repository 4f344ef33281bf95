/*
 * Binds the change-password screen to a SportIdViewModel set as variable 6. Each password field
 * writes its text to a view model input and shows that input's error. The save button writes true
 * to the success state, and the loading state shows the progress bar and disables the button. The
 * two password fields come from the id map when the binding is built; the button and progress bar
 * are looked up when the view model is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import auth.SportIdViewModel;

import nu.veldezo.shared.components.VeldezoInput;

/**
 * Binding of the change password screen, activity_change_password.
 */
public class ChangePasswordBinding extends AccountBinding {
    /**
     * Maps layout view ids to slots in the array that mapBindings fills.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.oldPasswordInput, 1);
        viewIdMap.put(R.id.newPasswordInput, 2);
    }
    public final VeldezoInput oldPasswordInput;
    public final VeldezoInput newPasswordInput;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, so indices 1 and 2 from the id map both fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        oldPasswordInput = (VeldezoInput) bindings[1];
        newPasswordInput = (VeldezoInput) bindings[2];
        setRootTag(root);
    }

    /** Variable 6 is the view model: both passwords go to it, and the button asks for the form to be checked and sent. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 6) {
            SportIdViewModel viewModel = (SportIdViewModel) variable;
            View root = getRoot();
            View saveButton = root.findViewById(R.id.saveButton);
            bindInput(oldPasswordInput, viewModel.getOldPasswordInput(), viewModel.getOldPasswordErrorLive());
            bindInput(newPasswordInput, viewModel.getNewPasswordInput(), viewModel.getNewPasswordErrorLive());
            // The click only writes true to the success state; nothing else happens in this
            // binding.
            saveButton.setOnClickListener(v -> viewModel.getSuccessState().setValue(true));
            bindLoading(viewModel.getLoadingState(), root.findViewById(R.id.progressBar), saveButton);
        }
        // Other variable ids fall through to the superclass unchanged.
        return super.setVariable(variableId, variable);
    }
}

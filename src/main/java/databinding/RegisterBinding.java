/*
 * Binds the register screen to a SportIdViewModel set as variable 6. First name, last name, email
 * and password write to view model inputs and show their errors. The birth date only flows from
 * the view model into its field, with its own error. The remember-me and terms checkboxes write
 * their checked state, and the register button calls register. Loading comes from isLoading rather
 * than the loading state the other account screens use. It shows the progress bar and disables the
 * button.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import auth.SportIdViewModel;
import nu.veldezo.shared.components.VeldezoInput;

/**
 * Binding of the register screen, activity_register.
 */
public class RegisterBinding extends AccountBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.logo, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.dateOfBirthEditText, 3);
        viewIdMap.put(R.id.countryButton, 4);
        viewIdMap.put(R.id.countryInput, 5);
        viewIdMap.put(R.id.passwordInput, 6);
        viewIdMap.put(R.id.privacyText, 7);
        viewIdMap.put(R.id.registerButton, 8);
        viewIdMap.put(R.id.progressBar, 9);
    }
    public final ImageView logo;
    public final TextView title;
    public final VeldezoInput dateOfBirthEditText;
    public final FrameLayout countryButton;
    public final VeldezoInput countryInput;
    public final VeldezoInput passwordInput;
    public final TextView privacyText;
    public final MaterialButton registerButton;
    public final ProgressBar progressBar;

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indices 1 to 9 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        logo = (ImageView) bindings[1];
        title = (TextView) bindings[2];
        dateOfBirthEditText = (VeldezoInput) bindings[3];
        countryButton = (FrameLayout) bindings[4];
        countryInput = (VeldezoInput) bindings[5];
        passwordInput = (VeldezoInput) bindings[6];
        privacyText = (TextView) bindings[7];
        registerButton = (MaterialButton) bindings[8];
        progressBar = (ProgressBar) bindings[9];
        setRootTag(root);
    }

    /** Variable 6 is the view model: the form writes its fields to it, and its errors and loading come back. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 6) {
            SportIdViewModel viewModel = (SportIdViewModel) variable;
            View root = getRoot();
            // The name and email inputs are not mapped fields, so each is found by id.
            bindInput(root.findViewById(R.id.firstNameInput), viewModel.getFirstNameInput(), viewModel.getFirstNameErrorLive());
            bindInput(root.findViewById(R.id.lastNameInput), viewModel.getLastNameInput(), viewModel.getLastNameErrorLive());
            bindInput(root.findViewById(R.id.emailInput), viewModel.getEmailInput(), viewModel.getEmailErrorLive());
            bindInput(passwordInput, viewModel.getPasswordInput(), viewModel.getPasswordErrorLive());
            // The birth date is one-way: edits in the field are not written back, only the view
            // model's value is shown.
            viewModel.getBirthDateInput().observe(getLifecycleOwner(), dateOfBirthEditText::setText);
            // The birth date gets only its error bound, since bindInput would also write the text
            // back.
            bindError(dateOfBirthEditText, viewModel.getBirthDateErrorLive());
            ((CompoundButton) root.findViewById(R.id.rememberMe)).setOnCheckedChangeListener((button, checked) -> viewModel.getRememberMe().setValue(checked));
            ((CompoundButton) root.findViewById(R.id.termsCheckBox)).setOnCheckedChangeListener((button, checked) -> viewModel.getTermsAccepted().setValue(checked));
            // Registering starts only from this click; no field change triggers it.
            registerButton.setOnClickListener(v -> viewModel.register());
            // Uses isLoading, not getLoadingState, so this screen follows a different flag than
            // login or password reset.
            bindLoading(viewModel.isLoading(), progressBar, registerButton);
        }
        return super.setVariable(variableId, variable);
    }
}

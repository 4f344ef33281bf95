/*
 * Binds the login screen to a SportIdViewModel set as variable 6. The email and password fields
 * write to view model inputs and show their errors. The login button calls login, and the
 * forgot-password link sets the screen state to FORGOT_PASSWORD. While loading is true, the
 * progress bar shows and the login button is disabled. Six views come from the id map; the email
 * input is looked up by id.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import auth.SportIdViewModel;
import state.ScreenState;

import nu.veldezo.shared.components.VeldezoInput;

/**
 * Binding of the login screen, activity_login.
 */
public class LoginBinding extends AccountBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.logo, 1);
        viewIdMap.put(R.id.passwordInput, 2);
        viewIdMap.put(R.id.forgotPasswordLink, 3);
        viewIdMap.put(R.id.loginContainer, 4);
        viewIdMap.put(R.id.loginButton, 5);
        viewIdMap.put(R.id.progressBar, 6);
    }
    public final ImageView logo;
    public final VeldezoInput passwordInput;
    public final TextView forgotPasswordLink;
    public final FrameLayout loginContainer;
    public final MaterialButton loginButton;
    public final ProgressBar progressBar;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 1 to 6 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        logo = (ImageView) bindings[1];
        passwordInput = (VeldezoInput) bindings[2];
        forgotPasswordLink = (TextView) bindings[3];
        loginContainer = (FrameLayout) bindings[4];
        loginButton = (MaterialButton) bindings[5];
        progressBar = (ProgressBar) bindings[6];
        setRootTag(root);
    }

    /** Variable 6 is the view model: email and password go to it, the button logs in, the link asks for the forgot-password screen. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 6) {
            SportIdViewModel viewModel = (SportIdViewModel) variable;
            // The email input is not one of the mapped fields, so it is looked up by id.
            bindInput(getRoot().findViewById(R.id.emailInput), viewModel.getEmailInput(), viewModel.getEmailErrorLive());
            bindInput(passwordInput, viewModel.getPasswordInput(), viewModel.getPasswordErrorLive());
            loginButton.setOnClickListener(v -> viewModel.login());
            // The link only changes the screen state; whatever observes that state decides what is
            // shown.
            forgotPasswordLink.setOnClickListener(v -> viewModel.getScreenStateMutable().setValue(ScreenState.FORGOT_PASSWORD));
            // While the view model loads, the login button is disabled, so a second login can't
            // start.
            bindLoading(viewModel.getLoadingState(), progressBar, loginButton);
        }
        // Other variable ids go straight to the superclass.
        return super.setVariable(variableId, variable);
    }
}

/*
 * Binds the forgot-password screen to a SportIdViewModel set as variable 6. The email field writes
 * to the view model's email input and shows its error. The send button calls resetPassword, and
 * while loading is true the progress bar shows and the send button is disabled. The logo, info
 * text, button and progress bar come from the id map; the email input is looked up by id.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import auth.SportIdViewModel;


/**
 * Binding of the forgot password screen, activity_forgot_password.
 */
public class ForgotPasswordBinding extends AccountBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.logo, 1);
        viewIdMap.put(R.id.infoText, 2);
        viewIdMap.put(R.id.sendButton, 3);
        viewIdMap.put(R.id.progressBar, 4);
    }
    public final ImageView logo;
    public final TextView infoText;
    public final MaterialButton sendButton;
    public final ProgressBar progressBar;

    public ForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover indices 1 to 4 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        logo = (ImageView) bindings[1];
        infoText = (TextView) bindings[2];
        sendButton = (MaterialButton) bindings[3];
        progressBar = (ProgressBar) bindings[4];
        setRootTag(root);
    }

    /** Variable 6 is the view model: the email goes to it and the button sends the reset mail. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 6) {
            SportIdViewModel viewModel = (SportIdViewModel) variable;
            // The email input is not in the id map, so it is found by id each time the view model
            // is set.
            bindInput(getRoot().findViewById(R.id.emailInput), viewModel.getEmailInput(), viewModel.getEmailErrorLive());
            sendButton.setOnClickListener(v -> viewModel.resetPassword());
            // While loading, the send button is disabled, so a second reset can't be started from
            // it until loading ends.
            bindLoading(viewModel.getLoadingState(), progressBar, sendButton);
        }
        return super.setVariable(variableId, variable);
    }
}

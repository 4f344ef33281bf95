/*
 * Binds the password editor's current and new password fields and its save button. When variable 6
 * is set, a save click writes both fields into the view model and then calls updatePassword.
 * Neither field is read until the button is pressed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.settings.editprofile.SettingsEditProfileViewModel;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentSettingsEditProfilePasswordBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.currentPassword, 1);
        viewIdMap.put(R.id.newPassword, 2);
        viewIdMap.put(R.id.saveButton, 3);
    }
    public final EditText currentPassword;
    public final EditText newPassword;
    public final View saveButton;
    public FragmentSettingsEditProfilePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 3 give length 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private FragmentSettingsEditProfilePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        currentPassword = (EditText) bindings[1];
        newPassword = (EditText) bindings[2];
        saveButton = (View) bindings[3];
        setRootTag(root);
    }

    /** The view model (variable 6) takes the current and new password and saves them on the save button. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any object under id 6 is cast to SettingsEditProfileViewModel without a type check.
        if (variableId == 6) {
            SettingsEditProfileViewModel viewModel = (SettingsEditProfileViewModel) variable;
            saveButton.setOnClickListener(view -> {
                // currentPassword feeds passwordText, and newPassword feeds newPasswordText.
                viewModel.getPasswordText().setValue(currentPassword.getText().toString());
                viewModel.getNewPasswordText().setValue(newPassword.getText().toString());
                // Both values are set before this call, so the update works with the texts from
                // the same click.
                viewModel.updatePassword();
            });
        }
        return super.setVariable(variableId, variable);
    }
}

/*
 * Binds the email editor's text field, save button and loader. When variable 6 is set, a save
 * click copies the field's current text into the view model's email value and then asks it to
 * update the email.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.settings.editprofile.SettingsEditProfileViewModel;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentSettingsEditProfileEmailBinding2 extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.email, 1);
        viewIdMap.put(R.id.saveButton, 2);
        viewIdMap.put(R.id.loader, 3);
    }
    public final EditText email;
    public final View saveButton;
    public final View loader;
    public FragmentSettingsEditProfileEmailBinding2(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 3 need length 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private FragmentSettingsEditProfileEmailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        email = (EditText) bindings[1];
        saveButton = (View) bindings[2];
        loader = (View) bindings[3];
        setRootTag(root);
    }

    /** The view model (variable 6) takes the email and saves it on the save button. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id alone selects the branch. A variable of another type makes the cast below throw.
        if (variableId == 6) {
            SettingsEditProfileViewModel viewModel = (SettingsEditProfileViewModel) variable;
            saveButton.setOnClickListener(view -> {
                // The text is copied at click time, before updateEmail runs, so the update sees
                // the field's latest content. An empty field yields an empty string.
                viewModel.getEmailText().setValue(email.getText().toString());
                viewModel.updateEmail();
            });
        }
        return super.setVariable(variableId, variable);
    }
}

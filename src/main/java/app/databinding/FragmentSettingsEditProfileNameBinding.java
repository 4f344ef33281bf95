/*
 * Binds the name editor's first and last name fields and its save button. When variable 6 is set,
 * a save click copies both fields into the view model and then calls updateName. The copy happens
 * only on click, so typing alone does not touch the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.settings.editprofile.SettingsEditProfileViewModel;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentSettingsEditProfileNameBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.firstName, 1);
        viewIdMap.put(R.id.lastName, 2);
        viewIdMap.put(R.id.saveButton, 3);
    }
    public final EditText firstName;
    public final EditText lastName;
    public final View saveButton;
    public FragmentSettingsEditProfileNameBinding(DataBindingComponent bindingComponent, View root) {
        // Three mapped slots need an array of length 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private FragmentSettingsEditProfileNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        firstName = (EditText) bindings[1];
        lastName = (EditText) bindings[2];
        saveButton = (View) bindings[3];
        setRootTag(root);
    }

    /** The view model (variable 6) takes both names and saves them on the save button. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The branch is chosen by id only. The cast that follows assumes a
        // SettingsEditProfileViewModel.
        if (variableId == 6) {
            SettingsEditProfileViewModel viewModel = (SettingsEditProfileViewModel) variable;
            saveButton.setOnClickListener(view -> {
                // firstName's text goes into the title value and lastName's into the subtitle
                // value.
                viewModel.getTitle().setValue(firstName.getText().toString());
                viewModel.getSubtitle().setValue(lastName.getText().toString());
                // updateName runs after both values are set, so it sees the pair from the same
                // click.
                viewModel.updateName();
            });
        }
        return super.setVariable(variableId, variable);
    }
}

/*
 * Binds the role editor's toggle group and save button. The toggle group is wrapped in its own
 * RoleTogglesBinding rather than kept as a plain view. When variable 6 is set, the save button
 * triggers the view model's role update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.settings.editprofile.SettingsEditProfileViewModel;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentSettingsEditProfileRoleBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toggleContainer, 1);
        viewIdMap.put(R.id.saveButton, 2);
    }
    public final RoleTogglesBinding toggleContainer;
    public final View saveButton;
    public FragmentSettingsEditProfileRoleBinding(DataBindingComponent bindingComponent, View root) {
        // Two mapped slots, the highest being 2, need length 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private FragmentSettingsEditProfileRoleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The view in slot 1 is passed to RoleTogglesBinding.bind, so its children are reached
        // through that nested binding.
        toggleContainer = RoleTogglesBinding.bind((View) bindings[1]);
        saveButton = (View) bindings[2];
        setRootTag(root);
    }

    /** The view model (variable 6) saves the chosen role on the save button. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 6) {
            SettingsEditProfileViewModel viewModel = (SettingsEditProfileViewModel) variable;
            // Nothing is copied from the views before updateRole. The call relies on state the
            // view model already holds.
            saveButton.setOnClickListener(view -> viewModel.updateRole());
        }
        return super.setVariable(variableId, variable);
    }
}

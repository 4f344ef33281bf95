/*
 * Binds the date of birth editor's text field, save button and loader. When variable 6 is set, the
 * field follows the view model's birth date text, and the save button triggers the view model's
 * date-of-birth update. Data flows from the view model into the field here, unlike the other edit
 * screens, which copy field text into the view model on save.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.settings.editprofile.SettingsEditProfileViewModel;
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

public class FragmentSettingsEditProfileDateOfBirthBinding2 extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.dateOfBirth, 1);
        viewIdMap.put(R.id.saveButton, 2);
        viewIdMap.put(R.id.loader, 3);
    }
    public final EditText dateOfBirth;
    public final View saveButton;
    public final View loader;
    public FragmentSettingsEditProfileDateOfBirthBinding2(DataBindingComponent bindingComponent, View root) {
        // Three mapped slots, the highest being 3, need length 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private FragmentSettingsEditProfileDateOfBirthBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        dateOfBirth = (EditText) bindings[1];
        saveButton = (View) bindings[2];
        loader = (View) bindings[3];
        setRootTag(root);
    }

    /** The field shows the view model's (variable 6) birth date; the save button saves it. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the id is checked. The variable is then cast to SettingsEditProfileViewModel, so a
        // value of another type fails with a ClassCastException.
        if (variableId == 6) {
            SettingsEditProfileViewModel viewModel = (SettingsEditProfileViewModel) variable;
            // LiveData notifies only while the lifecycle owner is at least started and drops the
            // observer when it is destroyed. Each emitted string replaces the field's text.
            viewModel.getBirthDateText().observe(getLifecycleOwner(), dateOfBirth::setText);
            // The update reads whatever the view model holds. Typed text is not copied back first.
            saveButton.setOnClickListener(view -> viewModel.updateDateOfBirth());
        }
        return super.setVariable(variableId, variable);
    }
}

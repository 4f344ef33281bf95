/*
 * Binds the role setup step: a title, an included block of role toggles, and an action button.
 * setVariable wires the button's click to a ProfileRoleViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;
import nu.veldezo.event_core.components.EventButton;

public class FragmentProfileSetupRoleBinding extends PlainBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.toggleContainer, 2);
        viewIdMap.put(R.id.actionButton, 3);
    }
    public final TextView title;
    public final RoleTogglesBinding toggleContainer;
    public final EventButton actionButton;
    public FragmentProfileSetupRoleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private FragmentProfileSetupRoleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        title = (TextView) bindings[1];
        // The included toggle layout goes through the static RoleTogglesBinding.bind on the slot-2
        // view, so this nested binding is not given bindingComponent.
        toggleContainer = RoleTogglesBinding.bind((View) bindings[2]);
        actionButton = (EventButton) bindings[3];
        setRootTag(root);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        app.profile.setup.ProfileRoleViewModel viewModel = (app.profile.setup.ProfileRoleViewModel) variable;
        // variableId is ignored and true is returned; the click only sets getRoleSelected() to
        // true.
        actionButton.setOnClickListener(v -> viewModel.getRoleSelected().setValue(true));
        return true;
    }
}

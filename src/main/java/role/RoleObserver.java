/*
 * Handles values emitted to the role-editing fragment. Kinds 0 and 1 both navigate up on any
 * emission. Every other kind casts the value to a ProfileRole, takes the matching toggle from the
 * binding's toggle container and passes it to the fragment's selectToggle. A null role leaves the
 * toggles as they are.
 */
package role;

import app.databinding.FragmentSettingsEditProfileRoleBinding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import nu.veldezo.event_core.components.RoleToggle;
import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment;

// Observers of the role screen; kind selects which one this instance is.
public final class RoleObserver implements Observer<Object> {
    /**
     * Values 0 and 1 navigate up and ignore the value; every other value runs the role branch.
     */
    public final int kind;
    public final SettingsEditProfileRoleFragment fragment;

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                SettingsEditProfileRoleFragment settingsEditProfileRoleFragment = fragment;
                int section = SettingsEditProfileRoleFragment.defaultSection;
                // The boolean from navigateUp is ignored, so an attempt that cannot go up fails
                // silently.
                settingsEditProfileRoleFragment.getNavController().navigateUp();
            } break;
            case 1: {
                SettingsEditProfileRoleFragment settingsEditProfileRoleFragment = fragment;
                int section = SettingsEditProfileRoleFragment.defaultSection;
                settingsEditProfileRoleFragment.getNavController().navigateUp();
            } break;
            default: {
                SettingsEditProfileRoleFragment settingsEditProfileRoleFragment = fragment;
                // Unchecked cast: in the role branch a value that is not a ProfileRole throws
                // ClassCastException.
                ProfileRole profileRole = (ProfileRole) object;
                int section = SettingsEditProfileRoleFragment.defaultSection;
                // The null check comes first because switching on a null enum throws
                // NullPointerException.
                if (profileRole == null) break;
                switch (profileRole) {
                    case PARTICIPANT: {
                        ViewDataBinding viewDataBinding = settingsEditProfileRoleFragment.binding;
                        // binding must be a FragmentSettingsEditProfileRoleBinding, or this cast throws.
                        RoleToggle roleToggle = (RoleToggle) ((FragmentSettingsEditProfileRoleBinding) viewDataBinding).toggleContainer.participantToggle;
                        // Each role repeats the same binding lookup and changes only which toggle
                        // it picks.
                        settingsEditProfileRoleFragment.selectToggle(roleToggle);
                        break;
                    }
                    case SUPPORTER: {
                        ViewDataBinding viewDataBinding = settingsEditProfileRoleFragment.binding;
                        RoleToggle roleToggle = (RoleToggle) ((FragmentSettingsEditProfileRoleBinding) viewDataBinding).toggleContainer.supporterToggle;
                        settingsEditProfileRoleFragment.selectToggle(roleToggle);
                        break;
                    }
                    case VOLUNTEER: {
                        ViewDataBinding viewDataBinding = settingsEditProfileRoleFragment.binding;
                        RoleToggle roleToggle = (RoleToggle) ((FragmentSettingsEditProfileRoleBinding) viewDataBinding).toggleContainer.volunteerToggle;
                        settingsEditProfileRoleFragment.selectToggle(roleToggle);
                        break;
                    }
                    // A ProfileRole constant other than these three leaves the toggles unchanged.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Nothing runs until the observer is registered with a source, and kind is not range-checked.
     */
    public RoleObserver(SettingsEditProfileRoleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}

/*
 * Sets a profile role on the role-editing fragment's view model when a role toggle is clicked:
 * kind 0 sets PARTICIPANT, kind 1 sets SUPPORTER and any other value sets VOLUNTEER. The clicked
 * view is never read, so one listener type serves all three toggles.
 */
package role;

import android.view.View;

import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment;

// Click listeners of the role toggles; kind selects the role that is set.
public final class RoleClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 and 1, negative ones included, selects VOLUNTEER.
     */
    public final int kind;
    public final SettingsEditProfileRoleFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SettingsEditProfileRoleFragment settingsEditProfileRoleFragment = fragment;
                int section = SettingsEditProfileRoleFragment.defaultSection;
                // The listener only updates the view model and never touches the toggles itself.
                settingsEditProfileRoleFragment.getViewModel().setRole(ProfileRole.PARTICIPANT);
            } break;
            case 1: {
                SettingsEditProfileRoleFragment settingsEditProfileRoleFragment = fragment;
                int section = SettingsEditProfileRoleFragment.defaultSection;
                settingsEditProfileRoleFragment.getViewModel().setRole(ProfileRole.SUPPORTER);
            } break;
            default: {
                SettingsEditProfileRoleFragment settingsEditProfileRoleFragment = fragment;
                int section = SettingsEditProfileRoleFragment.defaultSection;
                settingsEditProfileRoleFragment.getViewModel().setRole(ProfileRole.VOLUNTEER);
            }
        }
    }

    /**
     * The view model is fetched from the fragment on each click, not here.
     */
    public RoleClickListener(SettingsEditProfileRoleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}

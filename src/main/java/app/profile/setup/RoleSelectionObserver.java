/*
 * Observes LiveData for the profile setup role page, with two behaviours chosen by a mode fixed at
 * construction. Mode 0 reflects a role: it selects the matching toggle, labels the action button,
 * and copies the role into the shared profile setup view model. Any other mode treats the emission
 * as a signal and calls that view model's proceed.
 */
package app.profile.setup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R;

import app.databinding.FragmentProfileSetupRoleBinding;

import nu.veldezo.event_core.components.RoleToggle;
import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment;

public final class RoleSelectionObserver implements Observer {
    public final int mode;
    public final ProfileSetupRoleFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // Mode 0 expects a ProfileRole and any other mode a Boolean, cast before dispatch.
        switch (mode) {
            case 0:
                showRole(fragment, (ProfileRole) obj);
                return;
            default:
                proceed(fragment, (Boolean) obj);
                return;
        }
    }

    /**
     * A null role changes nothing, not even the setup view model. Only PARTICIPANT labels the
     * button general_next, while SUPPORTER and VOLUNTEER both use general_finish.
     */
    private static void showRole(ProfileSetupRoleFragment profileSetupRoleFragment, ProfileRole profileRole) {
        if (profileRole != null) {
            switch (profileRole) {
                case PARTICIPANT: {
                    ViewDataBinding toggleBinding = profileSetupRoleFragment.binding;
                    RoleToggle participantToggle = (RoleToggle) ((FragmentProfileSetupRoleBinding) toggleBinding).toggleContainer.participantToggle;
                    profileSetupRoleFragment.selectRole(participantToggle);
                    ViewDataBinding buttonBinding = profileSetupRoleFragment.binding;
                    ((FragmentProfileSetupRoleBinding) buttonBinding).actionButton.setText(R.string.general_next);
                    break;
                }
                case SUPPORTER: {
                    ViewDataBinding toggleBinding = profileSetupRoleFragment.binding;
                    RoleToggle supporterToggle = (RoleToggle) ((FragmentProfileSetupRoleBinding) toggleBinding).toggleContainer.supporterToggle;
                    profileSetupRoleFragment.selectRole(supporterToggle);
                    ViewDataBinding buttonBinding = profileSetupRoleFragment.binding;
                    ((FragmentProfileSetupRoleBinding) buttonBinding).actionButton.setText(R.string.general_finish);
                    break;
                }
                case VOLUNTEER: {
                    ViewDataBinding toggleBinding = profileSetupRoleFragment.binding;
                    RoleToggle volunteerToggle = (RoleToggle) ((FragmentProfileSetupRoleBinding) toggleBinding).toggleContainer.volunteerToggle;
                    profileSetupRoleFragment.selectRole(volunteerToggle);
                    ViewDataBinding buttonBinding = profileSetupRoleFragment.binding;
                    ((FragmentProfileSetupRoleBinding) buttonBinding).actionButton.setText(R.string.general_finish);
                    break;
                }
                // Any other role updates no toggle or label but is still stored in the setup view
                // model below.
                default:
                    break;
            }
            // The role is copied to the setup view model after the page is updated, for every
            // non-null role.
            ProfileSetupViewModel profileSetupViewModel = profileSetupRoleFragment.getProfileViewModel();
            profileSetupViewModel.setRole(profileRole);
        }
    }

    /**
     * The Boolean is ignored, so any emission calls proceed.
     */
    private static void proceed(ProfileSetupRoleFragment profileSetupRoleFragment, Boolean bool) {
        (profileSetupRoleFragment.getProfileViewModel()).proceed();
    }

    public RoleSelectionObserver(ProfileSetupRoleFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}

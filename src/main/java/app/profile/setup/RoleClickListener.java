/*
 * Handles clicks on the three role toggles of the profile setup role page, with the role fixed by
 * a mode chosen at construction. Mode 0 sets PARTICIPANT on the page's role view model, mode 1
 * sets SUPPORTER, and any other mode sets VOLUNTEER. The clicked view is passed through but never
 * read.
 */
package app.profile.setup;

import android.view.View;

import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment;

public final class RoleClickListener implements View.OnClickListener {
    public final int mode;
    public final ProfileSetupRoleFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                selectParticipant(fragment, view);
                return;
            case 1:
                selectSupporter(fragment, view);
                return;
            // Any mode other than 0 or 1 falls to VOLUNTEER, so an unexpected mode still selects a
            // role.
            default:
                selectVolunteer(fragment, view);
                return;
        }
    }

    private static void selectParticipant(ProfileSetupRoleFragment profileSetupRoleFragment, View view) {
        ((ProfileRoleViewModel) profileSetupRoleFragment.getViewModel()).setRole(ProfileRole.PARTICIPANT);
    }

    private static void selectSupporter(ProfileSetupRoleFragment profileSetupRoleFragment, View view) {
        ((ProfileRoleViewModel) profileSetupRoleFragment.getViewModel()).setRole(ProfileRole.SUPPORTER);
    }

    private static void selectVolunteer(ProfileSetupRoleFragment profileSetupRoleFragment, View view) {
        ((ProfileRoleViewModel) profileSetupRoleFragment.getViewModel()).setRole(ProfileRole.VOLUNTEER);
    }

    public RoleClickListener(ProfileSetupRoleFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}

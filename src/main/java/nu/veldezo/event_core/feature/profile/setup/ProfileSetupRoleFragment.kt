/*
 * Shows the role page of profile setup, where three toggles behave as a single-choice group. Each
 * toggle's click goes to a RoleClickListener that carries that toggle's index. The role view
 * model's current role goes to a RoleSelectionObserver with index 0, and whether a role is
 * selected goes to one with index 1.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.core.view.forEach
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentProfileSetupRoleBinding
import ext.observeBoolean
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.feature.base.EventBaseFragment
import app.profile.setup.ProfileRoleViewModel
import app.profile.setup.ProfileSetupViewModel
import app.profile.setup.RoleClickListener
import app.profile.setup.RoleSelectionObserver
import util.navGraphViewModel

class ProfileSetupRoleFragment : EventBaseFragment<ProfileRoleViewModel, FragmentProfileSetupRoleBinding>(
    R.layout.fragment_profile_setup_role, ProfileRoleViewModel::class
) {

    val profileViewModel: ProfileSetupViewModel by navGraphViewModel(ProfileSetupViewModel::class, R.id.profileSetup)

    /**
     * Number of this page, based on [arguments].
     */
    private val pageNumber: Int by lazy { arguments?.getInt("extra_page_number") ?: -1 }

    /**
     * Select the given toggle and unselect all other toggles in the container
     *
     * @param toggle The toggle to select
     */
    fun selectRole(toggle: RoleToggle) {
        with(binding) {
            // Unchecks every RoleToggle among the direct children of the container root first, so
            // at most one stays checked afterwards; children of other types are left alone.
            toggleContainer.root.forEach {
                if (it is RoleToggle) it.isChecked = false
            }

            // Checks the given toggle even if it is not inside the container.
            toggle.isChecked = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Page 3 gives "3. " followed by the role title. pageNumber is 0 when the arguments
            // lack the key and -1 only when there are no arguments at all.
            title.text = String.format("%d. %s", pageNumber, getString(R.string.profile_setup_role_title))

            // Each toggle gets its own index: participant is 0, supporter is 1, volunteer is 2.
            toggleContainer.participantToggle.setOnClickListener(RoleClickListener(this@ProfileSetupRoleFragment, DEFAULT_PAGE_INDEX))
            toggleContainer.supporterToggle.setOnClickListener(RoleClickListener(this@ProfileSetupRoleFragment, DEFAULT_PAGE_INDEX + 1))
            toggleContainer.volunteerToggle.setOnClickListener(RoleClickListener(this@ProfileSetupRoleFragment, DEFAULT_PAGE_INDEX + 2))

            viewModel.roleLive.observe(viewLifecycleOwner, RoleSelectionObserver(this@ProfileSetupRoleFragment, DEFAULT_PAGE_INDEX))
            // Index 1 tells this observer apart from the one observing roleLive.
            viewModel.roleSelectedLive.observeBoolean(viewLifecycleOwner, RoleSelectionObserver(this@ProfileSetupRoleFragment, DEFAULT_PAGE_INDEX + 1))
        }
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }
}

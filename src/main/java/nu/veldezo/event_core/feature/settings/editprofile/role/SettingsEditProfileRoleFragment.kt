/*
 * Lets the user pick one role from participant, supporter and volunteer toggles in the
 * edit-profile flow, sharing SettingsEditProfileViewModel through the editProfile back stack
 * entry. On view creation it records a role_selection_view analytics event, attaches numbered
 * click listeners to the three toggles, and subscribes numbered RoleObserver instances to the
 * name, loading and role streams and to the event profile. selectToggle is the single-choice step:
 * it unchecks every RoleToggle in the container and then checks the given one.
 */
package nu.veldezo.event_core.feature.settings.editprofile.role

import app.analytics.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.core.view.forEach
import app.analytics.AnalyticsRequest
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import app.databinding.FragmentSettingsEditProfileRoleBinding
import app.settings.editprofile.SettingsEditProfileViewModel
import ext.observeWith
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.feature.base.EventBaseFragment
import org.koin.androidx.viewmodel.ViewModelOwner
import app.settings.ProfileObserver
import role.RoleClickListener
import role.RoleObserver
import viewmodel.getViewModel

class SettingsEditProfileRoleFragment :
    EventBaseFragment<SettingsEditProfileViewModel, FragmentSettingsEditProfileRoleBinding>(
        R.layout.fragment_settings_edit_profile_role,
        SettingsEditProfileViewModel::class
    ) {

    // Scoped to the view model store of the editProfile back stack entry
    override val viewModel: SettingsEditProfileViewModel by lazy {
        // The lazy delegate delays this until viewModel is first read, and getBackStackEntry
        // throws IllegalArgumentException if editProfile is not on the back stack by then.
        val storeOwner = findNavController().getBackStackEntry(R.id.editProfile)
        getViewModel(
            null,
            owner = { ViewModelOwner(storeOwner.viewModelStore, this) },
            clazz = SettingsEditProfileViewModel::class,
            parameters = null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Log analytics
        viewModel.analytics.tracker.track(AnalyticsRequest("role_selection_view", AnalyticsEvent.EventIdEvent()))

        // The index passed to each listener pairs it with the participant, supporter and volunteer
        // toggles, in that order.
        binding.toggleContainer.participantToggle.setOnClickListener(RoleClickListener(this, 0))
        binding.toggleContainer.supporterToggle.setOnClickListener(RoleClickListener(this, 1))
        binding.toggleContainer.volunteerToggle.setOnClickListener(RoleClickListener(this, 2))

        // RoleObserver is built with 0, 1 and 2 for nameLive, loadingLive and roleLive
        // respectively, and all three subscriptions end with the view lifecycle.
        viewModel.nameLive.observe(viewLifecycleOwner, RoleObserver(this, 0))
        viewModel.loadingLive.observeWith(viewLifecycleOwner, RoleObserver(this, 1))
        viewModel.roleLive.observe(viewLifecycleOwner, RoleObserver(this, 2))

        eventViewModel.profile.observe(viewLifecycleOwner, ProfileObserver(this))
    }

    /**
     * It only examines direct children of toggleContainer.root and skips any that are not
     * RoleToggle. Clearing all toggles before checking the target leaves exactly one checked. For
     * example, with supporter checked and volunteer passed in, both become false and then
     * volunteer becomes true.
     */
    fun selectToggle(toggle: RoleToggle) {
        binding.toggleContainer.root.forEach {
            if (it is RoleToggle) {
                it.isChecked = false
            }
        }

        toggle.isChecked = true
    }

    companion object {
        const val defaultSection = 0
    }
}

/*
 * Supplies profile setup pages to a ViewPager2, with each page given its 1-based position as
 * extra_page_number.
 */
package app.profile.setup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.event.EventHolder
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPermissionFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import preferences.PreferencesHolder

class ProfileSetupPagerAdapter(
    fragment: Fragment,
    private val profile: Profile?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // An event counts as selected when the held event's id, or the stored id if no event is
        // held, differs from -1, the default for a missing preference.
        val eventSelected = (EventHolder.selectedEvent?.id
            ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L)) != -1L

        // With an event there are 3 pages (role, image, permission) without an avatar and 2 (role,
        // image) with one; otherwise there is only the role page.
        return if (eventSelected) {
            if (profile?.avatarUrl == null) {
                3
            } else {
                2
            }
        } else {
            1
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ProfileSetupRoleFragment()
            1 -> ProfileSetupImageFragment()
            2 -> ProfileSetupPermissionFragment()
            else -> ProfileSetupRoleFragment()
        }.apply { arguments = bundleOf("extra_page_number" to position + 1) }
    }

}

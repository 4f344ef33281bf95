/*
 * A no-argument callback that asks the fragment's event view model to log out.
 */
package app.profile

import nu.veldezo.event_core.feature.profile.ProfileFragment

internal class ProfileLogoutAction(private val fragment: ProfileFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.eventViewModel.logout()
    }
}

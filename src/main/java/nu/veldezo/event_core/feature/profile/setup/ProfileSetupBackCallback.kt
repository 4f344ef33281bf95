package nu.veldezo.event_core.feature.profile.setup

import androidx.activity.OnBackPressedCallback

/** Blocks back while the profile setup shows. */
class ProfileSetupBackCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = Unit
}

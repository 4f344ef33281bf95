/*
 * One Observer class serves three of the settings fragment's LiveData streams, chosen by the kind
 * given at construction. T must match what that kind expects. For kind 0 that is a list of
 * SettingsItem, and for any kind other than 0 or 1 it is a SettingsButtonAction; a wrong type
 * makes the cast throw. Kind 0 replaces the adapter's rows wholesale. Kind 1 shows the indicator.
 * redirect maps each action to a login or registration activity launched for a result, a
 * navigation action, or a browser intent.
 */
package settingsscreen

import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import app.event.EventHolder
import app.navigation.navigateSafely
import androidx.navigation.ActionOnlyNavDirections
import auth.RegisterNavigator
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import event.SettingsItem
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.sportid.login.LoginActivity
import androidx.lifecycle.Observer

/** Kind 0 lists the rows for the profile, 1 shows the saving state, any other opens a row's screen. */
class SettingsObserver<T>(private val fragment: SettingsFragment, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            // If the fragment's adapter is null, this update is skipped, not kept for later.
            0 -> fragment.adapter?.apply {
                items.clear()
                @Suppress("UNCHECKED_CAST")
                items.addAll(value as List<SettingsItem>)
                // The list is replaced without diffing, so every row is rebound.
                notifyDataSetChanged()
            }
            // The value is compared with true, so null or false hides the indicator.
            1 -> fragment.binding.indicator.isVisible = value == true
            else -> redirect(value as SettingsButtonAction)
        }
    }

    private fun redirect(action: SettingsButtonAction) {
        val context = fragment.requireContext()
        // The enter and exit animations travel to the login and registration screens as an int
        // array extra.
        val transition = intArrayOf(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)
        // Actions with no branch here, LOG_OUT among them, do nothing.
        when (action) {
            // Login and registration use separate launchers, so their results arrive at separate
            // callbacks.
            SettingsButtonAction.LOG_IN -> fragment.resultLauncher.launch(
                Intent(context, LoginActivity::class.java)
                    .putExtra("extra_custom_primary", EventHolder.getPrimaryColor())
                    .putExtra("extra_custom_transition", transition)
            )
            SettingsButtonAction.REGISTER -> fragment.secondResultLauncher.launch(RegisterNavigator.createIntent(context, EventHolder.getPrimaryColor(), true, transition))
            // Navigation goes through navigateSafely with action ids from the navigation graph.
            SettingsButtonAction.EDIT_PROFILE -> fragment.navController.navigateSafely(ActionOnlyNavDirections(R.id.action_profile_to_editProfile))
            SettingsButtonAction.PIN_CODE -> fragment.navController.navigateSafely(ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsPinCodeFragment))
            SettingsButtonAction.UNITS -> fragment.navController.navigateSafely(ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsUnitsFragment))
            SettingsButtonAction.ABOUT -> fragment.navController.navigateSafely(ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutBottomSheetFragment))
            // The privacy policy and terms URLs come from string resources and open in whatever
            // app handles ACTION_VIEW for them.
            SettingsButtonAction.PRIVACY_POLICY -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url))))
            SettingsButtonAction.TERMS_OF_USE -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.terms_conditions_url))))
            else -> Unit
        }
    }
}

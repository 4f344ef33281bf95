/*
 * Maps each row action from the edit-profile screen to its next step. Eight actions navigate from
 * the edit-profile destination to a dedicated editor destination, while the image and
 * delete-profile actions open a DialogBuilder dialog. Dialog choices go to DialogOptionListener,
 * which receives the fragment plus an integer that tells it which option was picked. Actions
 * without a branch do nothing.
 */
package app.settings.editprofile

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.event.EventHolder
import app.eventmain.ActionNavigationHelper
import app.listeners.DialogBuilder
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

class SettingsButtonActionHandler(private val fragment: SettingsEditProfileFragment) : (SettingsButtonAction) -> Unit {
    override fun invoke(action: SettingsButtonAction) {
        when (action) {
            // Both options share one dialog, but each gets its own listener; the listeners differ
            // only in the number passed, 1 for the camera option and 2 for the gallery option.
            SettingsButtonAction.IMAGE -> DialogBuilder(fragment.requireContext(), 0).apply {
                setFirstOption(R.string.take_photo, DialogOptionListener(fragment, 1))
                setSecondOption(R.string.choose_from_gallery, DialogOptionListener(fragment, 2))
                setNegativeButton(R.string.cancel)
            }.show()
            // The nav controller is passed to the helper twice, together with a label. Only the
            // action id changes from branch to branch.
            SettingsButtonAction.NAME -> fragment.navController.let {
                ActionNavigationHelper.navigateToAction(it, "navController", R.id.action_settingsEditProfileFragment_to_settingsEditProfileNameFragment, it)
            }
            SettingsButtonAction.DATE_OF_BIRTH -> fragment.navController.let {
                ActionNavigationHelper.navigateToAction(it, "navController", R.id.action_settingsEditProfileFragment_to_settingsEditProfileDateOfBirthFragment, it)
            }
            SettingsButtonAction.GENDER -> fragment.navController.let {
                ActionNavigationHelper.navigateToAction(it, "navController", R.id.action_settingsEditProfileFragment_to_settingsEditProfileGenderFragment, it)
            }
            SettingsButtonAction.EMAIL -> fragment.navController.let {
                ActionNavigationHelper.navigateToAction(it, "navController", R.id.action_settingsEditProfileFragment_to_settingsEditProfileEmailFragment, it)
            }
            SettingsButtonAction.PASSWORD -> fragment.navController.let {
                ActionNavigationHelper.navigateToAction(it, "navController", R.id.action_settingsEditProfileFragment_to_settingsEditProfilePasswordFragment, it)
            }
            SettingsButtonAction.NATIONALITY -> fragment.navController.let {
                ActionNavigationHelper.navigateToAction(it, "navController", R.id.action_settingsEditProfileFragment_to_settingsEditProfileCountryFragment, it)
            }
            SettingsButtonAction.ROLE -> fragment.navController.let {
                ActionNavigationHelper.navigateToAction(it, "navController", R.id.action_settingsEditProfileFragment_to_settingsEditProfileRoleFragment, it)
            }
            SettingsButtonAction.START_NUMBER -> fragment.navController.let {
                ActionNavigationHelper.navigateToAction(it, "navController", R.id.action_settingsEditProfileFragment_to_settingsEditProfileStartNumberFragment, it)
            }
            SettingsButtonAction.DELETE_PROFILE -> DialogBuilder(fragment.requireContext(), 0).apply {
                // The icon is tinted with the selected event's primary colour. Only a missing
                // event or a missing colour falls back to colorPrimary; a colour string that
                // Color.parseColor cannot read throws instead.
                setIcon(
                    R.drawable.ic_trash,
                    EventHolder.selectedEvent?.primaryColor?.let { Color.parseColor(it) }
                        ?: ContextCompat.getColor(EventHolder.context, R.color.colorPrimary)
                )
                setTitle(R.string.settings_remove_account_dialog_title)
                setMessage(R.string.settings_remove_account_dialog_message)
                // Only the positive button gets a DialogOptionListener, with option number 0; the
                // cancel button is given no listener.
                setPositiveButton(R.string.general_remove, DialogOptionListener(fragment, 0))
                setNegativeButton(R.string.general_cancel)
            }.show()
            else -> Unit
        }
    }
}

/*
 * Applies the gender screen's live data by kind. A boolean drives the loader, a picked Gender
 * fills the field with its translated name, and a true saved flag closes the screen.
 */
package gender

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment
import nu.veldezo.shared.data.model.Gender

/** Kind 0 takes the working flag, 1 the picked gender, any other the saved flag. */
class GenderLiveObserver<T>(private val fragment: SettingsEditProfileGenderFragment, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            0 -> fragment.binding.loader.isVisible = value == true
            1 -> fragment.binding.selectedGender.setText((value as Gender).translatedName)
            else -> if (value == true) {
                // loading is reset on the view model before navigating up, so the kind 0 observer
                // hides the loader.
                fragment.viewModel.loading.value = false
                fragment.navController.navigateUp()
            }
        }
    }
}

package birthdate

import android.view.View
import listener.EditProfileClickListener
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment

/** Focusing the field opens the date picker, as a click does. */
class DateOfBirthFocusListener(private val fragment: SettingsEditProfileDateOfBirthFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) EditProfileClickListener(fragment).onClick(view)
    }
}

/*
 * Observer that copies the email of each non-null Profile it receives into the fragment's email
 * field.
 */
package app.ui.profile

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment

class ProfileEmailObserver<T>(val fragment: SettingsEditProfileEmailFragment) :
    Observer<T> {

    override fun onChanged(value: T) {
        // A null value leaves the field's current text unchanged.
        if (value != null) {
            // T is unchecked, so any non-null value that is not a Profile throws
            // ClassCastException here.
            val it = value as Profile
            fragment.binding.email.setText(it.email)
        }
    }
}

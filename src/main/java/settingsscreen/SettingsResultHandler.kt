package settingsscreen

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.navigation.EmailValidationAction
import app.navigation.navigateSafely
import nu.veldezo.event_core.feature.settings.SettingsFragment

/** Login (kind 0) or registration (any other) came back: an address to validate opens its screen. */
class SettingsResultHandler(private val fragment: SettingsFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val email = result.data?.getStringExtra("extra_email")
        if (result.resultCode == Activity.RESULT_OK && email != null) {
            fragment.navController.navigateSafely(EmailValidationAction(email))
        }
    }
}

/*
 * Reacts to the login activity's live data by kind. Kind 0 finishes the activity on any change,
 * whatever the value. Kind 1 hides the soft keyboard using the root view's window token. Any other
 * kind casts the value to a ScreenState: it either closes with success or opens the
 * forgot-password screen.
 */
package login

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.password.ForgotPasswordActivity
import state.ScreenState

/** kind 0 closes the screen, 1 hides the keyboard while logging in, 2 goes on to the [ScreenState] asked for. */
class LoginObserver(private val activity: LoginActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.getSystemService(InputMethodManager::class.java)
                .hideSoftInputFromWindow(activity.binding.root.windowToken, 0)
            else -> when (value as ScreenState) {
                // RESULT_OK is set before finish so the calling screen receives it.
                ScreenState.LOGGED_IN -> {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                ScreenState.FORGOT_PASSWORD -> activity.startActivity(
                    Intent(activity, ForgotPasswordActivity::class.java).apply {
                        // When customPrimary is -1, the extra is not passed. The transition is
                        // passed only when it is non-null, so the new activity receives only the
                        // values that were set.
                        if (activity.customPrimary != -1) putExtra("extra_custom_primary", activity.customPrimary)
                        activity.customTransition?.let { putExtra("extra_custom_transition", it) }
                    }
                )
            }
        }
    }
}

/*
 * Builds the intent that starts RegisterActivity, carrying the caller's primary colour, the
 * usesPoeEditor flag and the transition as extras.
 */
package auth

import android.content.Context
import android.content.Intent
import nu.veldezo.sportid.register.RegisterActivity

/** Opens the register screen in the caller's colour and transition. */
enum class RegisterNavigator {
    /**
     * The only constant; the intent builder lives in the companion.
     */
    NONE;

    companion object {
        /**
         * JvmStatic lets Java callers write RegisterNavigator.createIntent directly.
         */
        @JvmStatic
        fun createIntent(context: Context, customPrimary: Int, usesPoeEditor: Boolean, customTransition: IntArray): Intent =
            Intent(context, RegisterActivity::class.java)
                .putExtra("extra_custom_primary", customPrimary)
                .putExtra("extra_uses_poe_editor", usesPoeEditor)
                .putExtra("extra_custom_transition", customTransition)
    }
}

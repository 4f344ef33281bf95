/*
 * Navigation arguments carrying an email; fromBundle throws when the bundle has no email string.
 */
package emailvalidation

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmailValidationFragmentArgs(val email: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EmailValidationFragmentArgs(requireNotNull(bundle.getString("email")))
    }
}

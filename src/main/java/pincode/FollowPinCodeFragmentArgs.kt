/*
 * Reads the participantId navigation argument from a bundle; a missing key reads as 0.
 */
package pincode

import android.os.Bundle
import androidx.navigation.NavArgs

data class FollowPinCodeFragmentArgs(val participantId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FollowPinCodeFragmentArgs(bundle.getLong("participantId"))
    }
}

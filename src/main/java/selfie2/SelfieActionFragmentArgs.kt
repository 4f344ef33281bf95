/*
 * Builds the selfie action arguments from a bundle; a missing imageUrl becomes empty and a missing
 * selfieId becomes 0.
 */
package selfie2

import android.os.Bundle
import androidx.navigation.NavArgs

/** The selfie actions sheet's arguments. */
data class SelfieActionFragmentArgs(val imageUrl: String, @JvmField val selfieId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SelfieActionFragmentArgs(bundle.getString("imageUrl").orEmpty(), bundle.getLong("selfieId"))
    }
}

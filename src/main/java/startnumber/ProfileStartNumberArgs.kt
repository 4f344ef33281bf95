package startnumber

import android.os.Bundle
import androidx.navigation.NavArgs

/** The start-number sheet's argument: the start number to show first. */
data class ProfileStartNumberArgs(val startNumber: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ProfileStartNumberArgs(bundle.getString("startNumber"))
    }
}

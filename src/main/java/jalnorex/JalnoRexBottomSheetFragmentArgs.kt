/*
 * Reads the bottom sheet's navigation arguments from a Bundle, and uses -1 for raceId when the key
 * is absent.
 */
package jalnorex

import android.os.Bundle
import androidx.navigation.NavArgs

data class JalnoRexBottomSheetFragmentArgs(
    val raceId: Long = -1L,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JalnoRexBottomSheetFragmentArgs {
            bundle.setClassLoader(JalnoRexBottomSheetFragmentArgs::class.java.classLoader)
            val raceId : Long
            // This check keeps a missing key at -1L, as the constructor default does, because
            // getLong alone would return 0.
            if (bundle.containsKey("raceId")) {
                raceId = bundle.getLong("raceId")
            } else {
                raceId = -1L
            }
            return JalnoRexBottomSheetFragmentArgs(raceId)
        }
    }
}

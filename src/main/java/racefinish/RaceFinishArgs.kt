/*
 * Reads the race finish screen's required participant id from a navigation arguments bundle.
 */
package racefinish

import android.os.Bundle
import androidx.navigation.NavArgs

data class RaceFinishArgs(
    @JvmField val participantId: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RaceFinishArgs {
            bundle.classLoader = RaceFinishArgs::class.java.classLoader
            // A missing key throws instead of letting getLong return its default of 0.
            if (!bundle.containsKey("participantId")) {
                throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            }
            return RaceFinishArgs(bundle.getLong("participantId"))
        }
    }
}

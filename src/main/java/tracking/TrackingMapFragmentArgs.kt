/*
 * Navigation arguments for the tracking map, read from a Bundle by fixed keys; an absent id
 * becomes -1.
 */
package tracking

import android.os.Bundle
import androidx.navigation.NavArgs

data class TrackingMapFragmentArgs(
    val participantId: Long = -1L,
    val raceId: Long = -1L,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TrackingMapFragmentArgs(
            bundle.getLong("participantId", -1L),
            bundle.getLong("raceId", -1L),
        )
    }
}

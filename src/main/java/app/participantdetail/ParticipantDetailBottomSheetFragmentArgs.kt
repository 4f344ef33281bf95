/*
 * Reads the required participant id from the navigation arguments into a typed holder.
 */
package app.participantdetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class ParticipantDetailBottomSheetFragmentArgs(
    val participantId: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParticipantDetailBottomSheetFragmentArgs {
            bundle.classLoader = ParticipantDetailBottomSheetFragmentArgs::class.java.classLoader
            val __participantId : Long
            // containsKey is checked because getLong returns 0 for an absent key, which could not
            // be told apart from a real id of 0.
            if (bundle.containsKey("participantId")) {
                __participantId = bundle.getLong("participantId")
            } else {
              throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            }
            return ParticipantDetailBottomSheetFragmentArgs(__participantId)
        }
    }
}

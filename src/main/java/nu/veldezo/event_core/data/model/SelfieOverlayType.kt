/*
 * Maps the JSON overlay names tracx and juichmoment to constants that carry a layout, a button
 * label and the navigation target for a participant.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import com.squareup.moshi.Json
import app.navigation.ShareResultDirections

enum class SelfieOverlayType(@LayoutRes val layoutRes: Int, @StringRes val buttonTextRes: Int) {
    @Json(name = "tracx")
    TRACX(R.layout.overlay_selfie, R.string.general_share_result) {
        override fun getNavDirections(participant: Participant) =
            ShareResultDirections(participant.id)
    },

    @Json(name = "juichmoment")
    JUICHMOMENT(R.layout.overlay_selfie_nn, R.string.general_juichmoment) {
        // Linked participants go to the selfie action; all others go to the create-profile bottom
        // sheet.
        override fun getNavDirections(participant: Participant) =
            if (participant.is_linked_participant) ActionOnlyNavDirections(R.id.action_global_selfie)
            else ActionOnlyNavDirections(R.id.action_global_selfieCreateProfileBottomSheetFragment)
    };

    /**
     * Every constant must override this, so a new constant needs its own destination.
     */
    abstract fun getNavDirections(participant: Participant): NavDirections
}

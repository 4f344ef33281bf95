/*
 * Each role carries the string resource that names it in the UI.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/** The user's part in an event. */
enum class ProfileRole(@StringRes val nameRes: Int) {
    PARTICIPANT(R.string.profile_role_participant),
    SUPPORTER(R.string.profile_role_supporter),
    VOLUNTEER(R.string.profile_role_volunteer)
}

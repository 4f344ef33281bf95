package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/** The toggles of the settings, each with its title and its key in the profile's event settings. */
enum class SettingsSwitchAction(@StringRes val titleRes: Int, val key: String) {
    NEWSLETTER(R.string.settings_newsletter, "newsletter"),
    GENERAL_UPDATES(R.string.settings_general_updates, "general_updates"),
    LIVE_TRACKING_UPDATES(R.string.settings_live_tracking_updates, "live_tracking_updates"),
    PRIVATE_ACCOUNT(R.string.settings_private_account, "private_account"),
}

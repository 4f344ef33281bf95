package app.profile.mapping

import androidx.arch.core.util.Function
import app.event.EventHolder
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.ProfileRole
import preferences.PreferencesHolder

object ProfileMapFunction {
    @JvmField val AVATAR_TITLE_RES = Function<String?, Int> {
        if (it == null) R.string.profile_setup_avatar_title else R.string.profile_setup_avatar_title_selected
    }
    @JvmField val AVATAR_DESCRIPTION_RES = Function<String?, Int?> { if (it == null) R.string.profile_setup_avatar_description else null }
    @JvmField val NEXT_OR_FINISH_LABEL = Function<String?, Int> {
        when {
            it == null -> R.string.profile_setup_avatar_select
            (EventHolder.selectedEvent?.id ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L)) != -1L -> R.string.general_next
            else -> R.string.general_finish
        }
    }
    @JvmField val AVATAR_BUTTON_RES = Function<String?, Int> {
        if (it == null) R.string.profile_setup_avatar_skip else R.string.profile_setup_avatar_change
    }
    @JvmField val NON_EMPTY_CHECK = Function<String, Boolean> { it.length > 0 }
    @JvmField val PROFILE_ROLE_NON_NULL = Function<ProfileRole?, Boolean> { it != null }
}

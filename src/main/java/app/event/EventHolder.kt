package app.event

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import nu.veldezo.event_core.data.model.Event
import preferences.PreferencesHolder

/** The selected event and the application, for code that is handed neither. */
object EventHolder {
    @JvmField
    var selectedEvent: Event? = null

    lateinit var context: Application

    /** The selected event's id, else the stored one, else -1. */
    @JvmStatic
    fun getSelectedEventId(): Long =
        selectedEvent?.id ?: PreferencesHolder.defaultPreferences.getLong("selected_event_id", -1L)

    @JvmStatic
    fun hasSelectedEvent() = getSelectedEventId() != -1L

    /** The selected event's primary colour, else the app's. */
    fun getPrimaryColor(): Int =
        selectedEvent?.primaryColor?.let { Color.parseColor(it) } ?: ContextCompat.getColor(context, R.color.colorPrimary)

    /** The selected event's secondary colour, else the app's accent. */
    val secondaryColorStateList: ColorStateList
        get() = ColorStateList.valueOf(
            selectedEvent?.secondaryColor?.let { Color.parseColor(it) } ?: ContextCompat.getColor(context, R.color.colorAccent)
        )

    /** The selected event's primary colour, else the app's. */
    val primaryColorStateList: ColorStateList
        get() = ColorStateList.valueOf(getPrimaryColor())
}

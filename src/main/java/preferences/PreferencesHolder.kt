/*
 * Holds the app's preference files and Moshi as process-wide singletons, with typed readers and
 * writers for units, the UUID, the push token and the selected event ids. The three lateinit
 * fields must be assigned before any member uses them. Writes here go through apply, so they are
 * saved asynchronously.
 */
package preferences

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature

/** The app's default preferences and the settings read from them. */
object PreferencesHolder {
    /**
     * Key literals shared with the editor classes; KEY_EVENT_ID matches the selected_event_id key
     * that EventIdEditor writes.
     */
    const val KEY_UNIT_DISTANCE = "unit_distance"
    const val KEY_UNIT_SPEED = "unit_speed"
    const val KEY_UNIT_TEMPERATURE = "unit_temperature"
    const val KEY_UUID = "uuid"
    const val KEY_UUID_DISABLED = "uuid_disabled"
    const val KEY_PUSH_TOKEN = "PUSH_TOKEN"
    const val KEY_SELECTED_EVENT_IDS = "selected_event_ids"
    const val KEY_EVENT_ID = "selected_event_id"
    const val KEY_EVENT_THEME = "event_theme"
    const val KEY_EVENT_SETTINGS = "event_settings"
    const val KEY_NEWSLETTER_EVENT_IDS = "newsletter_event_ids"

    lateinit var defaultPreferences: SharedPreferences

    /** Kept apart from the default preferences so that it can be backed up: holds the UUID. */
    lateinit var backupPreferences: SharedPreferences

    lateinit var moshi: Moshi

    var pushToken: String?
        get() = defaultPreferences.getString(KEY_PUSH_TOKEN, null)
        set(value) = defaultPreferences.edit().putString(KEY_PUSH_TOKEN, value).apply()

    /**
     * A missing value falls back to the default unit; a stored name that matches no constant makes
     * valueOf throw.
     */
    fun getUnitDistance(): UnitDistance =
        UnitDistance.valueOf(defaultPreferences.getString(KEY_UNIT_DISTANCE, null) ?: UnitDistance.KILOMETERS.name)

    fun getUnitSpeed(): UnitSpeed =
        UnitSpeed.valueOf(defaultPreferences.getString(KEY_UNIT_SPEED, null) ?: UnitSpeed.KILOMETERS_PER_HOUR.name)

    fun getUnitTemperature(): UnitTemperature =
        UnitTemperature.valueOf(defaultPreferences.getString(KEY_UNIT_TEMPERATURE, null) ?: UnitTemperature.CELSIUS.name)

    fun isUuidDisabled(): Boolean = defaultPreferences.getBoolean(KEY_UUID_DISABLED, false)

    fun getUuid(): String? = backupPreferences.getString(KEY_UUID, null)

    fun setUuid(uuid: String) = backupPreferences.edit().putString(KEY_UUID, uuid).apply()

    /**
     * Parses comma-separated ids: "3,7" gives [3, 7], an empty or missing value gives an empty
     * list, and a non-number throws.
     */
    fun getSelectedEventIds(): List<Long> =
        defaultPreferences.getString(KEY_SELECTED_EVENT_IDS, null)?.split(',')?.filter { it.isNotEmpty() }?.map { it.toLong() }.orEmpty()

    /** The events whose newsletter sign-up was offered once. */
    @JvmStatic
    fun getEventIds(): List<Long> =
        defaultPreferences.getString(KEY_NEWSLETTER_EVENT_IDS, null)?.split(',')?.filter { it.isNotEmpty() }?.map { it.toLong() }.orEmpty()

    /**
     * [3, 7] is saved as "3,7", and an empty list as an empty string, which reads back as an empty
     * list.
     */
    fun saveSelectedEventIds(eventIds: List<Long>) =
        defaultPreferences.edit().putString(KEY_SELECTED_EVENT_IDS, eventIds.joinToString(",")).apply()
}

/**
 * Null removes the last viewed ranking key, so a later read gets its default.
 */
fun SharedPreferences.Editor.putSelectedRankingId(rankingId: Long?) {
    if (rankingId == null) remove("last_viewed_ranking") else putLong("last_viewed_ranking", rankingId)
}

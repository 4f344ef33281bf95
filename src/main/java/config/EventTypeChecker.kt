package config

import android.content.Context
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

/**
 * The app's configuration, read from its resources. A system property of the same name as the
 * api_base_url resource overrides the API base URL.
 */
class EventTypeChecker(private val context: Context) {

    fun isEnabled(): Boolean = context.resources.getBoolean(R.bool.crash_reporting_enabled)

    fun hidesTeams(): Boolean = context.resources.getBoolean(R.bool.hides_teams)

    fun showsOrganizer(): Boolean = context.resources.getBoolean(R.bool.shows_organizer)

    fun isOverview(): Boolean = context.resources.getBoolean(R.bool.is_overview)

    fun isSingleEvent(): Boolean = context.resources.getBoolean(R.bool.is_single_event)

    fun currentUserId(): Long = context.resources.getInteger(R.integer.application_id).toLong()

    fun baseUrl(): String = System.getProperty("api_base_url") ?: context.getString(R.string.api_base_url)

    fun sportIdBaseUrl(): String = System.getProperty("sport_id_base_url") ?: context.getString(R.string.sport_id_base_url)

    fun apiVersion(): Int = context.resources.getInteger(R.integer.api_version)

    fun apiKey(): String = context.getString(R.string.api_key)
}

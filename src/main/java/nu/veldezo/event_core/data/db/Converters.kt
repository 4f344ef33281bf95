/*
 * Lets Room store dates and model objects as text columns. ZonedDateTime and LocalDate use their
 * toString text, which their parse methods read back. Every model type and list goes through a
 * Moshi adapter from MoshiProvider. Adapters are looked up by class, or, for generic lists and the
 * string map, by a parameterized type built once in the companion. Each pair maps null to null in
 * both directions, so a nullable column stays SQL null rather than holding the text null.
 */
package nu.veldezo.event_core.data.db

import androidx.room.TypeConverter
import auth.MoshiProvider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import geojson.LineString
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.shared.data.model.Pagination

/** Room columns of the model types, stored as their JSON. */
class Converters {

    /**
     * Fetches an adapter from MoshiProvider's Moshi on every call. T is not checked against type,
     * so callers must pass the Type that matches T.
     */
    private fun <T> adapter(type: Type): JsonAdapter<T> = MoshiProvider.moshi.adapter(type)

    /**
     * A non-null value becomes its JSON text. Null gives null without touching Moshi.
     */
    private fun <T> toJson(type: Type, value: T?): String? = value?.let { adapter<T>(type).toJson(it) }

    /**
     * A null column gives null. Malformed JSON makes Moshi's fromJson throw rather than return
     * null.
     */
    private fun <T> fromJson(type: Type, value: String?): T? = value?.let { adapter<T>(type).fromJson(it) }

    @TypeConverter
    fun fromZonedDateTime(value: ZonedDateTime?): String? = value?.toString()

    @TypeConverter
    fun toZonedDateTime(value: String?): ZonedDateTime? = value?.let { ZonedDateTime.parse(it) }

    @TypeConverter
    fun fromLocalDate(value: LocalDate?): String? = value?.toString()

    @TypeConverter
    fun toLocalDate(value: String?): LocalDate? = value?.let { LocalDate.parse(it) }

    @TypeConverter
    fun fromEventSettings(value: EventSettings?) = toJson(EventSettings::class.java, value)

    @TypeConverter
    fun toEventSettings(value: String?): EventSettings? = fromJson(EventSettings::class.java, value)

    @TypeConverter
    fun fromPositions(value: Positions?) = toJson(Positions::class.java, value)

    @TypeConverter
    fun toPositions(value: String?): Positions? = fromJson(Positions::class.java, value)

    /**
     * Lists need the parameterized SPLITS type. With the raw List class, Moshi would read the
     * elements back as maps rather than Split objects.
     */
    @TypeConverter
    fun fromSplits(value: List<Split>?) = toJson(SPLITS, value)

    @TypeConverter
    fun toSplits(value: String?): List<Split>? = fromJson(SPLITS, value)

    @TypeConverter
    fun fromParticipantProfile(value: ParticipantProfile?) = toJson(ParticipantProfile::class.java, value)

    @TypeConverter
    fun toParticipantProfile(value: String?): ParticipantProfile? = fromJson(ParticipantProfile::class.java, value)

    @TypeConverter
    fun fromParticipantEvent(value: ParticipantEvent?) = toJson(ParticipantEvent::class.java, value)

    @TypeConverter
    fun toParticipantEvent(value: String?): ParticipantEvent? = fromJson(ParticipantEvent::class.java, value)

    @TypeConverter
    fun fromRace(value: Race?) = toJson(Race::class.java, value)

    @TypeConverter
    fun toRace(value: String?): Race? = fromJson(Race::class.java, value)

    @TypeConverter
    fun fromLastPassing(value: LastPassing?) = toJson(LastPassing::class.java, value)

    @TypeConverter
    fun toLastPassing(value: String?): LastPassing? = fromJson(LastPassing::class.java, value)

    @TypeConverter
    fun fromParticipant(value: Participant?) = toJson(Participant::class.java, value)

    @TypeConverter
    fun toParticipant(value: String?): Participant? = fromJson(Participant::class.java, value)

    /**
     * Event.sports is stored through this pair as one JSON array column.
     */
    @TypeConverter
    fun fromSports(value: List<Sport>?) = toJson(SPORTS, value)

    @TypeConverter
    fun toSports(value: String?): List<Sport>? = fromJson(SPORTS, value)

    @TypeConverter
    fun fromPagination(value: Pagination?) = toJson(Pagination::class.java, value)

    @TypeConverter
    fun toPagination(value: String?): Pagination? = fromJson(Pagination::class.java, value)

    /**
     * CachedResults keeps a whole RankingPagedCollection in its results column through this pair.
     */
    @TypeConverter
    fun fromRankingPagedCollection(value: RankingPagedCollection?) = toJson(RankingPagedCollection::class.java, value)

    @TypeConverter
    fun toRankingPagedCollection(value: String?): RankingPagedCollection? =
        fromJson(RankingPagedCollection::class.java, value)

    /**
     * Uses STRING_MAP, so the map is written as one JSON object of string keys and values.
     */
    @TypeConverter
    fun fromStringMap(value: Map<String, String>?) = toJson(STRING_MAP, value)

    @TypeConverter
    fun toStringMap(value: String?): Map<String, String>? = fromJson(STRING_MAP, value)

    /**
     * ContactInfo.socialLinks is stored through this pair as one JSON array column.
     */
    @TypeConverter
    fun fromSocialLinks(value: List<SocialLink>?) = toJson(SOCIAL_LINKS, value)

    @TypeConverter
    fun toSocialLinks(value: String?): List<SocialLink>? = fromJson(SOCIAL_LINKS, value)

    @TypeConverter
    fun fromHeaders(value: List<TimelineHeaderComponent>?) = toJson(HEADERS, value)

    @TypeConverter
    fun toHeaders(value: String?): List<TimelineHeaderComponent>? = fromJson(HEADERS, value)

    @TypeConverter
    fun fromShortcuts(value: List<ListShortcut>?) = toJson(SHORTCUTS, value)

    @TypeConverter
    fun toShortcuts(value: String?): List<ListShortcut>? = fromJson(SHORTCUTS, value)

    @TypeConverter
    fun fromUpdates(value: List<ListUpdate>?) = toJson(UPDATES, value)

    @TypeConverter
    fun toUpdates(value: String?): List<ListUpdate>? = fromJson(UPDATES, value)

    @TypeConverter
    fun fromTimingLoops(value: List<TimingLoop>?) = toJson(TIMING_LOOPS, value)

    @TypeConverter
    fun toTimingLoops(value: String?): List<TimingLoop>? = fromJson(TIMING_LOOPS, value)

    /**
     * The whole LineString is stored as a single JSON text column.
     */
    @TypeConverter
    fun fromLineString(value: LineString?) = toJson(LineString::class.java, value)

    @TypeConverter
    fun toLineString(value: String?): LineString? = fromJson(LineString::class.java, value)

    /**
     * Types are built once and shared by every converter call of every Converters instance.
     */
    private companion object {
        val TIMING_LOOPS: Type = Types.newParameterizedType(List::class.java, TimingLoop::class.java)
        val SPLITS: Type = Types.newParameterizedType(List::class.java, Split::class.java)
        val SPORTS: Type = Types.newParameterizedType(List::class.java, Sport::class.java)
        val SOCIAL_LINKS: Type = Types.newParameterizedType(List::class.java, SocialLink::class.java)
        val HEADERS: Type = Types.newParameterizedType(List::class.java, TimelineHeaderComponent::class.java)
        val SHORTCUTS: Type = Types.newParameterizedType(List::class.java, ListShortcut::class.java)
        val UPDATES: Type = Types.newParameterizedType(List::class.java, ListUpdate::class.java)
        // A Map from String to String, e.g. stored as {"k":"v"}.
        val STRING_MAP: Type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    }
}

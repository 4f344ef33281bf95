/*
 * Declares the Room database that caches ten entity classes of the event API, with eight DAO
 * accessors. Room generates the implementation. Column types that Room does not support natively
 * go through Converters. With exportSchema false, Room writes no schema file for version 1, so
 * there is nothing to check later migrations against.
 */
package nu.veldezo.event_core.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import dao.ContactDao
import dao.EventDao
import dao.LivePassingDao
import dao.ParticipantDao
import dao.ProfileDao
import dao.RaceDao
import dao.RankingDao
import dao.TimelineDao
import nu.veldezo.event_core.data.model.CachedResults
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.Timeline

/** The event API's local store. */
@Database(
    entities = [
        Event::class, Participant::class, LivePassing::class, Race::class, Ranking::class,
        RankingFilter::class, CachedResults::class, Timeline::class, Profile::class, ContactInfo::class,
    ],
    version = 1,
    exportSchema = false
)
/**
 * Applies to every entity and DAO of this database, so each column of a type handled in Converters
 * is stored as text.
 */
@TypeConverters(Converters::class)
abstract class EventDatabase : RoomDatabase() {
    /**
     * Room implements each accessor in its generated subclass, so DAOs are obtained from a built
     * database instance.
     */
    abstract fun eventDao(): EventDao
    abstract fun raceDao(): RaceDao
    abstract fun participantDao(): ParticipantDao
    abstract fun livePassingDao(): LivePassingDao
    abstract fun rankingDao(): RankingDao
    abstract fun timelineDao(): TimelineDao
    abstract fun profileDao(): ProfileDao
    abstract fun contactDao(): ContactDao
}

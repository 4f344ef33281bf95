package auth

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import data.moshi.GeoJsonAdapterFactory
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.moshi.CountryAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter

/** The event API's Moshi: ISO-8601 dates with an offset, GeoJSON routes and the kinds of notification. */
object MoshiProvider {
    val moshi: Moshi = Moshi.Builder()
        .add(ZonedDateTimeAdapter())
        .add(CountryAdapter())
        .add(GeoJsonAdapterFactory())
        .add(
            PolymorphicJsonAdapterFactory.of(Notification::class.java, "type")
                .withSubtype(Notification.ParticipantPassed::class.java, "participant_passed")
                .withSubtype(Notification.ParticipantStarted::class.java, "participant_started")
                .withSubtype(Notification.ParticipantFinished::class.java, "participant_finished")
                .withSubtype(Notification.Article::class.java, "article")
                .withSubtype(Notification.OfficialResults::class.java, "official_results")
        )
        .build()
}

package auth

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import data.moshi.GeoJsonAdapterFactory
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter

/** The event API's Moshi: ISO-8601 dates, with an offset or without a time, GeoJSON routes, the kinds of notification and the timeline's typed entries. */
object MoshiProvider {
    val moshi: Moshi = Moshi.Builder()
        .add(ZonedDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(GeoJsonAdapterFactory())
        .add(
            PolymorphicJsonAdapterFactory.of(Notification::class.java, "type")
                .withSubtype(Notification.ParticipantPassed::class.java, "participant_passed")
                .withSubtype(Notification.ParticipantStarted::class.java, "participant_started")
                .withSubtype(Notification.ParticipantFinished::class.java, "participant_finished")
                .withSubtype(Notification.Article::class.java, "article")
                .withSubtype(Notification.OfficialResults::class.java, "official_results")
        )
        .add(
            PolymorphicJsonAdapterFactory.of(TimelineHeaderComponent::class.java, "type")
                .withSubtype(TimelineHeaderComponent.Counter::class.java, "Counter")
                .withSubtype(TimelineHeaderComponent.Button::class.java, "Button")
                .withSubtype(TimelineHeaderComponent.Statistics::class.java, "Statistics")
        )
        .add(
            PolymorphicJsonAdapterFactory.of(ListUpdate::class.java, "type")
                .withSubtype(ListUpdate.Featured::class.java, "Featured")
                .withSubtype(ListUpdate.General::class.java, "General")
                .withSubtype(ListUpdate.ParticipantStarted::class.java, "ParticipantStarted")
                .withSubtype(ListUpdate.ParticipantFinished::class.java, "ParticipantFinished")
                .withSubtype(ListUpdate.Selfie::class.java, "Selfie")
                .withSubtype(ListUpdate.Partners::class.java, "Partners")
        )
        .build()
}

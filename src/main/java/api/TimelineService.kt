/*
 * Retrofit suspend calls for an event's timeline and for later timeline pages by URL.
 */
package api

import nu.veldezo.event_core.data.model.Timeline
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

/** The timeline of an event. */
interface TimelineService {
    @GET("events/{eventId}/timeline")
    suspend fun getTimeline(@Path("eventId") eventId: Long): Timeline

    @GET
    suspend fun getPage(@Url url: String): Timeline
}

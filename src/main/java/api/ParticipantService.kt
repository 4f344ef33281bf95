/*
 * Retrofit suspend calls on participants: search pages by event, next pages by URL, single
 * participants, a race's live passings, followed lists, and follow and unfollow, which return the
 * Participant.
 */
package api

import nu.veldezo.event_core.data.model.FollowingParticipants
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** Participants of an event, and the ones the user follows. */
interface ParticipantService {
    /**
     * Null name or raceId values are left out of the query, and raceId defaults to null, so the
     * race filter is optional.
     */
    @GET("events/{eventId}/participants")
    suspend fun getParticipants(
        @Path("eventId") eventId: Long,
        @Query("name") name: String?,
        @Query("race_id") raceId: Long? = null
    ): PagedCollection<Participant>

    @GET
    suspend fun getNextPage(@Url url: String?): PagedCollection<Participant>

    @GET("events/{eventId}/participants/{participantId}")
    suspend fun getParticipant(@Path("eventId") eventId: Long, @Path("participantId") participantId: Long): Participant

    @GET("races/{raceId}/passings")
    suspend fun getLivePassings(@Path("raceId") raceId: Long): List<LivePassing>

    /**
     * A null scope omits the scope parameter.
     */
    @GET("events/{eventId}/following")
    suspend fun getFollowing(@Path("eventId") eventId: Long, @Query("scope") scope: String?): FollowingParticipants

    @GET("following")
    suspend fun getAllFollowing(): FollowingParticipants

    /**
     * Here participantId comes before eventId, the reverse of getParticipant, so named arguments
     * guard against swapped ids.
     */
    @POST("events/{eventId}/participants/{participantId}/follow")
    suspend fun follow(
        @Path("participantId") participantId: Long,
        @Path("eventId") eventId: Long,
        @Body body: Map<String, String?>
    ): Participant

    /**
     * Same argument order as follow: participantId first, then eventId.
     */
    @DELETE("events/{eventId}/participants/{participantId}/follow")
    suspend fun unfollow(@Path("participantId") participantId: Long, @Path("eventId") eventId: Long): Participant
}

/*
 * Retrofit suspend calls on the event API that return the parsed body, or throw when the response
 * is not successful. First pages come from fixed paths, while getEventsPage and getSavedEventsPage
 * take a full URL instead. getSavedEvents returns a PagedCollection, whereas getEvents returns a
 * DataPage.
 */
package api

import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.Count
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.DataPage
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Explore
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.SportCount
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** Events of the event API. */
interface EventService {
    @GET("events/{id}")
    suspend fun getEvent(@Path("id") eventId: Long): Event

    @GET("saved-events")
    suspend fun getSavedEvents(): PagedCollection<Event>

    @GET("events/count")
    suspend fun countEvents(): Count

    @GET("events/{id}/explore")
    suspend fun getExplore(@Path("id") eventId: Long): Explore

    @GET("events/{id}/contact")
    suspend fun getContactInfo(@Path("id") eventId: Long): ContactInfo

    @GET("events")
    suspend fun getEvents(): DataPage<Event>

    @GET
    suspend fun getEventsPage(@Url url: String): DataPage<Event>

    /**
     * A null query leaves the parameter out of the URL.
     */
    @GET("events/search")
    suspend fun searchEvents(@Query("query") query: String?): DataPage<Event>

    /**
     * Posts with no body and reads an Event from the response.
     */
    @POST("events/{id}/favorite")
    suspend fun toggleFavorite(@Path("id") eventId: Long): Event

    @GET("events/categories")
    suspend fun getEventCategories(): List<EventCategoryCollection>

    @GET("events/sports")
    suspend fun getSportCounts(): List<SportCount>

    @GET("events/countries")
    suspend fun getCountryCounts(): List<CountryCount>

    @GET
    suspend fun getSavedEventsPage(@Url url: String): PagedCollection<Event>

    /**
     * The filter string is sent as a single URL-encoded query value.
     */
    @GET("events/filter")
    suspend fun searchFiltered(@Query("filter") filter: String): DataPage<Event>
}

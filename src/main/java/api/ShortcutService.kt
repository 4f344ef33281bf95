/*
 * Retrofit suspend calls for one shortcut, by event and shortcut id, and for the shortcut list:
 * the first page by event id, later pages by URL.
 */
package api

import nu.veldezo.event_core.data.model.DataPage
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Shortcut
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

/** The custom shortcuts of an event. */
interface ShortcutService {
    @GET("events/{eventId}/shortcuts/{shortcutId}")
    suspend fun getShortcut(@Path("eventId") eventId: Long, @Path("shortcutId") shortcutId: Long): Shortcut

    @GET("events/{eventId}/shortcuts")
    suspend fun getShortcuts(@Path("eventId") eventId: Long): DataPage<ListShortcut>

    /**
     * The URL is resolved against the base URL.
     */
    @GET
    suspend fun getShortcutsPage(@Url url: String): DataPage<ListShortcut>
}

package api

import nu.veldezo.event_core.data.model.Shortcut
import retrofit2.http.GET
import retrofit2.http.Path

/** The custom shortcuts of an event. */
interface ShortcutService {
    @GET("events/{eventId}/shortcuts/{shortcutId}")
    suspend fun getShortcut(@Path("eventId") eventId: Long, @Path("shortcutId") shortcutId: Long): Shortcut
}

/*
 * Retrofit suspend calls for the unread count, the first page of notifications, later pages by
 * URL, and the push token.
 */
package api

import nu.veldezo.event_core.data.model.Count
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import nu.veldezo.event_core.data.model.DataPage
import nu.veldezo.event_core.data.model.Notification
import retrofit2.http.Url

/** The user's notifications. */
interface NotificationService {
    @GET("notifications/unread")
    suspend fun getUnreadCount(): Count

    /**
     * The converter turns the map into the request body, and no response body is read.
     */
    @PUT("push-token")
    suspend fun updatePushToken(@Body body: Map<String, String>)
    @GET("notifications")
    suspend fun getNotifications(): DataPage<Notification>

    @GET
    suspend fun getNotificationsPage(@Url url: String): DataPage<Notification>
}

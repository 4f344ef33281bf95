/*
 * Sends each notification API call through apiCall and stores nothing; getNextPage takes a
 * pagination URL.
 */
package app.repository

import api.NotificationService
import ext.apiCall

/** The user's notifications. */
class NotificationsRepository(private val notificationService: NotificationService) {

    suspend fun fetchUnread() = apiCall { notificationService.getUnreadCount() }

    suspend fun fetchNotifications() = apiCall { notificationService.getNotifications() }

    suspend fun getNextPage(url: String) = apiCall { notificationService.getNotificationsPage(url) }
}

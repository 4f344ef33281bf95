/*
 * Section headers for the notifications list, each pointing to its title string resource.
 */
package nu.veldezo.event_core.feature.notifications

import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R

enum class NotificationHeader(val textRes: Int) {
    RECENT(R.string.notification_header_recent),
    EARLIER(R.string.notification_header_earlier)
}

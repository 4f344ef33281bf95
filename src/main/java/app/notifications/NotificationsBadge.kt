package app.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The number of unread notifications, shown as a badge. */
object NotificationsBadge {
    private val unreadCountState = MutableLiveData<Int>()
    val unreadCount: LiveData<Int> = unreadCountState

    fun setUnreadCount(count: Int) {
        unreadCountState.postValue(count)
    }
}

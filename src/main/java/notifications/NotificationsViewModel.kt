/*
 * Holds the notification list as live data loaded through NotificationsRepository.
 * refreshNotifications replaces the list with the first page, and loadNextPage appends the page at
 * a given URL. Both calls share the refreshing flag as a guard, so only one load runs at a time.
 * Each result goes through show, which publishes it or reports its error.
 */
package notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.main.AnalyticsTracker
import app.repository.NotificationsRepository
import base.DismissHandler
import kotlinx.coroutines.launch
import network.Resource
import nu.veldezo.event_core.data.model.DataPage
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.model.Pagination
import nu.veldezo.shared.data.network.Status
import observers.EventLiveData

/** The notification centre's list: the first page on [refreshNotifications], then page by page. */
class NotificationsViewModel(
    private val notificationsRepository: NotificationsRepository,
    @JvmField val analytics: AnalyticsTracker,
) : DismissHandler() {

    private val mutableNotifications = MutableLiveData<Resource<List<Notification>>>()
    val notifications: LiveData<Resource<List<Notification>>> = mutableNotifications

    private val mutableRefreshing = MutableLiveData(false)
    val refreshing: LiveData<Boolean> = mutableRefreshing

    val errors = EventLiveData<NetworkError>()

    /**
     * Set only after a successful page, so a failed load keeps the last link to the next page.
     */
    var pagination: Pagination? = null
        private set

    init {
        refreshNotifications()
    }

    fun refreshNotifications() {
        // A call made while any load runs is dropped, not queued. The flag clears only after show
        // has run.
        if (mutableRefreshing.value == true) return
        mutableRefreshing.value = true
        viewModelScope.launch {
            show(notificationsRepository.fetchNotifications(), emptyList())
            mutableRefreshing.value = false
        }
    }

    fun loadNextPage(url: String) {
        if (mutableRefreshing.value == true) return
        mutableRefreshing.value = true
        viewModelScope.launch {
            // Appends to the list shown so far. If nothing has loaded yet, it starts from an empty
            // list.
            show(notificationsRepository.getNextPage(url), mutableNotifications.value?.data.orEmpty())
            mutableRefreshing.value = false
        }
    }

    private fun show(result: Resource<DataPage<Notification>>, loaded: List<Notification>) {
        val page = result.data
        if (result.status == Status.SUCCESS && page != null) {
            pagination = page.pagination
            mutableNotifications.value = Resource(Status.SUCCESS, loaded + page.data, null, null)
        } else {
            // A failure leaves the list and pagination unchanged. With no error object, nothing is
            // reported.
            result.error?.let { errors.value = it }
        }
    }
}

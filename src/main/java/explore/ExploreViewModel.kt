package explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.main.AnalyticsTracker
import app.repository.ContactRepository
import app.repository.EventRepository
import app.repository.NotificationsRepository
import base.DismissHandler
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Race
import observers.EventLiveData

/** The explore tab: the event's highlight, races, widgets, featured articles and social links. */
class ExploreViewModel(
    val eventRepository: EventRepository,
    val contactRepository: ContactRepository,
    val notificationsRepository: NotificationsRepository,
    @JvmField val analytics: AnalyticsTracker,
) : DismissHandler() {

    /** The pull-to-refresh spinner. */
    val eventRefresh = MutableLiveData(false)

    /** Requests to open the favourites and the notifications. */
    val isLoading = EventLiveData<Boolean>()
    val isEmpty = EventLiveData<Boolean>()

    val highlights = MutableLiveData<ExploreHeaderComponent>()
    val featured = MutableLiveData<List<Race>>()
    val liveEvents = MutableLiveData<List<ListShortcut>>()
    val events = MutableLiveData<List<ListUpdate.Featured>>()

    /** The contact details, whose social links the tab shows. */
    val emptyState: LiveData<ContactInfo> = contactRepository.observeContactInfo()

    init {
        viewModelScope.launch { ExploreCoroutine(this@ExploreViewModel, null).invoke(this) }
    }
}

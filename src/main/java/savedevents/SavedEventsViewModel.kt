package savedevents

import androidx.lifecycle.MutableLiveData
import app.repository.EventRepository
import base.DismissHandler
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.Pagination

/** The saved events, their count and the page links. */
class SavedEventsViewModel(val eventRepository: EventRepository) : DismissHandler() {
    @JvmField
    val savedCount = MutableLiveData<Int>()

    @JvmField
    var pagination: Pagination? = null

    val events = MutableLiveData<List<Event>>()
}

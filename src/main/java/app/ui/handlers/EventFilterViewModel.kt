package app.ui.handlers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import base.DismissHandler
import event.EventFilter
import observers.EventLiveData
import repository.EventFilterRepository

/** The filter sheet of the events filter map: it edits the filter the map searches with. */
class EventFilterViewModel(repository: EventFilterRepository) : DismissHandler() {

    val filters: LiveData<EventFilter> = repository.state.asLiveData()

    /** A filter set here becomes the map's filter. */
    @JvmField
    val filter = object : MutableLiveData<EventFilter>() {
        override fun setValue(value: EventFilter?) {
            super.setValue(value)
            repository.state.value = value ?: EventFilter()
        }
    }

    /** Closes the sheet. */
    val singleEvent = EventLiveData<Boolean>()

    /** Reset was tapped: asks before the filter is cleared. */
    val showClearButton = EventLiveData<Boolean>()

    /** Closes the sheet. */
    val showResetButton = EventLiveData<Boolean>()
}

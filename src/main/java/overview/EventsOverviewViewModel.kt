/*
 * Loads sports, event categories and country counts from the repository and turns them into one
 * flat list of headers and their content. refresh runs once at creation and can be called again.
 * The header buttons post navigation targets through an event LiveData.
 */
package overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.EventsFilterMapDirections
import app.repository.EventRepository
import base.DismissHandler
import com.mylaps.eventapp.standardcharteredhongkongmarathon2017.R
import ext.dataOrNull
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.feature.events_overview.model.MireRiaHeaderType
import observers.EventLiveData

/**
 * The events overview: sports, today's, upcoming and finished events, each under its header, and
 * the countries with their event counts.
 */
class EventsOverviewViewModel(private val eventRepository: EventRepository) : DismissHandler() {
    private val mutableItems = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>> = mutableItems

    val countries = MutableLiveData<List<CountryCount>>()

    val showEmpty: LiveData<Boolean> = items.map { it.isEmpty() }
    val showSearch = MutableLiveData(true)

    /** Where the header's buttons go. */
    val navigation = EventLiveData<NavDirections>()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            // The three fetches run one after another in this coroutine; a result with no data
            // becomes an empty list.
            val sports = eventRepository.fetchSportCounts().dataOrNull().orEmpty()
            val categories = eventRepository.fetchEventCategories().dataOrNull().orEmpty()
            countries.value = eventRepository.fetchCountryCounts().dataOrNull().orEmpty()
            // Each section adds two elements: a header, then its content as a single element. For
            // sports [a, b] and one category with events, this gives [SPORTS, [a, b], its header,
            // that category].
            mutableItems.value = buildList {
                if (sports.isNotEmpty()) addAll(listOf(MireRiaHeaderType.SPORTS, sports))
                // Categories without events are dropped. Each remaining category's name must match
                // a MireRiaHeaderType constant, or valueOf throws.
                categories.filter { it.events.isNotEmpty() }
                    .forEach { addAll(listOf(MireRiaHeaderType.valueOf(it.category.name), it)) }
            }
        }
    }

    fun onSearchClicked() {
        navigation.value = ActionOnlyNavDirections(R.id.action_events_overview_to_searchEventsFragment)
    }

    fun onChangeEventClicked() {
        navigation.value = EventsFilterMapDirections()
    }

    fun onMoreClicked() {
        navigation.value = ActionOnlyNavDirections(R.id.profile)
    }
}

package repository

import event.EventFilter
import kotlinx.coroutines.flow.MutableStateFlow

/** The filter of the events filter map, shared by the map and its filter sheet. */
class EventFilterRepository {
    val state = MutableStateFlow(EventFilter())
}

package event

import observers.EventLiveData

/** One-off events for the screen; each value reaches an observer once. */
typealias LiveEvent<T> = EventLiveData<T>

typealias SingleLiveEvent<T> = EventLiveData<T>

package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** The latest values of [first] and [second], emitted whenever either changes. */
fun <A, B> combineLatest(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> =
    MediatorLiveData<Pair<A?, B?>>().apply {
        addSource(first) { value = it to second.value }
        addSource(second) { value = first.value to it }
    }

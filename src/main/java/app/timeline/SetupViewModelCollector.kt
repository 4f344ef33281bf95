package app.timeline

import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * Submits the items built from [stateArg] to the fragment's list adapter,
 * holding the fragment's setup mutex while doing so.
 */
suspend fun setupViewModelCollector(fragment: TimelineFragment, stateArg: FollowingState) {
    val mutex = fragment.setupMutex
    // Suspends until the mutex is free, so adapter submissions never overlap.
    mutex.lock()
    try {
        // A null adapter skips the submit, but the mutex is still released.
        fragment.listAdapter?.submit(stateArg.buildItems())
    } finally {
        mutex.unlock()
    }
}

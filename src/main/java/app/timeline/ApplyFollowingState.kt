/*
 * A suspend function object for launching in a coroutine scope. Invoking it ignores the scope and
 * sets up the fragment's view-model collector with the given state.
 */
package app.timeline

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import kotlin.coroutines.Continuation

class ApplyFollowingState(
    private val fragment: TimelineFragment,
    private val state: FollowingState,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = setupViewModelCollector(fragment, state)
}

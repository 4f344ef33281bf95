/*
 * Starts loading the next timeline page in the view model's scope when the pagination has a next
 * link. It skips the call while an earlier load started by this instance is still active.
 */
package app.timeline

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/**
 * Loads the next page of the timeline when the pagination has a next link.
 */
class LoadNextPageAction(private val timelineFragment: TimelineFragment) : Function0<Unit> {
    private var loadJob: Job? = null

    override fun invoke() {
        // A null job or a finished job lets a new load start.
        if (loadJob?.isActive == true) return
        val viewModel = TimelineFragment.viewModelOf(timelineFragment)
        val nextUrl = viewModel.pagination?.links?.next
        if (nextUrl != null) {
            val vmScope = viewModel.viewModelScope
            val loader: suspend CoroutineScope.() -> Unit = { loadNextPage(viewModel, nextUrl) }
            loadJob = vmScope.launch(block = loader)
        }
    }
}

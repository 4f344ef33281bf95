/*
 * Loads the next page of participants when invoked, taking the next link from the view model's
 * pagination and appending the results through loadNextPage.
 */
package app.participants

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import androidx.lifecycle.viewModelScope

class LoadNextPageAction(
    private val fragment: FindParticipantsFragment
) : () -> Unit {
    private var loadJob: Job? = null

    override fun invoke() {
        // Ignores calls while a previous page load is still running, so repeated calls don't fetch
        // the same page twice.
        if (loadJob?.isActive == true) return
        // No pagination yet, or no next link, means there is nothing more to load.
        val nextPageUrl = fragment.viewModel.pagination?.links?.next ?: return
        loadJob = fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.loadNextPage(nextPageUrl)
        }
    }
}

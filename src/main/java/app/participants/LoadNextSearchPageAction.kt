/*
 * Loads the next page of participant search results when invoked. Without a next link it does
 * nothing; otherwise it launches the load in the view model's scope.
 */
package app.participants

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment

class LoadNextSearchPageAction(
    private val fragment: SearchParticipantsFragment
) : () -> Unit {
    override fun invoke() {
        val nextPageUrl = fragment.viewModel.pagination?.links?.next ?: return
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.loadNextPage(nextPageUrl)
        }
    }
}

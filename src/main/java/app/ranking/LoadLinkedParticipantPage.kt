package app.ranking

import ext.dataOrNull
import kotlinx.coroutines.delay
import app.navigation.clearItems

suspend fun RankingViewModel.loadLinkedParticipantPage(pageUrl: String) {
    // Load the linked participant page
    val pagedCollection = rankingRepository.fetchPage(pageUrl)
        .dataOrNull()

    // A failed page load leaves the cursors and the list unchanged.
    pagedCollection?.let {
        // Update linked cursors for pagination
        previousPageUrl = it.pagination?.links?.previous
        nextPageUrl = it.pagination?.links?.next

        // Clear the list, then add the new participants
        _participants.clearItems()
        // After the clear, an append with replace set to false yields only this page.
        mergeParticipants(participants = it.items, prepend = false, replace = false)
        delay(500)
        // This is set only after the half-second delay that follows the list update.
        _searching.value = true
    }
}

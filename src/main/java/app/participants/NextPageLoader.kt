/*
 * Fetches the next participant page for a query and appends it, returning early when no data comes
 * back.
 */
package app.participants

import ext.dataOrNull

internal suspend fun SearchParticipantsViewModel.loadNextPage(query: String?) {
    val page = participantsRepository.getNextPage(query).dataOrNull() ?: return

    appendPage(page)
}

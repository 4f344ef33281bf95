package app.timeline

import ext.dataOrNull
import nu.veldezo.event_core.data.model.ListUpdate

/**
 * Sets LiveData values directly, so it must be called on the main thread.
 */
internal suspend fun loadNextPage(viewModel: TimelineViewModel, nextUrl: String) {
    viewModel.run {
        // Fetch the next page
        val data = timelineRepository.fetchNextPage(nextUrl).dataOrNull ?: return

        // Update the pagination
        pagination = data.pagination

        val newUpdates = data.updates

        // Append the new updates to the current timeline
        val current = timeline.value ?: return
        val newList = ArrayList<ListUpdate>().apply {
            addAll(current.updates)
            addAll(newUpdates)
        }

        timelineMutable.value = current.copy(updates = newList)
    }
}

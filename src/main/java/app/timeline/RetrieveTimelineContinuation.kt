/*
 * Keeps a TimelineViewModel so that a suspending load call runs retrieveTimeline.
 */
package app.timeline

/**
 * Resumes [TimelineViewModel.retrieveTimeline].
 */
internal class RetrieveTimelineContinuation(
    private val viewModel: TimelineViewModel,
) {
    suspend fun load() = viewModel.retrieveTimeline()
}

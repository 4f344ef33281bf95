/*
 * Keeps a TimelineViewModel so that a suspending load call runs its refreshUserData.
 */
package app.timeline

/**
 * Resumes [TimelineViewModel.retrieveProfileAndFollowed].
 */
internal class RetrieveProfileContinuation(
    private val viewModel: TimelineViewModel,
) {
    suspend fun load() = viewModel.refreshUserData()
}

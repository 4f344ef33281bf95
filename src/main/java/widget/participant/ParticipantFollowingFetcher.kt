package widget.participant

import ext.dataOrNull

/**
 * addAction and removeAction bracket the fetch. dataOrNull keeps a failed result from skipping
 * removeAction.
 */
internal suspend fun ParticipantWidgetViewModel.fetchFollowing(userId: Long) {
    // Start refreshing
    addAction()

    // Fetch up-to-date following participants
    participantsRepository.retrieveFollowing(userId).dataOrNull()

    // Stop refreshing
    removeAction()
}

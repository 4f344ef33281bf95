package app.timeline

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile

/**
 * Snapshot of the user's profile and the participants they follow, used by
 * [buildItems] to assemble the following-screen feed.
 *
 * @param profile The active user's [Profile], or `null` when not yet loaded.
 * @param following The participants the user follows.
 */
data class FollowingState(
    val profile: Profile?,
    val following: List<Participant>,
) {
    /**
     * Assemble the following-screen feed items.
     *
     * The user's own [Profile] — with their followed [Participant] row swapped in if
     * available — is placed first; the remaining following participants
     * follow.
     *
     * @return List of feed items; without the profile when it is not yet loaded.
     */
    fun buildItems(): List<Any?> {
        val participants = following.toMutableList()
        // Matches by participant id; with no profile or profile participant, nothing matches.
        val profileParticipant = participants.find { profile?.participant?.id == it.id }

        profileParticipant?.let {
            // Removing the match keeps the user from appearing twice, e.g. following [A, B, C]
            // with profile B gives [profile(B), A, C].
            participants.remove(it)
        }

        val currentProfile = if (profileParticipant != null) {
            // The followed row replaces the profile's own participant.
            profile?.copy(
                participant = profileParticipant,
            )
        } else {
            profile
        }

        // listOfNotNull drops a null profile and any null participant entries.
        return listOfNotNull(currentProfile, *participants.toTypedArray())
    }
}

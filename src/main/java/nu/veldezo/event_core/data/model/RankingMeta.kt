package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Both fields may be null, and the JSON names are linked_participant and linked_participant_link.
 */
@JsonClass(generateAdapter = true)
public data class RankingMeta(
    val linkedParticipant: Participant?,
    val linkedParticipantLink: String?
) {
    // The string form uses the JSON field names
    override fun toString(): String =
        "RankingMeta(linked_participant=$linkedParticipant, linked_participant_link=$linkedParticipantLink)"
}

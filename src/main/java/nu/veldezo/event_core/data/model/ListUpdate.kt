/*
 * Holds the kinds of timeline update, each read through its own generated JSON class. Featured is
 * also the item type of the explore tab's featured list.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/** An entry of the timeline's updates, told apart by its `type` in JSON. */
sealed class ListUpdate {
    @JsonClass(generateAdapter = true)
    data class Featured(val id: Long, val title: String, val text: String?, val imageUrl: String?, val date: ZonedDateTime?) : ListUpdate()

    @JsonClass(generateAdapter = true)
    data class General(val id: Long, val title: String, val text: String?, val date: ZonedDateTime?) : ListUpdate()

    /**
     * Started and finished updates carry the whole Participant, not just an id, along with a
     * nullable date.
     */
    @JsonClass(generateAdapter = true)
    data class ParticipantStarted(val participant: Participant, val date: ZonedDateTime?) : ListUpdate()

    @JsonClass(generateAdapter = true)
    data class ParticipantFinished(val participant: Participant, val date: ZonedDateTime?) : ListUpdate()

    @JsonClass(generateAdapter = true)
    data class Selfie(val id: Long, val imageUrl: String, val title: String?, val date: ZonedDateTime?) : ListUpdate()

    /**
     * Partners is the only kind without a date; it holds the event's sponsors.
     */
    @JsonClass(generateAdapter = true)
    data class Partners(val sponsors: List<Sponsor>) : ListUpdate()
}

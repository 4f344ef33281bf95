/*
 * Models the notification centre's entries as five subclasses that share id, title, message, date
 * and read through the abstract members, so a list can sort or mark entries without knowing their
 * kind. The three participant kinds carry the Participant, Article carries only the article's id,
 * and OfficialResults carries nothing extra. Because date is non-null in every subclass, JSON
 * without a date fails to parse.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/** A notification of the notification centre; its `type` picks the kind. */
sealed class Notification {
    abstract val id: Long
    abstract val title: String?
    abstract val message: String?
    abstract val date: ZonedDateTime
    /**
     * Every subclass defaults this to false when the JSON omits it.
     */
    abstract val read: Boolean

    @JsonClass(generateAdapter = true)
    data class ParticipantPassed(
        override val id: Long,
        override val title: String?,
        override val message: String?,
        override val date: ZonedDateTime,
        override val read: Boolean = false,
        val participant: Participant,
    ) : Notification()

    @JsonClass(generateAdapter = true)
    data class ParticipantStarted(
        override val id: Long,
        override val title: String?,
        override val message: String?,
        override val date: ZonedDateTime,
        override val read: Boolean = false,
        val participant: Participant,
    ) : Notification()

    @JsonClass(generateAdapter = true)
    data class ParticipantFinished(
        override val id: Long,
        override val title: String?,
        override val message: String?,
        override val date: ZonedDateTime,
        override val read: Boolean = false,
        val participant: Participant,
    ) : Notification()

    /**
     * articleId comes from article_id and is separate from the notification's own id.
     */
    @JsonClass(generateAdapter = true)
    data class Article(
        override val id: Long,
        override val title: String?,
        override val message: String?,
        override val date: ZonedDateTime,
        override val read: Boolean = false,
        @Json(name = "article_id") val articleId: Long,
    ) : Notification()

    @JsonClass(generateAdapter = true)
    data class OfficialResults(
        override val id: Long,
        override val title: String?,
        override val message: String?,
        override val date: ZonedDateTime,
        override val read: Boolean = false,
    ) : Notification()
}

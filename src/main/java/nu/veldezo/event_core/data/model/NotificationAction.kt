/*
 * Writes each action to a Parcel as an int tag followed by its ids, and CREATOR reads the tag back
 * to choose the subclass, so the action can be carried in a Parcelable extra.
 */
package nu.veldezo.event_core.data.model

import android.os.Parcel
import android.os.Parcelable

/** What a tapped push message opens in the event's screens. */
sealed class NotificationAction : Parcelable {
    class LiveTracking(@JvmField val participantId: Long, @JvmField val raceId: Long) : NotificationAction()
    class ParticipantResult(@JvmField val participantId: Long) : NotificationAction()
    class Article(@JvmField val articleId: Long) : NotificationAction()
    object OfficialResults : NotificationAction()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The tags 0 to 3 and the order of the longs must match createFromParcel; LiveTracking
        // writes participantId before raceId.
        when (this) {
            is LiveTracking -> dest.apply { writeInt(0); writeLong(participantId); writeLong(raceId) }
            is ParticipantResult -> dest.apply { writeInt(1); writeLong(participantId) }
            is Article -> dest.apply { writeInt(2); writeLong(articleId) }
            OfficialResults -> dest.writeInt(3)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationAction> {
            // Reads follow the write order, so for tag 0 the first long is participantId. Any tag
            // other than 0, 1 or 2 is read as OfficialResults.
            override fun createFromParcel(source: Parcel): NotificationAction = when (source.readInt()) {
                0 -> LiveTracking(source.readLong(), source.readLong())
                1 -> ParticipantResult(source.readLong())
                2 -> Article(source.readLong())
                else -> OfficialResults
            }

            override fun newArray(size: Int) = arrayOfNulls<NotificationAction>(size)
        }
    }
}

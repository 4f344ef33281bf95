/*
 * Represents a point of interest read from JSON, placed on a map as a LatLng and passed between
 * screens as a Parcelable written and read by hand. formatDistance measures the straight-line
 * distance to it from a given location.
 */
package nu.veldezo.event_core.data.model

import android.content.Context
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass
import navigation.formatDistance

/** A point of interest on a race's map. */
@JsonClass(generateAdapter = true)
data class Poi(
    val title: String,
    val icon: PoiIcon?,
    val subtitle: String,
    val latitude: Double,
    val longitude: Double,
) : Parcelable {
    val latLng get() = LatLng(latitude, longitude)

    /** The distance from [location] to this point. */
    fun formatDistance(context: Context, location: LatLng): String {
        val meters = FloatArray(1)
        // distanceBetween writes the distance in metres into the array's first element.
        Location.distanceBetween(location.latitude, location.longitude, latitude, longitude, meters)
        return meters[0].toDouble().formatDistance(context, withUnit = true)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The icon is written as its enum name, or as null when absent; the read side turns the
        // name back into a value with PoiIcon.valueOf.
        dest.writeString(icon?.name)
        dest.writeString(subtitle)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Poi> {
            // Fields are read in the order they were written; title and subtitle are non-null when
            // written, so the !! holds for parcels written by this class.
            override fun createFromParcel(source: Parcel) = Poi(
                source.readString()!!, source.readString()?.let { PoiIcon.valueOf(it) }, source.readString()!!,
                source.readDouble(), source.readDouble()
            )

            override fun newArray(size: Int) = arrayOfNulls<Poi>(size)
        }
    }
}

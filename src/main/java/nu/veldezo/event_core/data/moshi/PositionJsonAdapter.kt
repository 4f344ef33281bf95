/*
 * Converts coordinate arrays to and from Position values for Moshi. Reading collects every number
 * in the array and requires at least two. The first number is passed to Position as latitude, the
 * second as longitude and an optional third as altitude. Writing emits the same order, and a null
 * value is written as JSON null.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import geojson.Position
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import kotlin.collections.getOrNull

class PositionJsonAdapter : JsonAdapter<Position>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Position {
        val coordinates = mutableListOf<Double>()

        reader.beginArray()
        while (reader.hasNext()) {
            coordinates.add(reader.nextDouble())
        }
        reader.endArray()

        // For example, [1.0] fails here, while [1.0, 2.0, 3.0, 4.0] passes and its fourth value is
        // dropped.
        if (coordinates.size < 2) {
            throw JsonDataException("Coordinates must have at least two values, missing values at ${reader.path}")
        }

        val latitude = coordinates[0]
        val longitude = coordinates[1]
        val altitude = coordinates.getOrNull(2)

        return Position(latitude, longitude, altitude)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Position?) {
        if (value != null) {
            writer.beginArray()
            writer.apply {
                value(value.latitude)
                value(value.longitude)
                // The third coordinate is only written when present
                value.altitude?.let { value(it) }
            }
            writer.endArray()
        } else {
            writer.nullValue()
        }
    }
}

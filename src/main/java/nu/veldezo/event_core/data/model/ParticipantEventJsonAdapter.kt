/*
 * Converts ParticipantEvent to and from JSON objects keyed "id" and "name". Reading walks the
 * object's keys, decodes each known key through a delegate adapter taken from Moshi and skips
 * unknown keys. The event is built only after the object closes, so both keys must be present.
 * Writing always emits both keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParticipantEventJsonAdapter(moshi: Moshi) : JsonAdapter<ParticipantEvent>() {
    /**
     * selectName returns a key's index in this list (0 for "id", 1 for "name"), or -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "id"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name"
        )

    override fun fromJson(reader: JsonReader): ParticipantEvent {
        var id: Long? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected here rather than stored; if a key repeats, the later
                // value overwrites the earlier one.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                -1 -> {
                    // Drops both the unrecognised key and its value so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its variable null, which throws missingProperty instead
        // of building a partial event.
        return ParticipantEvent(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ParticipantEvent?) {
        if (value == null) {
            // Null values are refused here; a nullSafe wrapper writes JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParticipantEvent)"
}

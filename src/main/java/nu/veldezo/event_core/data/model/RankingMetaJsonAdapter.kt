/*
 * Converts RankingMeta to and from a JSON object with the optional keys linked_participant and
 * linked_participant_link. Both values are nullable, so fromJson needs no mask and no defaults
 * constructor: a missing key and an explicit null both leave the property null. Nested
 * participants are handled by whatever Participant adapter the Moshi instance supplies.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RankingMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RankingMeta>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("linked_participant", "linked_participant_link")

    private val participantAdapter: JsonAdapter<Participant?> =
        moshi.adapter(Participant::class.java, emptySet(), "linked_participant")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "linked_participant_link")

    override fun fromJson(reader: JsonReader): RankingMeta {
        var linkedParticipant: Participant? = null
        var linkedParticipantLink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, so extra fields do not break
            // parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> linkedParticipant = participantAdapter.fromJson(reader)
                1 -> linkedParticipantLink = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return RankingMeta(
            linkedParticipant = linkedParticipant,
            linkedParticipantLink = linkedParticipantLink
        )
    }

    /**
     * A null RankingMeta is rejected, but null properties are handed to the value adapters as
     * null.
     */
    override fun toJson(writer: JsonWriter, value: RankingMeta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("linked_participant")
        participantAdapter.toJson(writer, value.linkedParticipant)
        writer.name("linked_participant_link")
        stringAdapter.toJson(writer, value.linkedParticipantLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RankingMeta)"
}

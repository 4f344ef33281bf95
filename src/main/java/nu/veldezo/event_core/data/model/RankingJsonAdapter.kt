/*
 * Converts Ranking objects to and from JSON objects with the keys id, name, race_id and
 * filterable, using a Moshi adapter for each value type. fromJson reads the keys in any order and
 * records in a bit mask whether the defaulted parameter, filterable, appeared. It then builds the
 * object with the plain constructor, or, when filterable was absent, with a defaults constructor
 * that it finds by reflection and caches. toJson writes all four keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.nullsafe.b_2
import java.lang.reflect.Constructor

class RankingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Ranking>() {

    /**
     * Option indexes 0 to 3 are the branches of the when in fromJson, so this order and those
     * branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "race_id", "filterable")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "filterable")

    @Volatile
    private var constructorRef: Constructor<Ranking>? = null

    override fun fromJson(reader: JsonReader): Ranking {
        var id: Long? = null
        var name: String? = null
        var raceId: Long? = null
        // The false is only a placeholder: when filterable is absent its mask bit stays set, and
        // the constructor uses the declared default instead of this value.
        var filterable: Boolean? = false
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws the b_2.n result at once; a key that never appears
                // leaves the variable null and fails later with the b_2.g result.
                0 -> id = longAdapter.fromJson(reader) ?: throw b_2.n("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw b_2.n("name", "name", reader)
                2 -> raceId = longAdapter.fromJson(reader) ?: throw b_2.n("race_id", "race_id", reader)
                3 -> { filterable = booleanAdapter.fromJson(reader) ?: throw b_2.n("filterable", "filterable", reader); mask = mask and 8.inv() }
            }
        }
        reader.endObject()

        // Only bit 3 (value 8) is tracked: -1 and not 8 gives -9, meaning filterable was read and
        // every argument is known.
        return if (mask == -9) {
            Ranking(
                id = id ?: throw b_2.g("id", "id", reader),
                name = name ?: throw b_2.g("name", "name", reader),
                raceId = raceId ?: throw b_2.g("race_id", "race_id", reader),
                filterable = filterable!!
            )
        } else {
            val ctor = constructorRef ?: Ranking::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                b_2.c
            ).also { constructorRef = it }
            ctor.newInstance(
                id ?: throw b_2.g("id", "id", reader),
                name ?: throw b_2.g("name", "name", reader),
                raceId ?: throw b_2.g("race_id", "race_id", reader),
                filterable,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Ranking?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("race_id")
        longAdapter.toJson(writer, value.raceId)
        writer.name("filterable")
        booleanAdapter.toJson(writer, value.filterable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Ranking)"
}

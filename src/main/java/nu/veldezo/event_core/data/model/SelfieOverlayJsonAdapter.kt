/*
 * Converts SelfieOverlay to and from JSON with the keys id, name, image_url and dynamic. fromJson
 * accepts the keys in any order, skips unknown ones, and requires non-null id, name and image_url.
 * When dynamic is present it calls the constructor directly. When dynamic is absent it falls back
 * to a cached reflective constructor that applies the false default. toJson writes all four keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.nullsafe.b_2
import java.lang.reflect.Constructor

class SelfieOverlayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelfieOverlay>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "image_url", "dynamic")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Shared by name and image_url, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "dynamic")

    @Volatile
    private var constructorRef: Constructor<SelfieOverlay>? = null

    override fun fromJson(reader: JsonReader): SelfieOverlay {
        var id: Long? = null
        var name: String? = null
        var imageUrl: String? = null
        var dynamic: Boolean? = false
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Null values throw at once with the b_2.n result, whereas absent keys are only
                // detected after the loop, with the b_2.g result.
                0 -> id = longAdapter.fromJson(reader) ?: throw b_2.n("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw b_2.n("name", "name", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw b_2.n("image_url", "image_url", reader)
                // Clearing bit 3 (value 8) records that dynamic came from the JSON, so the mask
                // becomes -9.
                3 -> { dynamic = booleanAdapter.fromJson(reader) ?: throw b_2.n("dynamic_", "dynamic", reader); mask = mask and 8.inv() }
            }
        }
        reader.endObject()

        // Example: {"id":1,"name":"a","image_url":"u"} leaves the mask at -1 and takes the else
        // branch; adding "dynamic":true gives -9 and the direct call.
        return if (mask == -9) {
            SelfieOverlay(
                id = id ?: throw b_2.g("id", "id", reader),
                name = name ?: throw b_2.g("name", "name", reader),
                imageUrl = imageUrl ?: throw b_2.g("image_url", "image_url", reader),
                dynamic = dynamic!!
            )
        } else {
            val ctor = constructorRef ?: SelfieOverlay::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                b_2.c
            ).also { constructorRef = it }
            // The arguments are id, name, imageUrl, dynamic (false when absent), the mask, and
            // null for the b_2.c parameter.
            ctor.newInstance(
                id ?: throw b_2.g("id", "id", reader),
                name ?: throw b_2.g("name", "name", reader),
                imageUrl ?: throw b_2.g("image_url", "image_url", reader),
                dynamic,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SelfieOverlay?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("dynamic")
        booleanAdapter.toJson(writer, value.dynamic)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelfieOverlay)"
}

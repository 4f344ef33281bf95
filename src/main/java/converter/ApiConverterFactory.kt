/*
 * Gives Retrofit a body converter that steps through the envelopes with a streaming JsonReader and
 * parses the innermost data with Moshi's adapter for the target type.
 */
package converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads response bodies wrapped in [envelopeDepth] nested `{"data": ...}` objects.
 */
class ApiConverterFactory(private val moshi: Moshi, private val envelopeDepth: Int) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = moshi.adapter<Any>(type)
        // body.use closes the response body even when parsing throws.
        return Converter<ResponseBody, Any?> { body ->
            body.use { read(JsonReader.of(it.source()), adapter, envelopeDepth) }
        }
    }

    /**
     * For example, depth 2 on {"data":{"meta":1,"data":[1]}} skips meta and returns [1]. An
     * envelope without a data key gives null, and with repeated data keys the last one wins.
     */
    private fun read(reader: JsonReader, adapter: JsonAdapter<Any>, depth: Int): Any? {
        if (depth == 0) return adapter.fromJson(reader)
        var value: Any? = null
        // Throws if the value at this level is not a JSON object.
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == "data") value = read(reader, adapter, depth - 1) else reader.skipValue()
        }
        reader.endObject()
        return value
    }
}

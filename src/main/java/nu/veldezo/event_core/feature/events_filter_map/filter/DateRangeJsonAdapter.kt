/*
 * Reads and writes DateRange as a JSON object with start, end and isPreset keys, for Moshi.
 * fromJson matches names through the prebuilt options and tracks in a bit mask which defaulted
 * fields appeared. It then calls the primary constructor, or, when some were absent, the Kotlin
 * defaults constructor found by reflection and cached in constructorRef. toJson always writes all
 * three keys, writing end through its adapter even when it is null.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class DateRangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DateRange>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "isPreset")

  private val startAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

  private val endAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "end")

  private val isPresetAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPreset")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DateRange>? = null

  override fun fromJson(reader: JsonReader): DateRange {
    var isPreset: Boolean = false
    reader.beginObject()
    // Starts with every bit set; clearing bit 1 marks end as read and clearing bit 2 marks
    // isPreset as read.
    var mask0 = -1
    var start: ZonedDateTime? = null
    var end: ZonedDateTime? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for start fails at once, whereas a missing start only fails after the whole
        // object is read.
        0 -> start = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        1 -> {
          // An explicit null end still counts as present, so the default is not applied.
          end = endAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isPreset = isPresetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPreset",
              "isPreset", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both bits cleared, -1 and ~2 and ~4 gives 0xfffffff9, meaning every defaulted field
    // came from the JSON. JSON holding only start leaves the mask at -1 and takes the reflective
    // path, so Kotlin fills end and isPreset from their defaults.
    return if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DateRange(
          start = start ?: throw Util.missingProperty("start", "start", reader),
          end = end,
          isPreset = isPreset
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          DateRange::class.java.getDeclaredConstructor(ZonedDateTime::class.java, ZonedDateTime::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it}
      localConstructor.newInstance(
          start ?: throw Util.missingProperty("start", "start", reader),
          end,
          isPreset,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DateRange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    startAdapter.toJson(writer, value_.start)
    writer.name("end")
    endAdapter.toJson(writer, value_.end)
    writer.name("isPreset")
    isPresetAdapter.toJson(writer, value_.isPreset)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DateRange").append(')') }
}

/*
 * Converts RankingPagedCollection to and from JSON with the keys pagination, ranking_meta and
 * items, delegating each value to an adapter from the shared Moshi instance. fromJson records in a
 * mask whether items appeared. It uses the plain constructor when items was present, or a cached
 * reflective defaults constructor when it was absent, so the empty-list default applies. toJson
 * writes all three keys in order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.nullsafe.b_2
import java.lang.reflect.Constructor
import nu.veldezo.shared.data.model.Pagination

class RankingPagedCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RankingPagedCollection>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("pagination", "ranking_meta", "items")

    private val paginationAdapter: JsonAdapter<Pagination?> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    private val rankingMetaAdapter: JsonAdapter<RankingMeta> =
        moshi.adapter(RankingMeta::class.java, emptySet(), "ranking_meta")

    /**
     * Built from a parameterized List<Participant> type so that each element goes through the
     * Participant adapter.
     */
    private val itemsAdapter: JsonAdapter<List<Participant>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Participant::class.java),
            emptySet(),
            "items"
        )

    @Volatile
    private var constructorRef: Constructor<RankingPagedCollection>? = null

    override fun fromJson(reader: JsonReader): RankingPagedCollection {
        var pagination: Pagination? = null
        var rankingMeta: RankingMeta? = null
        var items: List<Participant>? = null
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // pagination accepts null or absence, unlike ranking_meta and items, where an
                // explicit null throws the b_2.n result.
                0 -> pagination = paginationAdapter.fromJson(reader)
                1 -> rankingMeta = rankingMetaAdapter.fromJson(reader) ?: throw b_2.n("ranking_meta", "ranking_meta", reader)
                2 -> { items = itemsAdapter.fromJson(reader) ?: throw b_2.n("items", "items", reader); mask = mask and 4.inv() }
            }
        }
        reader.endObject()

        // Bit 2 (value 4) marks items: -1 and not 4 gives -5, so items is non-null here and the
        // cast holds.
        return if (mask == -5) {
            RankingPagedCollection(
                pagination = pagination,
                rankingMeta = rankingMeta ?: throw b_2.g("ranking_meta", "ranking_meta", reader),
                items = items as List<Participant>
            )
        } else {
            // The parameter types mirror the data class constructor, followed by the mask Int and
            // a type from b_2.c; the result is stored for later parses.
            val ctor = constructorRef ?: RankingPagedCollection::class.java.getDeclaredConstructor(
                Pagination::class.java,
                RankingMeta::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                b_2.c
            ).also { constructorRef = it }
            // With items absent, it is passed as null and its set mask bit makes the constructor
            // use emptyList instead; a missing ranking_meta still throws.
            ctor.newInstance(
                pagination,
                rankingMeta ?: throw b_2.g("ranking_meta", "ranking_meta", reader),
                items,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RankingPagedCollection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.name("ranking_meta")
        rankingMetaAdapter.toJson(writer, value.rankingMeta)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RankingPagedCollection)"
}

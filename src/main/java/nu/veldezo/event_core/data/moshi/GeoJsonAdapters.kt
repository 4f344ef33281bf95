/*
 * Provides Moshi adapters for GeoJSON. Each geometry that has coordinates is read and written by
 * CoordinatesJsonAdapter, which recurses into nested arrays to a fixed depth and hands each
 * innermost value to a Position adapter. GeometryJsonAdapter picks the concrete adapter by peeking
 * at "type" without consuming the object. The GeometryCollection and Feature adapters each build
 * their own GeometryJsonAdapter from the concrete ones, and FeatureCollection passes each item to
 * a Feature adapter. Every reader checks "type" against the expected name, skips unknown members
 * and accepts members in any order, and every writer puts "type" first.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import geojson.Feature
import geojson.FeatureCollection
import geojson.Geometry
import geojson.GeometryCollection
import geojson.LineString
import geojson.MultiLineString
import geojson.MultiPoint
import geojson.MultiPolygon
import geojson.Point
import geojson.Polygon
import geojson.Position

/**
 * Reads and writes a geometry object whose "coordinates" nest positions [depth] arrays deep.
 */
abstract class CoordinatesJsonAdapter<T : Geometry>(
    private val type: String,
    private val depth: Int,
    private val positionAdapter: JsonAdapter<Position>
) : JsonAdapter<T>() {

    /**
     * Wraps the nested lists built by readCoordinates into the geometry; each subclass casts them
     * to the depth it declared.
     */
    abstract fun create(coordinates: Any): T

    /**
     * Returns the coordinates in the same nesting that create expects, for use by
     * writeCoordinates.
     */
    abstract fun coordinatesOf(value: T): Any

    override fun fromJson(reader: JsonReader): T {
        // "type" may come before or after "coordinates"; both are handled in one pass, and the
        // geometry is built only once the object ends.
        var coordinates: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "type" -> checkType(reader, type)
                "coordinates" -> coordinates = readCoordinates(reader, depth)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Only an absent "coordinates" member reaches this throw, because readCoordinates never
        // returns null.
        return create(coordinates ?: throw JsonDataException("Required value 'coordinates' missing at ${reader.path}"))
    }

    /**
     * Recurses one array level per depth step; e.g. at depth 2 (Polygon), [[p, p], [p]] becomes a
     * list of two lists of positions. Empty arrays give empty lists at any level.
     */
    private fun readCoordinates(reader: JsonReader, depth: Int): Any {
        // At depth 0 the current value is a single position.
        if (depth == 0) return positionAdapter.fromJson(reader) ?: throw JsonDataException("Null position at ${reader.path}")
        val list = mutableListOf<Any>()
        reader.beginArray()
        while (reader.hasNext()) list.add(readCoordinates(reader, depth - 1))
        reader.endArray()
        return list
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type").value(type)
        writer.name("coordinates")
        writeCoordinates(writer, coordinatesOf(value), depth)
        writer.endObject()
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeCoordinates(writer: JsonWriter, coordinates: Any, depth: Int) {
        if (depth == 0) return positionAdapter.toJson(writer, coordinates as Position)
        writer.beginArray()
        (coordinates as List<Any>).forEach { writeCoordinates(writer, it, depth - 1) }
        writer.endArray()
    }
}

/**
 * Depth 0: the coordinates are a single position.
 */
@Suppress("UNCHECKED_CAST")
class PointJsonAdapter(position: JsonAdapter<Position>) : CoordinatesJsonAdapter<Point>("Point", 0, position) {
    override fun create(coordinates: Any) = Point(coordinates as Position)
    override fun coordinatesOf(value: Point): Any = value.coordinates
}

/**
 * Depth 1: a list of positions.
 */
@Suppress("UNCHECKED_CAST")
class LineStringJsonAdapter(position: JsonAdapter<Position>) : CoordinatesJsonAdapter<LineString>("LineString", 1, position) {
    override fun create(coordinates: Any) = LineString(coordinates as List<Position>)
    override fun coordinatesOf(value: LineString): Any = value.coordinates
}

/**
 * Depth 2: a list of rings, each a list of positions.
 */
@Suppress("UNCHECKED_CAST")
class PolygonJsonAdapter(position: JsonAdapter<Position>) : CoordinatesJsonAdapter<Polygon>("Polygon", 2, position) {
    override fun create(coordinates: Any) = Polygon(coordinates as List<List<Position>>)
    override fun coordinatesOf(value: Polygon): Any = value.coordinates
}

/**
 * Depth 1, the same as LineString, but under its own type name.
 */
@Suppress("UNCHECKED_CAST")
class MultiPointJsonAdapter(position: JsonAdapter<Position>) : CoordinatesJsonAdapter<MultiPoint>("MultiPoint", 1, position) {
    override fun create(coordinates: Any) = MultiPoint(coordinates as List<Position>)
    override fun coordinatesOf(value: MultiPoint): Any = value.coordinates
}

/**
 * Depth 2: a list of lines.
 */
@Suppress("UNCHECKED_CAST")
class MultiLineStringJsonAdapter(position: JsonAdapter<Position>) : CoordinatesJsonAdapter<MultiLineString>("MultiLineString", 2, position) {
    override fun create(coordinates: Any) = MultiLineString(coordinates as List<List<Position>>)
    override fun coordinatesOf(value: MultiLineString): Any = value.coordinates
}

/**
 * Depth 3: a list of polygons, each a list of rings.
 */
@Suppress("UNCHECKED_CAST")
class MultiPolygonJsonAdapter(position: JsonAdapter<Position>) : CoordinatesJsonAdapter<MultiPolygon>("MultiPolygon", 3, position) {
    override fun create(coordinates: Any) = MultiPolygon(coordinates as List<List<List<Position>>>)
    override fun coordinatesOf(value: MultiPolygon): Any = value.coordinates
}

/**
 * Picks the adapter of a geometry by its "type" member, read ahead without consuming the object.
 */
class GeometryJsonAdapter(private val adapters: List<JsonAdapter<out Geometry>>) : JsonAdapter<Geometry>() {
    /**
     * Maps type names to adapters. It is filled from the constructor list, and register can add or
     * replace entries afterwards.
     */
    private val byType = mutableMapOf<String, JsonAdapter<out Geometry>>()

    /**
     * Returns this adapter so registration can be chained at construction, as
     * GeometryCollectionJsonAdapter does.
     */
    fun register(type: String, adapter: JsonAdapter<out Geometry>) = apply { byType[type] = adapter }

    init {
        // Names are paired with adapters by position, and zip stops at the shorter list; e.g. a
        // list of six adapters leaves GeometryCollection unregistered until register adds it.
        listOf("Point", "LineString", "Polygon", "MultiPoint", "MultiLineString", "MultiPolygon", "GeometryCollection")
            .zip(adapters).forEach { (type, adapter) -> byType[type] = adapter }
    }

    override fun fromJson(reader: JsonReader): Geometry? {
        // A JSON null gives a null geometry.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // peekJson reads ahead on a separate reader, so the whole object, type included, is still
        // available to the chosen adapter; use closes the peek reader.
        val type = reader.peekJson().use { peek ->
            var found: String? = null
            peek.beginObject()
            // Every member is scanned, so type may appear anywhere; if it appears more than once,
            // the last value wins.
            while (peek.hasNext()) if (peek.nextName() == "type") found = peek.nextString() else peek.skipValue()
            found
        }
        // A missing type leaves null, which matches no key and so fails like an unknown type.
        val adapter = byType[type] ?: throw JsonDataException("Unknown geometry type $type at ${reader.path}")
        return adapter.fromJson(reader)
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value: Geometry?) {
        // The adapter is chosen by the geometry's own type name; getValue throws
        // NoSuchElementException when no adapter is registered for that name.
        if (value == null) writer.nullValue() else (byType.getValue(value.type) as JsonAdapter<Geometry>).toJson(writer, value)
    }
}

/**
 * Shared by every reader in this file: it consumes the type value and fails on any name other than
 * the expected one.
 */
private fun checkType(reader: JsonReader, expected: String) {
    val type = reader.nextString()
    if (type != expected) throw JsonDataException("Expected type $expected but was $type at ${reader.path}")
}

class GeometryCollectionJsonAdapter(
    point: JsonAdapter<Point>,
    lineString: JsonAdapter<LineString>,
    polygon: JsonAdapter<Polygon>,
    multiPoint: JsonAdapter<MultiPoint>,
    multiLineString: JsonAdapter<MultiLineString>,
    multiPolygon: JsonAdapter<MultiPolygon>,
) : JsonAdapter<GeometryCollection>() {
    /**
     * Builds its own dispatcher over the six simple geometries and registers itself, so a
     * collection may contain collections. The reference is stored during initialization and used
     * only when reading or writing.
     */
    private val geometryAdapter = GeometryJsonAdapter(listOf(point, lineString, polygon, multiPoint, multiLineString, multiPolygon))
        .register("GeometryCollection", this)

    /**
     * Each geometry is read through the dispatcher, and a null entry in the array fails.
     */
    override fun fromJson(reader: JsonReader) =
        GeometryCollection(readMembers(reader, "GeometryCollection", "geometries", geometryAdapter))

    /**
     * A null collection makes value?.geometries null, which writeMembers rejects.
     */
    override fun toJson(writer: JsonWriter, value: GeometryCollection?) =
        writeMembers(writer, "GeometryCollection", "geometries", value?.geometries, geometryAdapter)
}

class FeatureJsonAdapter(
    private val anyAdapter: JsonAdapter<Any>,
    point: JsonAdapter<Point>,
    lineString: JsonAdapter<LineString>,
    polygon: JsonAdapter<Polygon>,
    multiPoint: JsonAdapter<MultiPoint>,
    multiLineString: JsonAdapter<MultiLineString>,
    multiPolygon: JsonAdapter<MultiPolygon>,
    geometryCollection: JsonAdapter<GeometryCollection>,
) : JsonAdapter<Feature>() {
    /**
     * Unlike the collection adapter's dispatcher, this one is given all seven adapters in
     * constructor order, so the init block registers GeometryCollection too.
     */
    private val geometryAdapter =
        GeometryJsonAdapter(listOf(point, lineString, polygon, multiPoint, multiLineString, multiPolygon, geometryCollection))

    override fun fromJson(reader: JsonReader): Feature {
        // id and properties are read as untyped values through anyAdapter; geometry may be a JSON
        // null, leaving it null.
        var id: Any? = null
        var geometry: Geometry? = null
        var properties: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "type" -> checkType(reader, "Feature")
                "id" -> id = anyAdapter.fromJson(reader)
                "geometry" -> geometry = geometryAdapter.fromJson(reader)
                "properties" -> properties = anyAdapter.fromJson(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return Feature(id, geometry, properties)
    }

    override fun toJson(writer: JsonWriter, value: Feature?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type").value("Feature")
        // An absent id is left out entirely, while properties is always written, as null when
        // absent.
        if (value.id != null) anyAdapter.toJson(writer.name("id"), value.id)
        // The geometry dispatcher writes a null geometry as a JSON null.
        geometryAdapter.toJson(writer.name("geometry"), value.geometry)
        writer.name("properties")
        if (value.properties == null) writer.nullValue() else anyAdapter.toJson(writer, value.properties)
        writer.endObject()
    }
}

/**
 * Each feature is read and written through featureAdapter, and a null item fails on reading.
 */
class FeatureCollectionJsonAdapter(private val featureAdapter: JsonAdapter<Feature>) : JsonAdapter<FeatureCollection>() {
    override fun fromJson(reader: JsonReader) =
        FeatureCollection(readMembers(reader, "FeatureCollection", "features", featureAdapter))

    override fun toJson(writer: JsonWriter, value: FeatureCollection?) =
        writeMembers(writer, "FeatureCollection", "features", value?.features, featureAdapter)
}

/**
 * Reads an object of [type] whose member [name] is an array of non-null items.
 */
private fun <T : Any> readMembers(reader: JsonReader, type: String, name: String, itemAdapter: JsonAdapter<T>): List<T> {
    // Items build up across occurrences of the member, so a repeated array member appends rather
    // than replaces; a missing member gives an empty list.
    val items = mutableListOf<T>()
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.nextName()) {
            "type" -> checkType(reader, type)
            name -> {
                reader.beginArray()
                while (reader.hasNext()) items.add(itemAdapter.fromJson(reader) ?: throw JsonDataException("Null item at ${reader.path}"))
                reader.endArray()
            }
            else -> reader.skipValue()
        }
    }
    reader.endObject()
    return items
}

/**
 * Writes type and then the array; each item goes through itemAdapter, so how a null item is
 * handled depends on that adapter.
 */
private fun <T> writeMembers(writer: JsonWriter, type: String, name: String, items: List<T>?, itemAdapter: JsonAdapter<T>) {
    if (items == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("type").value(type)
    writer.name(name).beginArray()
    items.forEach { itemAdapter.toJson(writer, it) }
    writer.endArray()
    writer.endObject()
}

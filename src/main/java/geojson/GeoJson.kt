package geojson

/** A position as the API sends it: latitude, longitude and an optional altitude. */
data class Position(val latitude: Double, val longitude: Double, val altitude: Double? = null)

/** A GeoJSON geometry; [type] is its "type" member. */
sealed class Geometry(val type: String)

data class Point(val coordinates: Position) : Geometry("Point")

data class LineString(val coordinates: List<Position>) : Geometry("LineString")

data class Polygon(val coordinates: List<List<Position>>) : Geometry("Polygon")

data class MultiPoint(val coordinates: List<Position>) : Geometry("MultiPoint")

data class MultiLineString(val coordinates: List<List<Position>>) : Geometry("MultiLineString")

data class MultiPolygon(val coordinates: List<List<List<Position>>>) : Geometry("MultiPolygon")

data class GeometryCollection(val geometries: List<Geometry>) : Geometry("GeometryCollection")

data class Feature(val id: Any?, val geometry: Geometry?, val properties: Any?)

data class FeatureCollection(val features: List<Feature>)

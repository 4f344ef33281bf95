/*
 * Supplies Moshi adapters for the GeoJSON model types. Each compound adapter is built from child
 * adapters requested back from the same Moshi instance. This means Feature and FeatureCollection
 * resolve their nested geometries and positions through that instance's factory chain. They reach
 * this factory's adapters unless another factory claims a type first.
 */
package data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import geojson.Feature
import geojson.FeatureCollection
import geojson.GeometryCollection
import geojson.LineString
import geojson.MultiLineString
import geojson.MultiPoint
import geojson.MultiPolygon
import geojson.Point
import geojson.Polygon
import geojson.Position

import java.lang.reflect.Type

import nu.veldezo.event_core.data.moshi.FeatureCollectionJsonAdapter
import nu.veldezo.event_core.data.moshi.FeatureJsonAdapter
import nu.veldezo.event_core.data.moshi.GeometryCollectionJsonAdapter
import nu.veldezo.event_core.data.moshi.LineStringJsonAdapter
import nu.veldezo.event_core.data.moshi.MultiLineStringJsonAdapter
import nu.veldezo.event_core.data.moshi.MultiPointJsonAdapter
import nu.veldezo.event_core.data.moshi.MultiPolygonJsonAdapter
import nu.veldezo.event_core.data.moshi.PointJsonAdapter
import nu.veldezo.event_core.data.moshi.PolygonJsonAdapter
import nu.veldezo.event_core.data.moshi.PositionJsonAdapter

public class GeoJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Matches the exact Class only, ignoring annotations. Any other type, including
        // parameterized ones, yields null so Moshi tries other factories; nullSafe() is applied to every
        // non-null adapter.
        return when (type) {
            Position::class.java -> PositionJsonAdapter()
            // Each single geometry type gets only a Position adapter. When that adapter comes from
            // this factory, it is already wrapped with nullSafe.
            Point::class.java -> PointJsonAdapter(moshi.adapter(Position::class.java))
            LineString::class.java -> LineStringJsonAdapter(moshi.adapter(Position::class.java))
            Polygon::class.java -> PolygonJsonAdapter(moshi.adapter(Position::class.java))
            MultiPoint::class.java -> MultiPointJsonAdapter(moshi.adapter(Position::class.java))
            MultiLineString::class.java -> MultiLineStringJsonAdapter(moshi.adapter(Position::class.java))
            MultiPolygon::class.java -> MultiPolygonJsonAdapter(moshi.adapter(Position::class.java))
            // A geometry collection gets adapters for the six simple geometry types, not for
            // GeometryCollection itself.
            GeometryCollection::class.java -> GeometryCollectionJsonAdapter(
                moshi.adapter(Point::class.java),
                moshi.adapter(LineString::class.java),
                moshi.adapter(Polygon::class.java),
                moshi.adapter(MultiPoint::class.java),
                moshi.adapter(MultiLineString::class.java),
                moshi.adapter(MultiPolygon::class.java),
            )
            // Feature takes a general Any adapter first, then the seven geometry adapters,
            // including GeometryCollection.
            Feature::class.java -> FeatureJsonAdapter(
                moshi.adapter(Any::class.java),
                moshi.adapter(Point::class.java),
                moshi.adapter(LineString::class.java),
                moshi.adapter(Polygon::class.java),
                moshi.adapter(MultiPoint::class.java),
                moshi.adapter(MultiLineString::class.java),
                moshi.adapter(MultiPolygon::class.java),
                moshi.adapter(GeometryCollection::class.java),
            )
            // Requesting the Feature adapter here in turn pulls in every geometry adapter above.
            FeatureCollection::class.java -> FeatureCollectionJsonAdapter(moshi.adapter(Feature::class.java))
            else -> null
        }?.nullSafe()
    }
}

/*
 * Static helpers that operate on MapField values passed as Object.
 */
package analytics.internal;

import java.util.Iterator;
import java.util.Map;

// Runtime helpers for map fields.
public final class MapFieldSchema {
  public static final int mergeEntries(int size, Object mapField, Object metadata) {
    int totalSize = 0;
    MapField<?, ?> fields = (MapField<?, ?>) mapField;
    MapEntryLite<?, ?> entryLite = (MapEntryLite<?, ?>) metadata;
    if (!fields.isEmpty()) {
      Iterator<?> it = fields.entrySet().iterator();
      if (it.hasNext()) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
        entry.getKey();
        entry.getValue();
        throw null;
      }
    }
    // An empty map gives 0.
    return totalSize;
  }

  public static final Object mergeMaps(Object protoSize, Object mapField) {
    MapField current = (MapField) protoSize;
    MapField other = (MapField) mapField;
    // When other is empty, current is returned as it is, whether frozen or not.
    if (!other.isEmpty()) {
      MapField result;
      // A mutable current is filled in place. A frozen one is copied first, or replaced by a new
      // map when empty, so it is never modified.
      if (current.isMutable) {
        result = current;
      } else {
        result = current.isEmpty() ? new MapField<>() : new MapField<>(current);
      }
      if (!other.isEmpty()) {
        result.putAll(other);
      }
      result.makeImmutable();
      current = result;
    }
    return current;
  }
}

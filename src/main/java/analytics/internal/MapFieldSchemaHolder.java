package analytics.internal;

public final class MapFieldSchemaHolder {
  public static final MapFieldSchema FULL;
  public static final MapFieldSchema LITE;

  // FULL stays null unless the full protobuf runtime can be loaded.
  static {
    MapFieldSchema full = null;
    try {
      full = (MapFieldSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
    } catch (Exception e) {
    }
    FULL = full;
    LITE = new MapFieldSchema();
  }
}

/*
 * Declares a message that holds a version, starting at 1, and a repeated list of ConfigEntry
 * items, registered with ProtoMessageBase through one shared default instance. dispatch answers
 * the framework's requests for a new instance, a builder, the default instance or a layout whose
 * object table names ConfigEntry as the list's element class.
 */
package analytics.internal;

import com.google.android.gms.internal.measurement.zzdn;

public final class ListConfigMessage extends ProtoMessageBase<ListConfigMessage, ListConfigMessageBuilder> implements ProtoRecord {
  private static final ListConfigMessage DEFAULT_INSTANCE = new ListConfigMessage();
  private int bitField0;
  private int version;
  private ProtoList<ConfigEntry> entries;

  static {
    ProtoMessageBase.registerDefault(ListConfigMessage.class, DEFAULT_INSTANCE);
  }
  public ListConfigMessage() {
    version = 1;
    // Starts from the shared empty list instead of allocating one; the double cast only changes
    // the element type.
    entries = (ProtoList<ConfigEntry>) (ProtoList) EmptyProtoList.EMPTY;
  }

  // Dispatches on (methodToInvoke - 1): 0 = initialized flag, 2 = layout, 3 = new instance, 4 = builder, 5 = default instance.
  @Override
  public final Object dispatch(int methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {
          "",
          "",
          zzdn.zzb(),
          "",
          ConfigEntry.class,
        };
        ListConfigMessage defaultInstance = DEFAULT_INSTANCE;
        return new MessageLayout(defaultInstance,
            "", 
            objects);
      case 3:
        return new ListConfigMessage();
      case 4:
        return new ListConfigMessageBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static ListConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}

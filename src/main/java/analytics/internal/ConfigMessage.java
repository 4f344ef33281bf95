/*
 * Holds one configuration record as a message type registered with ProtoMessageBase under one
 * shared default instance: a name, an optional SubConfig, three booleans and a count. Presence of
 * the SubConfig and the name is tracked in bitField0 as bits 1 and 2. dispatch gives the framework
 * a new instance, a builder, the default instance or the field layout.
 */
package analytics.internal;

public final class ConfigMessage extends ProtoMessageBase<ConfigMessage, LoadPreviousPageCoroutine> implements ProtoRecord {
  private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
  private int bitField0;
  private String name;
  private SubConfig subConfig;
  private boolean flagOne;
  private boolean flagTwo;
  private int count;
  private boolean flagThree;

  static {
    // Registers the default so the base class can look it up by class. DEFAULT_INSTANCE is
    // declared above this block, so it is already set when this runs.
    ProtoMessageBase.registerDefault(ConfigMessage.class, DEFAULT_INSTANCE);
  }
  public ConfigMessage() {
    name = "";
  }

  public static LoadPreviousPageCoroutine newBuilder() {
    return (LoadPreviousPageCoroutine) DEFAULT_INSTANCE.makeBuilder();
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
          "",
          "",
          "",
          "",
          ""
        };
        ConfigMessage defaultInstance = DEFAULT_INSTANCE;
        return new MessageLayout(defaultInstance,
            "", 
            objects);
      case 3:
        return new ConfigMessage();
      case 4:
        return new LoadPreviousPageCoroutine(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public SubConfig getSubConfig() {
    SubConfig subConfig = this.subConfig;
    // An unset SubConfig reads as the shared default instead of null.
    return subConfig == null ? SubConfig.getDefaultInstance() : subConfig;
  }

  public static ConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setName(ConfigMessage config, String name) {
    // Bit 2 is set on every call, so hasName reports true even when the stored name is empty.
    config.bitField0 |= 2;
    config.name = name;
  }

  public boolean hasSubConfig() {
    return (bitField0 & 1) != 0;
  }

  public int getCount() {
    return count;
  }

  public String getName() {
    return name;
  }

  public boolean hasFlagOne() {
    return flagOne;
  }

  public boolean hasFlagTwo() {
    return flagTwo;
  }

  public boolean hasName() {
    return (bitField0 & 2) != 0;
  }

  public boolean hasFlagThree() {
    return flagThree;
  }
}

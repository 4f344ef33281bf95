/*
 * Carries two ListsMessage values, an int timeout and an enabled flag, with one presence bit per
 * field in bitField. Static setters change an instance directly and set that field's bit. The
 * getters for the two nested messages return ListsMessage's default instance in place of null.
 * dispatch supplies GeneratedBuilder with new instances, builders and the default instance.
 */
package analytics.internal;

// A protobuf message with a presence bit for each of its four fields.
public final class ConsentSettings extends GeneratedMessage<ConsentSettings, ConsentSettingsBuilder>
        implements MessageLite {

    private static final ConsentSettings DEFAULT_INSTANCE = new ConsentSettings();

    /**
     * Bit 1 is timeoutMillis, 2 is primary, 4 is secondary and 8 is enabled. For example, setting
     * only the timeout and enabled gives 9.
     */
    private int bitField;

    private ListsMessage primary;
    private ListsMessage secondary;
    private int timeoutMillis;
    private boolean enabled;

    public final ListsMessage getPrimary() {
        ListsMessage primary = this.primary;
        // Null means unset, so callers never receive null. This holds even if setPrimary stored
        // null, although bit 2 is then on.
        return primary == null ? ListsMessage.getDefaultInstance() : primary;
    }

    public final ListsMessage getSecondary() {
        ListsMessage secondary = this.secondary;
        // hasSecondary checks bit 4, not this null test, so a default result alone does not show
        // whether the field was set.
        return secondary == null ? ListsMessage.getDefaultInstance() : secondary;
    }

    public static ConsentSettingsBuilder newBuilder() {
        return (ConsentSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Op codes: 1 initialization state, 3 message info, 4 new message, 5 new builder, 6 default instance.
    @Override
    public final Object dispatch(int op, Object a, Object b) {
        switch (op) {
            case 1:
                // Always reports 1, which GeneratedBuilder.build accepts as initialized.
                return (byte) 1;
            case 3: {
                Object[] objects = new Object[]{"", "", "", "", ""};
                ConsentSettings defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 4:
                return new ConsentSettings();
            case 5:
                return new ConsentSettingsBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConsentSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTimeoutMillis(ConsentSettings consentSettings, int timeoutMillis) {
        consentSettings.bitField = consentSettings.bitField | 1;
        consentSettings.timeoutMillis = timeoutMillis;
    }

    public static void setPrimary(ConsentSettings consentSettings, ListsMessage primary) {
        // The reference is stored as given, without copying.
        consentSettings.primary = primary;
        consentSettings.bitField = consentSettings.bitField | 2;
    }

    public static void setSecondary(ConsentSettings consentSettings, ListsMessage secondary) {
        consentSettings.secondary = secondary;
        consentSettings.bitField = consentSettings.bitField | 4;
    }

    public static void setEnabled(ConsentSettings consentSettings, boolean enabled) {
        consentSettings.bitField = consentSettings.bitField | 8;
        consentSettings.enabled = enabled;
    }

    public final boolean hasTimeoutMillis() {
        return (this.bitField & 1) != 0;
    }

    public final int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final boolean hasSecondary() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 8) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    static {
        registerDefaultInstance(ConsentSettings.class, DEFAULT_INSTANCE);
    }
}

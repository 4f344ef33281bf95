/*
 * Holds a retry count and a timeout, each with a presence bit in bitField, so the has-methods can
 * tell an explicit zero from an unset field. Values are written through static setters that act on
 * the instance itself. GeneratedBuilder drives creation and copying through dispatch.
 */
package analytics.internal;

// A protobuf message with an int and a long field, each with a presence bit.
public final class ConnectionConfig extends GeneratedMessage<ConnectionConfig, ConfigBuilder>
        implements MessageLite {

    private static final ConnectionConfig DEFAULT_INSTANCE = new ConnectionConfig();

    /**
     * Bit 1 marks retryCount as set and bit 2 marks timeoutMillis; the shown setters only add bits
     * and never clear them.
     */
    private int bitField;

    private int retryCount;
    private long timeoutMillis;

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Op codes: 1 initialization state, 3 message info, 4 new message, 5 new builder, 6 default instance.
    @Override
    public final Object dispatch(int op, Object a, Object b) {
        switch (op) {
            case 1:
                // Always reports 1, which GeneratedBuilder.build takes as initialized without
                // consulting the schema.
                return (byte) 1;
            case 3: {
                Object[] objects = new Object[]{"", "", ""};
                ConnectionConfig defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 4:
                return new ConnectionConfig();
            case 5:
                // ConfigBuilder does not use the marker, so null is fine here.
                return new ConfigBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConnectionConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Example: setRetryCount(c, 0) leaves retryCount at 0 but turns bitField from 0 to 1, so
     * hasRetryCount becomes true.
     */
    public static void setRetryCount(ConnectionConfig connectionConfig, int retryCount) {
        connectionConfig.bitField = connectionConfig.bitField | 1;
        connectionConfig.retryCount = retryCount;
    }

    public static void setTimeoutMillis(ConnectionConfig connectionConfig, long timeoutMillis) {
        connectionConfig.bitField = connectionConfig.bitField | 2;
        connectionConfig.timeoutMillis = timeoutMillis;
    }

    public final boolean hasRetryCount() {
        return (this.bitField & 1) != 0;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final boolean hasTimeoutMillis() {
        return (this.bitField & 2) != 0;
    }

    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    static {
        registerDefaultInstance(ConnectionConfig.class, DEFAULT_INSTANCE);
    }
}

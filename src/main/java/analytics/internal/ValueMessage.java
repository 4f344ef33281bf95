/*
 * Describes a message with a count, two strings, a double, a boolean and a repeated list of nested
 * ValueMessage children, so values can form a tree. Like the other messages, it exposes dispatch
 * and a registered default instance for GeneratedBuilder.
 */
package analytics.internal;

import com.google.android.gms.internal.measurement.zzef;

// A protobuf message that can nest further ValueMessage entries.
public final class ValueMessage extends GeneratedMessage<ValueMessage, ValueMessageBuilder>
        implements MessageLite {

    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();

    private int bitField;

    private int count;

    /**
     * Each new message starts with the shared EMPTY_LIST rather than a list of its own.
     */
    private ProtobufList<ValueMessage> children = (ProtobufList<ValueMessage>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    private String name = "";
    private String label = "";
    private double ratio;
    private boolean flag;

    // Op codes: 1 initialization state, 3 message info, 4 new message, 5 new builder, 6 default instance.
    @Override
    public final Object dispatch(int op, Object a, Object b) {
        switch (op) {
            case 1:
                // Always 1, so build accepts the message without checking its nested children.
                return (byte) 1;
            case 3: {
                // The ValueMessage.class entry reflects that children holds this same type.
                Object[] objects = new Object[]{"", "", zzef.zzb(),
                        "", ValueMessage.class, "", "", "", ""};
                ValueMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 4:
                return new ValueMessage();
            case 5:
                return new ValueMessageBuilder(2);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
    }
}

/*
 * Holds a header and a repeated list of ValueMessage events, with RankingListViewModel serving as
 * its builder type. Its members are the dispatch hooks and the registered default instance.
 * GeneratedBuilder uses op 4 and op 5 to create fresh messages and builders.
 */
package analytics.internal;

// A protobuf message holding a header and a repeated list of ValueMessage entries.
public final class EventBatch extends GeneratedMessage<EventBatch, RankingListViewModel>
        implements MessageLite {

    private static final EventBatch DEFAULT_INSTANCE = new EventBatch();

    private int bitField;

    private EventHeader header;
    /**
     * Every new message starts with the shared EMPTY_LIST instance rather than a list of its own.
     */
    private ProtobufList<ValueMessage> events = (ProtobufList<ValueMessage>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;

    // Op codes: 1 initialization state, 3 message info, 4 new message, 5 new builder, 6 default instance.
    @Override
    public final Object dispatch(int op, Object a, Object b) {
        switch (op) {
            case 1:
                return (byte) 1;
            case 3: {
                // ValueMessage.class appears among the message-info objects because events holds
                // that type.
                Object[] objects = new Object[]{"", "", ValueMessage.class, ""};
                EventBatch defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 4:
                return new EventBatch();
            case 5:
                return new RankingListViewModel(3);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static EventBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        registerDefaultInstance(EventBatch.class, DEFAULT_INSTANCE);
    }
}

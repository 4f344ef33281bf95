/*
 * A message with four repeated fields: two long id lists and two lists of Item and SecondItem
 * messages. Each starts as a shared empty list, and the static mutators, several called by
 * FilterConfigBuilder, swap an immutable list for a mutable copy before changing it, so shared or
 * frozen lists are never written to. Clearing assigns the empty list again rather than emptying in
 * place. The getters return the live field lists, and dynamicMethod serves numbered requests with
 * FilterConfigBuilder as the builder.
 */
package analytics.internal;

import java.util.List;

public final class ListsMessage extends AbstractMessage<ListsMessage, FilterConfigBuilder> implements MessageOrBuilder {

    private static final ListsMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ListsMessage();

        AbstractMessage.registerDefaultInstance(ListsMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * The id lists start as LongArrayList.EMPTY_LIST and are copied on the first write.
     */
    private LongList firstIds = LongArrayList.EMPTY_LIST;
    private LongList secondIds = LongArrayList.EMPTY_LIST;
    private ProtobufList<Item> firstItems = ProtobufLists.EMPTY_LIST;
    private ProtobufList<SecondItem> secondItems = ProtobufLists.EMPTY_LIST;

    public static FilterConfigBuilder newBuilder() {
        // dynamicMethod's builder case returns a FilterConfigBuilder, which this cast expects.
        return (FilterConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Adds all values from the given collection to the first id list.
     */
    public static void addAllFirstIds(final ListsMessage message, final Iterable values) {
        LongList ids = message.firstIds;
        // The cast requires firstIds to be an AbstractMutableList; after any copy, values are
        // appended to the field, not to the old list.
        if (!((AbstractMutableList) ids).mutable) {
            message.firstIds = AbstractMessage.mutableLongCopy(ids);
        }
        ListUtils.addAll(values, message.firstIds);
    }

    /**
     * Clears the first id list.
     */
    public static void clearFirstIds(final ListsMessage message) {
        // Assigns the shared empty list rather than clearing, so a list returned earlier by
        // getFirstIdList keeps its elements.
        message.firstIds = LongArrayList.EMPTY_LIST;
    }

    /**
     * Adds all values from the given collection to the second id list.
     */
    public static void addAllSecondIds(final ListsMessage message, final Iterable values) {
        LongList ids = message.secondIds;
        if (!((AbstractMutableList) ids).mutable) {
            message.secondIds = AbstractMessage.mutableLongCopy(ids);
        }
        ListUtils.addAll(values, message.secondIds);
    }

    /**
     * Clears the second id list.
     */
    public static void clearSecondIds(final ListsMessage message) {
        // As with clearFirstIds, a list returned earlier is left untouched.
        message.secondIds = LongArrayList.EMPTY_LIST;
    }

    /**
     * Adds all values from the given collection to the first item list.
     */
    public static void addAllFirstItems(final ListsMessage message, final Iterable values) {
        ProtobufList<Item> items = message.firstItems;
        // ProtobufList exposes isMutable directly, so no cast is needed here as with the id lists.
        if (!items.isMutable()) {
            message.firstItems = AbstractMessage.mutableListCopy(items);
        }
        ListUtils.addAll(values, message.firstItems);
    }

    /**
     * Removes the element at index.
     */
    public static void removeFirstItem(final ListsMessage message, final int index) {
        ProtobufList<Item> mutableList = message.firstItems;

        // The copy happens before the removal, so an out-of-range index still leaves the field
        // replaced by a mutable copy.
        if (!mutableList.isMutable())
            message.firstItems = AbstractMessage.mutableListCopy(mutableList);

        // Index checking is left to the list's own remove.
        message.firstItems.remove(index);
    }

    /**
     * Adds all values from the given collection to the second item list.
     */
    public static void addAllSecondItems(final ListsMessage message, final Iterable values) {
        ProtobufList<SecondItem> items = message.secondItems;
        if (!items.isMutable()) {
            message.secondItems = AbstractMessage.mutableListCopy(items);
        }
        ListUtils.addAll(values, message.secondItems);
    }

    /**
     * Removes the element at index.
     */
    public static void removeSecondItem(final ListsMessage msg, final int index) {
        ProtobufList<SecondItem> list = msg.secondItems;

        // Same copy-then-remove order as removeFirstItem.
        if (!list.isMutable())
            msg.secondItems = AbstractMessage.mutableListCopy(list);

        msg.secondItems.remove(index);
    }

    public final int getSecondItemCount() {
        return secondItems.size();
    }

    public final SecondItem getSecondItem(final int index) {
        return secondItems.get(index);
    }

    @Override
    public final Object dynamicMethod(final int i, final Object obj, final Object defaltInstances) {
        // Numbered from 1: 1 gives byte 1, 3 message info over the default instance with the Item
        // and SecondItem classes, 4 a new empty message, 5 a builder, 6 the shared default; others
        // give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                final Object[] objArr = {"", "", "", Item.class, "", SecondItem.class};
                final RawMessageInfo rawMessageInfo = new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
                return rawMessageInfo;
            case 3:
                return new ListsMessage();
            case 4:
                return new FilterConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getFirstIdCount() {
        return firstIds.size();
    }

    public final int getSecondIdCount() {
        return secondIds.size();
    }

    public final int getFirstItemCount() {
        return firstItems.size();
    }

    public final Item getFirstItem(final int index) {
        // Bounds are checked by the list's get.
        return (Item) firstItems.get(index);
    }

    public static ListsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static ListsMessage getRootInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the first id list.
     */
    public final List<Long> getFirstIdList() {
        // Returns the live field; once it is a mutable copy, later additions through the mutators
        // show up in it.
        return firstIds;
    }

    /**
     * Returns the second id list.
     */
    public final List<Long> getSecondIdList() {
        return secondIds;
    }

    /**
     * Returns the first item list.
     */
    public final List<Item> getFirstItemList() {
        return firstItems;
    }

    /**
     * Returns the second item list.
     */
    public final List<SecondItem> getSecondItemList() {
        return secondItems;
    }
}

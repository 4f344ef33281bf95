package analytics.internal;

import util.ConstructorMarker;

public final class FilterConfigBuilder extends AbstractBuilder<ListsMessage, FilterConfigBuilder> {

    public FilterConfigBuilder() {
        super(ListsMessage.getRootInstance());
    }

    public FilterConfigBuilder(final ConstructorMarker marker) {
        super(ListsMessage.getRootInstance());
    }

    /**
     * Adds all provided values to the first id list.
     */
    public final FilterConfigBuilder addAllFirstIds(final Iterable<? extends Long> values) {
        if (shouldCopy) {
            copyOnWrite();
            shouldCopy = false;
        }

        ListsMessage.addAllFirstIds(message, values);
        return this;
    }

    public final FilterConfigBuilder clearFirstIds() {
        if (shouldCopy) {
            copyOnWrite();
            shouldCopy = false;
        }

        ListsMessage.clearFirstIds(message);
        return this;
    }

    /**
     * Adds all provided values to the second id list.
     */
    public final FilterConfigBuilder addAllSecondIds(final Iterable<? extends Long> values) {
        if (shouldCopy) {
            copyOnWrite();
            shouldCopy = false;
        }

        ListsMessage.addAllSecondIds(message, values);
        return this;
    }

    public final FilterConfigBuilder clearSecondIds() {
        if (shouldCopy) {
            copyOnWrite();
            shouldCopy = false;
        }

        ListsMessage.clearSecondIds(message);
        return this;
    }

    /**
     * Removes the element at the given index from the first item list.
     */
    public final FilterConfigBuilder removeFirstItem(final int index) {
        if (shouldCopy) {
            copyOnWrite();
            shouldCopy = false;
        }

        ListsMessage.removeFirstItem(message, index);
        return this;
    }

    /**
     * Removes the element at the given index from the second item list.
     */
    public final FilterConfigBuilder removeSecondItem(final int index) {
        if (shouldCopy) {
            copyOnWrite();
            shouldCopy = false;
        }

        ListsMessage.removeSecondItem(message, index);
        return this;
    }
}

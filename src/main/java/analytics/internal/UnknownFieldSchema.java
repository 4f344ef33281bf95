/*
 * Adapts UnknownFieldSet to the schema interface, reading and replacing the set stored on a
 * GeneratedMessage. merge joins two sets into a new one. getSerializedSize computes and caches a
 * size built from each entry's tag and nested message.
 */
package analytics.internal;

import java.util.Arrays;

// A schema that preserves and retains unknown fields when parsing protos.
public final class UnknownFieldSchema extends SchemaBase {
    @Override
    public final void makeImmutable(Object message) {
        ((GeneratedMessage) message).unknownFields.isMutable = false;
    }

    @Override
    public final Object merge(Object fields, Object other) {
        UnknownFieldSet empty = UnknownFieldSet.EMPTY;
        UnknownFieldSet otherSet = (UnknownFieldSet) other;
        // An empty other returns fields itself, not a copy.
        if (otherSet.equals(empty)) {
            return fields;
        }
        UnknownFieldSet fieldSet = (UnknownFieldSet) fields;
        // Example: sets of 2 and 3 entries give count 5, with the other set's tags and objects at
        // indices 2 to 4; neither input array is modified.
        int count = fieldSet.count + otherSet.count;
        int[] tags = Arrays.copyOf(fieldSet.tags, count);
        System.arraycopy(otherSet.tags, 0, tags, fieldSet.count, otherSet.count);
        Object[] objects = Arrays.copyOf(fieldSet.objects, count);
        System.arraycopy(otherSet.objects, 0, objects, fieldSet.count, otherSet.count);
        return new UnknownFieldSet(count, tags, objects, true);
    }

    // The result is computed once and cached in memoizedSerializedSize.
    @Override
    public final int getSerializedSize(Object fields) {
        UnknownFieldSet fieldSet = (UnknownFieldSet) fields;
        int size = fieldSet.memoizedSerializedSize;
        // -1 marks a size that has not been computed yet.
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int index = 0; index < fieldSet.count; index++) {
            int tag = fieldSet.tags[index];
            Message message = (Message) fieldSet.objects[index];
            int itemTagSize = CodedOutputStream.varintSize(8);
            // tag >>> 3 drops the wire-type bits to leave the field number, so tag 80 contributes
            // varintSize(10).
            int headerSize = ((itemTagSize + itemTagSize) + CodedOutputStream.varintSize(16)) + CodedOutputStream.varintSize(tag >>> 3);
            int messageTagSize = CodedOutputStream.varintSize(24);
            int serializedSize = message.getSerializedSize();
            // Example: if every varint size is 1 byte and the message is 5 bytes, the header
            // counts 4 and the message part 1 + 1 + 5 = 7, adding 11 to the total.
            total += messageTagSize + CodedOutputStream.varintSize(serializedSize) + serializedSize + headerSize;
        }
        fieldSet.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final void addVarint(Object fields, int fieldNumber, long value) {
        // Shifting left by 3 leaves wire type 0, the protobuf varint type; field 5 is stored with
        // tag 40.
        Long boxed = value;
        ((UnknownFieldSet) fields).storeField(fieldNumber << 3, boxed);
    }

    @Override
    public final Object newBuilder() {
        return UnknownFieldSet.newInstance();
    }

    @Override
    public final void setToMessage(Object instance, Object fields) {
        UnknownFieldSet value = (UnknownFieldSet) fields;
        ((GeneratedMessage) instance).unknownFields = value;
    }

    @Override
    public final Object getFromMessage(Object builder) {
        return ((GeneratedMessage) builder).unknownFields;
    }

    @Override
    public final int getSerializedSizeAsMessageSet(Object fields) {
        // Delegates to the set's own getSerializedSize, not to the per-entry calculation above.
        return ((UnknownFieldSet) fields).getSerializedSize();
    }

    @Override
    public final void writeTo(Object fields, ProtoWriter writer) {
        ((UnknownFieldSet) fields).writeTo(writer);
    }
}

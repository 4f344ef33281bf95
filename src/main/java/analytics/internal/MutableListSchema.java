/*
 * Merges and freezes list fields that hold ProtobufList instances, each found in a message by an
 * offset passed to s_2.q and written back with s_2.c.x.
 */
package analytics.internal;

import com.google.android.gms.internal.measurement.s_2;

@SuppressWarnings("ALL")
public final class MutableListSchema extends ListSchema {

    @Override
    public final void makeImmutable(final Object message, final long offset) {
        ((ProtobufList) s_2.q(message, offset)).makeImmutable();
    }

    @Override
    public final <E> void mergeFrom(final Object message, final Object obj, final long offset) {
        ProtobufList protobufList = (ProtobufList) s_2.q(message, offset);
        final ProtobufList protobufList2 = (ProtobufList) s_2.q(obj, offset);
        final int size = protobufList.size();
        final int size2 = protobufList2.size();
        // Elements are appended only when both lists have some; an immutable target is first
        // copied with room for both, for example sizes 2 and 3 give capacity 5.
        if (size > 0 && size2 > 0) {
            ProtobufList protobufList3;
            if (!protobufList.isMutable()) {
                protobufList3 = protobufList.mutableCopyWithCapacity(size + size2);
            } else {
                protobufList3 = protobufList;
            }
            protobufList3.addAll(protobufList2);
            protobufList = protobufList3;
        }
        // An empty target takes the other message's list object itself, so both messages then
        // share it.
        s_2.c.x(message, offset, size > 0 ? protobufList : protobufList2);
    }
}

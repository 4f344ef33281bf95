/*
 * Freezes and merges list fields of any List kind, found by offset, and picks each step by the
 * list's runtime class: ObjectList, the JDK unmodifiable wrapper, the library's mutable protobuf
 * lists, or any other list. mergeFrom first makes the target writable, storing a new list at the
 * offset when one is needed, then appends the source.
 */
package analytics.internal;

import com.google.android.gms.internal.measurement.s_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("ALL")
public final class UnmodifiableListSchema extends ListSchema {

    /**
     * Runtime class of the JDK unmodifiable wrapper, used with isAssignableFrom to spot lists that
     * are already wrapped.
     */
    public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void makeImmutable(final Object message, final long offset) {
        final List list = (List) s_2.q(message, offset);
        List list2;
        if ((list instanceof ObjectList)) {
            list2 = ((ObjectList) list).freeze();
        } else {
            if (UnmodifiableListSchema.UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                return;
            }
            // Protobuf lists are frozen in place and need no store; only a still-mutable one is
            // changed.
            if ((list instanceof MutableProtobufList) && (list instanceof ProtobufList)) {
                final ProtobufList protobufList = (ProtobufList) list;
                if (protobufList.isMutable()) {
                    protobufList.makeImmutable();
                }
                return;
            }
            // Any other list is wrapped, and the wrapper replaces the field.
            list2 = Collections.unmodifiableList(list);
        }
        s_2.c.x(message, offset, list2);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <E> void mergeFrom(final Object message, final Object obj, final long offset) {
        final List list = (List) s_2.q(obj, offset);
        final int size = list.size();
        List list2 = (List) s_2.q(message, offset);
        // An empty target is replaced by a new writable list sized for the source; for example a
        // source of 3 gives capacity 3.
        if (list2.isEmpty()) {
            if ((list2 instanceof ObjectList)) {
                list2 = new ObjectArrayList(size);
            } else if ((list2 instanceof MutableProtobufList) && (list2 instanceof ProtobufList)) {
                list2 = ((ProtobufList) list2).mutableCopyWithCapacity(size);
            } else {
                list2 = new ArrayList(size);
            }
            s_2.c.x(message, offset, list2);
        } else {
            if (UnmodifiableListSchema.UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list2.getClass())) {
                // A wrapped list cannot take additions, so its elements move into a new ArrayList
                // with room for both.
                final ArrayList list3 = new ArrayList(list2.size() + size);
                list3.addAll(list2);
                s_2.c.x(message, offset, list3);
                list2 = list3;
            } else if ((list2 instanceof ReadOnlyList)) {
                final ObjectArrayList objList = new ObjectArrayList(list2.size() + size);
                // Inserts at index 0 of the new, still empty list, so the read-only contents come
                // first.
                objList.addAll(objList.size(), (ReadOnlyList) list2);
                s_2.c.x(message, offset, objList);
                list2 = objList;
            } else if ((list2 instanceof MutableProtobufList) && (list2 instanceof ProtobufList)) {

                final ProtobufList protobufList = (ProtobufList) list2;
                if (!protobufList.isMutable()) {
                    list2 = protobufList.mutableCopyWithCapacity(list2.size() + size);
                    s_2.c.x(message, offset, list2);
                }
            }
        }
        final int size2 = list2.size();
        final int size3 = list.size();
        // Appends only when both lists have elements; when the target was empty, size2 is 0, so
        // the source list object itself is stored, replacing the list placed at the offset above.
        if (size2 > 0 && size3 > 0) list2.addAll(list);
        final List result = size2 > 0 ? list2 : list;
        s_2.c.x(message, offset, result);
    }
}

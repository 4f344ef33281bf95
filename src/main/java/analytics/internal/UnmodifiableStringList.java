/*
 * Read-only ObjectList that forwards reads and size to a delegate. AbstractList's default add, set
 * and remove throw UnsupportedOperationException, and addAllInto throws the same exception.
 */
package analytics.internal;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements RandomAccess, ObjectList {
    public final ObjectList delegate;

    public UnmodifiableStringList(ObjectList objectList) {
        this.delegate = objectList;
    }

    @Override // analytics.internal.ObjectList
    public final void addAllInto(Message message) {
        throw new UnsupportedOperationException();
    }

    @Override // analytics.internal.ObjectList
    public final Object getAt(int index) {
        return this.delegate.getAt(index);
    }

    @Override // analytics.internal.ObjectList
    public final List<?> getView() {
        // Returns the delegate's view directly, without wrapping it.
        return this.delegate.getView();
    }

    @Override // analytics.internal.ObjectList
    public final ObjectList freeze() {
        // Already read-only, so freezing returns this instance.
        return this;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int index) {
        // get casts the delegate to IndexedList, so a delegate that is not one throws
        // ClassCastException here.
        return ((IndexedList) this.delegate).get(index);
    }

    @Override // java.util.AbstractList
    public final Iterator<String> iterator() {
        return new com.google.android.gms.internal.measurement.o_2(this);
    }

    @Override // java.util.AbstractList
    public final ListIterator<String> listIterator(int index) {
        return new com.google.android.gms.internal.measurement.n_2(this, index);
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        return this.delegate.size();
    }
}

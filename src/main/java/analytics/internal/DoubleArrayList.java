/*
 * A growable list of primitive doubles that acts as the library's mutable protobuf list, so values
 * are stored unboxed in array and boxed only at the List boundary. Every mutating method first
 * calls ensureMutable, checks indices against size rather than array.length, and shifts elements
 * with System.arraycopy. Growth uses old size * 3 / 2 + 1, except in addAll, which grows to
 * exactly the needed size. equals and hashCode compare raw bit patterns, while indexOf and
 * contains use numeric ==.
 */
package analytics.internal;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

import lombok.val;

@SuppressWarnings("ALL")
public final class DoubleArrayList extends AbstractMutableList<Double> implements RandomAccess, MutableProtobufList {

    static {
        new DoubleArrayList(new double[0], 0).mutable = false;
    }

    /**
     * Backing storage; only indices below size hold elements, and slots past it may keep values
     * left by earlier removals.
     */
    public double[] array;
    /**
     * Number of live elements; every method assumes it is no larger than array.length, which the
     * two-argument constructor does not check.
     */
    public int size;

    /**
     * Constructs a new mutable {@code DoubleArrayList} with default capacity.
     */
    public DoubleArrayList() {
        this(new double[10], 0);
    }

    /**
     * Constructs a new {@code DoubleArrayList} backed by {@code array}, holding {@code size} elements.
     */
    public DoubleArrayList(final double[] array, final int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(final int index, final Double value) {
        // Unboxing comes before the mutability and index checks, so a null value throws before
        // anything else is tested.
        double doubleValue = value.doubleValue();

        ensureMutable();
        if (index >= 0) {
            int currentSize = this.size;
            // index may equal size, which appends; anything outside 0..size falls through to the
            // exception.
            if (index <= currentSize) {
                double[] elements = this.array;
                if (currentSize < elements.length) {
                    // Room remains, so the tail from index moves one slot right in place.
                    System.arraycopy(elements, index, elements, index + 1, currentSize - index);
                } else {
                    // Full array: for example size 10 gives a new capacity of 10 * 3 / 2 + 1 = 16,
                    // and the head and tail are copied around the gap at index.
                    double[] grown = new double[((currentSize * 3) / 2) + 1];
                    System.arraycopy(elements, 0, grown, 0, index);
                    System.arraycopy(this.array, index, grown, index + 1, this.size - index);
                    this.array = grown;
                }
                this.array[index] = doubleValue;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }

    @Override
    public final boolean add(Double value) {
        this.addDouble(value);
        return true;
    }

    @Override
    public final boolean addAll(final Collection collection) {
        ensureMutable();
        final Charset charset = ProtoUtil.CHARSET;
        Objects.requireNonNull(collection);
        if (!(collection instanceof DoubleArrayList)) {
            // Any other collection goes through the inherited element-by-element path.
            return super.addAll(collection);
        }
        final DoubleArrayList list = (DoubleArrayList) collection;
        int otherSize = list.size;
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Rejects a combined size beyond Integer.MAX_VALUE before newSize is computed, since the
        // sum would otherwise wrap negative.
        if (Integer.MAX_VALUE - currentSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        final double[] elements = this.array;
        if (newSize > elements.length) {
            // Grows to exactly newSize, with no spare capacity added.
            this.array = Arrays.copyOf(elements, newSize);
        }
        // Copies list.size elements, not the other array's full length, so only its live elements
        // arrive.
        System.arraycopy(list.array, 0, this.array, this.size, list.size);
        this.size = newSize;
        this.modCount++;
        return true;
    }


    @Override
    public final boolean contains(final Object obj) {
        return indexOf(obj) != -1;
    }

    public final void addDouble(final double value) {
        ensureMutable();
        int currentSize = this.size;
        final double[] elements = this.array;
        // Same growth rule as add(int, Double); for example size 0 with an empty backing array
        // grows to 1.
        if (currentSize == elements.length) {
            final double[] grown = new double[((currentSize * 3) / 2) + 1];
            System.arraycopy(elements, 0, grown, 0, currentSize);
            this.array = grown;
        }
        this.array[this.size++] = value;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DoubleArrayList)) {
            // Other lists are compared by the inherited List equality.
            return super.equals(obj);
        }
        final DoubleArrayList otherList = (DoubleArrayList) obj;
        if (this.size != otherList.size) {
            return false;
        }
        final double[] arr = otherList.array;
        for (int i = 0; i < this.size; i++) {
            // Comparing bits makes NaN equal to NaN and 0.0 differ from -0.0, matching hashCode.
            if (Double.doubleToLongBits(this.array[i]) != Double.doubleToLongBits(arr[i])) {
                return false;
            }
        }
        return true;
    }

    public final void ensureIndexInRange(final int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < this.size; i++) {
            // Hashes the same bit patterns that equals compares, so equal lists hash equally.
            result = (result * 31) + ProtoUtil.hashLong(Double.doubleToLongBits(this.array[i]));
        }
        return result;
    }

    public final String outOfBoundsMessage(final int i) {
        val s = this.size;
        // For example index 5 on a list of 3 gives "Index:5, Size:3".
        return new StringBuilder(35).append("Index:").append(i).append(", Size:").append(s).toString();
    }

    @Override
    public final int indexOf(final Object obj) {
        // Non-Double arguments, including null, give -1.
        if (!(obj instanceof Double)) {
            return -1;
        }
        double target = (double) obj;
        val s = this.size;

        int i = 0;
        while (i < s) {
            double element = array[i];
            // Numeric ==, so NaN is never found and 0.0 matches -0.0, unlike equals.
            if (element == target) return i;
            ++i;
        }
        return -1;
    }

    @Override
    public final void removeRange(final int fromIndex, final int toIndex) {
        ensureMutable();
        // Elements from toIndex on shift down to fromIndex and size drops by the range width; for
        // example removing [1, 3) from 5 elements leaves 3.
        if (toIndex >= fromIndex) {
            final double[] elements = this.array;
            System.arraycopy(elements, toIndex, elements, fromIndex, this.size - toIndex);
            this.size -= toIndex - fromIndex;
            this.modCount++;
        } else {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
    }

    @Override
    public final Double get(final int i) {
        ensureIndexInRange(i);
        return this.array[i];
    }

    @Override
    public final Double remove(final int i) {
        ensureMutable();
        ensureIndexInRange(i);
        final double[] elements = this.array;
        final double d = elements[i];
        int currentSize = this.size;
        // Removing the last element needs no shift; only size changes.
        if (i < currentSize - 1) {
            System.arraycopy(elements, i + 1, elements, i, currentSize - i - 1);
        }
        this.size--;
        this.modCount++;
        return d;
    }

    @Override
    public final Double set(final int i, final Double d) {
        // The value is unboxed before the checks, so null throws first; modCount stays unchanged
        // because the size does not change.
        double doubleValue = ((Double) d).doubleValue();
        ensureMutable();
        ensureIndexInRange(i);
        double[] elements = this.array;
        double previous = elements[i];
        elements[i] = doubleValue;
        return previous;
    }

    @Override
    public final ProtobufList mutableCopyWithCapacity(int capacity) {
        // The copy keeps size but gets a backing array of exactly capacity slots, padded with
        // zeros; a capacity below size is rejected.
        if (capacity >= this.size) {
            return new DoubleArrayList(Arrays.copyOf(this.array, capacity), this.size);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final int size() {
        return this.size;
    }
}

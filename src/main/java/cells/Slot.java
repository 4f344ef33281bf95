package cells;

/**
 * One row of a ScaledGrid: value holds its cells, size bytes.
 */
public final class Slot<T> {
    public final T value;

    @SuppressWarnings("unchecked")
    public Slot(int size, int kind) {
        this.value = (T) new byte[size];
    }
}

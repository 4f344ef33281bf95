/*
 * Immutable integer point with value equality.
 */
package barcode.rss;

public class IntPoint {
    public final int x;
    public final int y;

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof IntPoint)) {
            return false;
        }
        IntPoint that = (IntPoint) o;
        return this.x == that.x && this.y == that.y;
    }

    @Override
    public final int hashCode() {
        // Equal points always hash alike; for (3, 5) the hash is 3 ^ 5 = 6.
        return this.x ^ this.y;
    }

    @Override
    public final String toString() {
        // Formats (3, 5) as "3(5)".
        return this.x + "(" + this.y + ')';
    }
}

/*
 * Wraps a required encoding name as a value whose equality, hash code and text form depend only on
 * that name.
 */
package app.transport.payload;

import java.util.Objects;

final public class Encoding {
    public final String name;

    public Encoding(String name) {
        Objects.requireNonNull(name, "name is null");
        this.name = name;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Encoding)) {
            return false;
        } else {
            return this.name.equals(((Encoding) o).name);
        }
    }

    public int hashCode() {
        // Equal names give equal hashes, which keeps the hash consistent with equals.
        return this.name.hashCode() ^ 1000003;
    }

    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}

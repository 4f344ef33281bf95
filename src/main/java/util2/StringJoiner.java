/*
 * Concatenates three strings and a decimal number into a new StringBuilder.
 */
package util2;

public final class StringJoiner {

    public static StringBuilder concat(String savedState, long i, String spec, String space) {
        return new StringBuilder().append(savedState).append(i).append(spec).append(space);
    }
}

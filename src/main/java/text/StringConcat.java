/*
 * Joins a string, a long and a string; concat("a", 5L, "b") gives "a5b".
 */
package text;

public final class StringConcat {
    public static String concat(String start, long middle, String end) {
        return start + middle + end;
    }
}

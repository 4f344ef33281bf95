/*
 * Single-method contract for reading a boolean flag value.
 */
package analytics.internal;

public interface BooleanFlag {
    boolean get();
}

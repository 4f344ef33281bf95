/*
 * Single-method contract for a flag that reports whether it is enabled.
 */
package analytics.internal;

public interface EnabledFlag {
    boolean isEnabled();
}

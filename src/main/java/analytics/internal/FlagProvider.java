/*
 * Contract for a flag that reports both its availability and its enabled state.
 */
package analytics.internal;

public interface FlagProvider {
  boolean isAvailable();
  boolean isEnabled();
}

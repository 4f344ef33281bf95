/*
 * Read-only settings: a ratio, two longs, a label and an on/off state.
 */
package analytics.internal;

public interface MeasurementSettings {
  double getRatio();

  long getFirstValue();

  long getSecondValue();

  String getLabel();

  boolean isEnabled();
}

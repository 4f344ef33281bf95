/*
 * Converts a flag's raw value according to its constructor. The Boolean-default constructor sets
 * kind 0, which matches the text against true and false patterns, while the String-default
 * constructor sets kind 1, which returns the value unchanged.
 */
package analytics.internal;

import android.util.Log;
import com.google.android.gms.internal.measurement.d_2;

public final class StringBooleanFlag extends d_2 {
  public final int kind;
  public StringBooleanFlag(FlagFactory flagFactory, String flagName, Boolean defaultValue) {
    super(flagFactory, flagName, defaultValue);this.kind = 0;
  }

  public StringBooleanFlag(FlagFactory flagFactory, String name, String defaultValue) {
    super(flagFactory, name, defaultValue);this.kind = 1;
  }

  // Kind 0 parses the raw value as a boolean; other kinds pass it through unchanged.
  @Override
  public final Object a(Object value) {
    if (this.kind != 0) {
      return value;
    } else {
      String string;
      if (FlagPatterns.TRUE_PATTERN.matcher((CharSequence)value).matches()) {
        return Boolean.TRUE;
      }
      if (FlagPatterns.FALSE_PATTERN.matcher((CharSequence)value).matches()) {
        return Boolean.FALSE;
      }
      // Neither pattern matched, so this logs the flag name from b() together with the rejected
      // text and returns null instead of a Boolean.
      string = b();
      Log.e("PhenotypeFlag", new StringBuilder(String.valueOf(string).length() + 28 + ((String)value).length()).append("Invalid boolean value for ").append(string).append(": ").append((String)value).toString());
      return null;
    }
  }
}

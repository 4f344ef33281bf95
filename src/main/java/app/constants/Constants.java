/*
 * Holds one shared default timeout constant, the boxed Long 60.
 */
package app.constants;

public final class Constants {
    public static final Long DEFAULT_TIMEOUT = 60L;
}

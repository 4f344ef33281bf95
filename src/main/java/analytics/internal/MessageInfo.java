/*
 * Describes a message: its default instance, flags and initialization state.
 */
package analytics.internal;

public interface MessageInfo {
    MessageInstance getDefaultInstance();
    int getFlags();
    boolean isInitialized();
}

/*
 * Builds ConnectionConfig from its default instance; the second constructor ignores its marker, so
 * dispatch can pass null.
 */
package analytics.internal;

import marker.ConstructorMarker;

// Builder for ConnectionConfig.
public final class ConfigBuilder extends GeneratedBuilder<ConnectionConfig, ConfigBuilder> {
    public ConfigBuilder() {
        super(ConnectionConfig.getDefaultInstance());
    }

    public ConfigBuilder(ConstructorMarker marker) {
        super(ConnectionConfig.getDefaultInstance());
    }
}

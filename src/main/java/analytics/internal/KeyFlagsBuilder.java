/*
 * Builder that starts from the KeyFlags root instance; getKey and getFlags read the message it
 * currently holds, and the ConstructorMarker overload ignores its argument.
 */
package analytics.internal;

import util.ConstructorMarker;

public final class KeyFlagsBuilder extends AbstractBuilder<KeyFlags, KeyFlagsBuilder> {

    public KeyFlagsBuilder() {
        super(KeyFlags.getRootInstance());
    }

    public final String getKey() {
        return this.message.getKey();
    }

    public final int getFlags() {
        return this.message.getFlags();
    }

    public KeyFlagsBuilder(final ConstructorMarker marker) {
        super(KeyFlags.getRootInstance());
    }
}

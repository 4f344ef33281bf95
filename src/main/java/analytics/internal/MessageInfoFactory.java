/*
 * Produces MessageInfo for GeneratedMessage subclasses by asking each class's default instance for
 * its description through dispatch op 3.
 */
package analytics.internal;

public final class MessageInfoFactory implements MessageFactory {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override // analytics.internal.MessageFactory
    public final MessageInfo messageInfoFor(Class<?> cls) {
        // Other classes are rejected with an IllegalArgumentException that names the class.
        if (!GeneratedMessage.class.isAssignableFrom(cls)) {
            String name = cls.getName();
            throw new IllegalArgumentException(name.length() != 0 ? "Unsupported message type: ".concat(name) : new String("Unsupported message type: "));
        }
        try {
            return (MessageInfo) GeneratedMessage.defaultInstanceOf(cls.asSubclass(GeneratedMessage.class)).dispatch(3, null, null);
        } catch (Exception e) {
            String name2 = cls.getName();
            throw new RuntimeException(name2.length() != 0 ? "Unable to get message info for ".concat(name2) : new String("Unable to get message info for "), e);
        }
    }

    @Override // analytics.internal.MessageFactory
    public final boolean isSupported(Class<?> cls) {
        return GeneratedMessage.class.isAssignableFrom(cls);
    }
}

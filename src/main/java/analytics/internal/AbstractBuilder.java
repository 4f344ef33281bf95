package analytics.internal;

// Base class for message builders.
public abstract class AbstractBuilder<MessageType extends AbstractMessage<MessageType, BuilderType>,
        BuilderType extends AbstractBuilder<MessageType, BuilderType>> implements Cloneable, MessageLite {
}

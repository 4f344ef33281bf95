/*
 * Builds a message by changing a private instance created through the default instance's dispatch
 * op 4. buildPartial freezes that instance and sets isBuilt. Any later merge first copies it with
 * copyOnWrite, so this builder does not change a message it has already handed out. build adds an
 * initialization check. clone starts a new builder through op 5 and merges in a frozen copy.
 */
package analytics.internal;

import com.google.android.gms.internal.measurement.zzic;
import com.google.android.gms.internal.measurement.zzjv;

import java.io.IOException;

// Base class for generated message builders.
public class GeneratedBuilder<MessageType extends GeneratedMessage<MessageType, BuilderType>,
        BuilderType extends GeneratedBuilder<MessageType, BuilderType>>
        extends AbstractBuilder<MessageType, BuilderType> {
    public final MessageType defaultInstance;
    public MessageType instance;
    /**
     * True once instance has been frozen and returned; it tells the next merge to copy first.
     */
    public boolean isBuilt;

    public GeneratedBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (MessageType) defaultInstance.dispatch(4, null, null);
        this.isBuilt = false;
    }

    public final MessageType build() {
        MessageType buildPartial = buildPartial();
        byte byteValue = (Byte) buildPartial.dispatch(1, null, null);
        boolean initialized = true;
        // Op 1 answers 1 for known initialized and 0 for known not initialized. Any other value
        // means the schema is asked and the answer is stored through op 2.
        if (byteValue == 1) {
            // Already known to be initialized.
        } else if (byteValue == 0) {
            initialized = false;
        } else {
            boolean isInitialized = SchemaRegistry.INSTANCE.schemaFor(buildPartial.getClass()).isInitialized(buildPartial);
            // Op 2 receives the message itself on success and null on failure.
            buildPartial.dispatch(2, true != isInitialized ? null : buildPartial, null);
            initialized = isInitialized;
        }
        if (initialized) {
            return buildPartial;
        }
        throw new zzjv();
    }

    public final BuilderType mergeFrom(MessageType message) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        MessageType type = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(type.getClass()).merge(type, message);
        return (BuilderType) this;
    }

    public void copyOnWrite() {
        MessageType type = (MessageType) this.instance.dispatch(4, null, null);
        SchemaRegistry.INSTANCE.schemaFor(type.getClass()).merge(type, this.instance);
        this.instance = type;
    }

    /**
     * Parses bytes from offset up to offset + length; for example, offset 4 and length 10 reads
     * indices 4 to 13.
     */
    public final BuilderType mergeFrom(byte[] bytes, int offset, int length, ExtensionRegistry extensionRegistry) {
        try {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            try {
                SchemaRegistry.INSTANCE.schemaFor(this.instance.getClass()).mergeFrom(this.instance, bytes, offset, offset + length, new ByteArrayReader(extensionRegistry));
                return (BuilderType) this;
            } catch (zzic e) {
                throw e;
            } catch (IndexOutOfBoundsException e) {
                throw zzic.a();
            } catch (IOException e) {
                throw new RuntimeException("Reading from byte array should not throw IOException.", e);
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves unwrapped through rethrow.
            throw rethrow(th);
        }
    }

    @Override // java.lang.Object
    public final BuilderType clone() {
        BuilderType builder = (BuilderType) this.defaultInstance.dispatch(5, null, null);
        // Calling buildPartial freezes this builder's instance, so the original builder will copy
        // on its next merge while the clone holds its own merged copy.
        builder.mergeFrom(buildPartial());
        return builder;
    }

    public MessageType buildPartial() {
        if (this.isBuilt) {
            return this.instance;
        }
        MessageType type = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(type.getClass()).makeImmutable(type);
        this.isBuilt = true;
        return this.instance;
    }

    @Override
    public final MessageInstance getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because T is erased, so the original throwable is thrown as it is.
        // The RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}

/*
 * Keeps one working message for a default instance, plus a built flag that buildPartial sets after
 * freezing the message through its schema. Any merge after that first calls makeMutableCopy, so
 * later changes go to a fresh object and never to the one already returned. Schemas come from
 * SchemaRegistry.INSTANCE, keyed by the message's runtime class.
 */
package unnamed;

import java.io.IOException;

public class MessageBuilder<MessageType extends  com.google.android.gms.internal.measurement.f0<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> extends BaseMessageBuilder<MessageType, BuilderType> {

    public final com.google.android.gms.internal.measurement.f0 defaultInstance;

    public com.google.android.gms.internal.measurement.f0 message;

    /**
     * False while the working message may still change; true once buildPartial has made it
     * immutable.
     */
    public boolean built;

    public MessageBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        message = (com.google.android.gms.internal.measurement.f0) defaultInstance.p(4);
        built = false;
    }

    @Override
    public final com.google.android.gms.internal.measurement.f0 getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final MessageBuilder clone() {
        // Calling buildPartial freezes this builder's message, so the next merge here copies it
        // first. The clone starts from the object p(5) returns and merges the frozen message into
        // it.
        MessageBuilder builder = (MessageBuilder) defaultInstance.p(5);
        builder.mergeFrom(buildPartial());
        return builder;
    }

    public final void mergeFrom(com.google.android.gms.internal.measurement.f0 message) {
        // Copy-on-write: a message already returned by buildPartial is left untouched, and merging
        // continues on the copy.
        if (built) {
            makeMutableCopy();
            built = false;
        }
        com.google.android.gms.internal.measurement.f0 current = this.message;
        SchemaRegistry.INSTANCE.schemaFor(current.getClass()).mergeFrom(current, message);
    }

    public final void mergeFromBytes(byte[] input, int length, MapHolder2 extensionRegistry) throws InvalidMessageException {
        if (built) {
            makeMutableCopy();
            built = false;
        }
        try {
            // Parses bytes 0 up to length into the working message. Running past the end of the
            // array becomes a truncated-message error, and an IOException, unexpected for an
            // in-memory array, is wrapped in an unchecked exception.
            SchemaRegistry.INSTANCE.schemaFor(message.getClass()).parseInto(message, input, 0, length, new ParseContext(extensionRegistry));
        } catch (InvalidMessageException e) {
            throw e;
        } catch (IndexOutOfBoundsException e2) {
            throw InvalidMessageException.truncated();
        } catch (IOException e3) {
            throw new RuntimeException("Reading from byte array should not throw IOException.", e3);
        }
    }

    public final MessageType build() {
        MessageType result = buildPartial();
        // The byte from p(1) decides the outcome: 1 returns at once, 0 throws
        // MissingFieldsException without a schema check, and any other value falls back to the
        // schema's isInitialized.
        byte byteValue = (Byte) result.p(1);
        boolean initialized = byteValue == 1;
        if (initialized) {
            return result;
        }
        if (byteValue != 0) {
            initialized = SchemaRegistry.INSTANCE.schemaFor(result.getClass()).isInitialized(result);
            result.p(2);
        }
        if (initialized) {
            return result;
        }
        throw new MissingFieldsException();
    }

    public final MessageType buildPartial() {
        if (built) {
            return (MessageType) message;
        }
        com.google.android.gms.internal.measurement.f0 message = this.message;
        SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
        built = true;
        return (MessageType) this.message;
    }

    public final void makeMutableCopy() {
        com.google.android.gms.internal.measurement.f0 copy = (com.google.android.gms.internal.measurement.f0) message.p(4);
        com.google.android.gms.internal.measurement.f0 message = this.message;
        SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, message);
        this.message = copy;
    }
}

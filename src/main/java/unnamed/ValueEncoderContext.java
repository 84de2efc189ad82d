package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

/**
 * The context a value serializer writes into (ProtobufEncoder keeps one and resets it before each
 * use): the single value written lands in the encoder under the current field.
 */
public final class ValueEncoderContext implements ValueWriter {
    /** Whether a value was already written since the last reset. */
    public boolean encoded = false;
    public FieldDescriptor field;
    public boolean skipDefault;
    public final ProtobufEncoder encoder;

    public ValueEncoderContext(ProtobufEncoder encoder) {
        this.encoder = encoder;
    }

    /** A field holds one value: a second write before the next reset throws. */
    private void checkNotUsed() {
        if (encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        encoded = true;
    }

    @Override
    public final ValueWriter name(String name) throws IOException {
        checkNotUsed();
        encoder.encodeField(field, name, skipDefault);
        return this;
    }

    @Override
    public final ValueWriter value(boolean value) throws IOException {
        checkNotUsed();
        encoder.encodeInt32(field, value ? 1 : 0, skipDefault);
        return this;
    }
}

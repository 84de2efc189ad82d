/*
 * Writes objects in protobuf wire format to an OutputStream. encodeField dispatches on the value's
 * runtime type to writers that emit a tag and then a payload. encodeInt32 and encodeInt64 apply
 * the field's integer encoding, and encodeNested writes length-delimited sub-messages. Serializers
 * call back into this object through the ValueWriter2 methods or the shared ValueEncoderContext,
 * so out is the single stream that every write reaches at any moment. encodeNested runs a
 * serializer once against a byte counter and again for real, so a serializer must write the same
 * bytes both times.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf.IntEncoding;

public final class ProtobufEncoder implements ValueWriter2 {
    /**
     * Strings are written as UTF-8 bytes, and the length prefix counts bytes, not chars.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Not final, because encodeNested swaps in a counting stream for the measuring pass.
     */
    public OutputStream out;
    /**
     * Matched by exact runtime class, so a subclass of a registered class is not found. A hit here
     * is written as a nested message.
     */
    public final Map<Class<?>, Serializer<?>> valueEncoders;
    /**
     * Also matched by exact class. These serializers write the value inline through valueContext
     * instead of as a nested message.
     */
    public final Map<Class<?>, Serializer<?>> protoEncoders;
    /**
     * Used as a nested-message encoder for any object that no other branch claims.
     */
    public final Serializer<Object> fallbackEncoder;
    /**
     * One context object is reused for every inline call, and its fields are reset before each
     * use.
     */
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this);
    public static final FieldDescriptor KEY_FIELD;
    public static final FieldDescriptor VALUE_FIELD;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;

    static {
        // Protobuf writes a map as repeated entry messages, with the key as field 1 and the value
        // as field 2. These descriptors carry those tags with the default integer encoding.
        IntEncoding defaultEncoding = IntEncoding.DEFAULT;
        ProtobufTag keyTag = new ProtobufTag(1, defaultEncoding);
        HashMap keyProperties = new HashMap<>();
        keyProperties.put(ProtobufField.class, keyTag);
        KEY_FIELD = FieldDescriptor.builder("key").withProperty(keyTag).build();
        ProtobufTag valueTag = new ProtobufTag(2, defaultEncoding);
        HashMap valueProperties = new HashMap<>();
        valueProperties.put(ProtobufField.class, valueTag);
        VALUE_FIELD = FieldDescriptor.builder("value").withProperty(valueTag).build();
        MAP_ENTRY_ENCODER = MapEntryEncoder.INSTANCE;
    }

    public ProtobufEncoder(ByteArrayOutputStream outputStream, Map valueEncoderMap, Map protoEncoderMap, Serializer fallback) {
        this.out = outputStream;
        this.valueEncoders = valueEncoderMap;
        this.protoEncoders = protoEncoderMap;
        this.fallbackEncoder = fallback;
    }

    /**
     * skipDefault drops a value equal to its protobuf default: an empty string or empty bytes,
     * 0.0, 0 or false. A null value is always skipped.
     */
    public final void encodeField(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        if (value != null) {
            if (value instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) value;
                if (!skipDefault || charSequence.length() != 0) {
                    // The tag is the field number shifted left by 3, with wire type 2
                    // (length-delimited) in the low bits; for example, field 3 gives (3 << 3) | 2
                    // = 26.
                    writeVarint32((getFieldNumber(field) << 3) | 2);
                    byte[] bytes = charSequence.toString().getBytes(UTF8);
                    writeVarint32(bytes.length);
                    this.out.write(bytes);
                    return;
                }
                return;
            } else if (value instanceof Collection) {
                // Each element becomes its own occurrence of the field, with skipDefault false, so
                // zeros or empty strings inside the list still appear. An empty collection writes
                // nothing.
                for (Object element : (Collection) value) {
                    encodeField(field, element, false);
                }
            } else if (value instanceof Map) {
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                    // Each entry becomes a nested message. Passing false keeps an entry even when
                    // it encodes to zero bytes.
                    encodeNested(MAP_ENTRY_ENCODER, field, entry, false);
                }
            } else if (value instanceof Double) {
                double doubleValue = ((Double) value).doubleValue();
                if (!skipDefault || doubleValue != 0.0d) {
                    // Wire type 1 is the fixed 64-bit form, and the double's 8 bytes follow in
                    // little-endian order.
                    writeVarint32((getFieldNumber(field) << 3) | 1);
                    this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
                }
            } else if (value instanceof Float) {
                float floatValue = ((Float) value).floatValue();
                if (!skipDefault || floatValue != 0.0f) {
                    // Wire type 5 is the fixed 32-bit form, used here for the float's 4
                    // little-endian bytes.
                    writeVarint32((getFieldNumber(field) << 3) | 5);
                    this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                }
            } else if (value instanceof Number) {
                // Doubles and Floats were caught above, so every other Number, including Integer
                // and Short, takes the 64-bit path. A value such as BigDecimal is truncated by
                // longValue.
                encodeInt64(field, ((Number) value).longValue(), skipDefault);
            } else if (value instanceof Boolean) {
                // Booleans become the varint 1 or 0, so with skipDefault a false value is not
                // written.
                encodeInt32(field, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
            } else if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                if (!skipDefault || bytes.length != 0) {
                    writeVarint32((getFieldNumber(field) << 3) | 2);
                    writeVarint32(bytes.length);
                    this.out.write(bytes);
                    return;
                }
            } else {
                Serializer encoder = this.valueEncoders.get(value.getClass());
                if (encoder != null) {
                    // A serializer from valueEncoders produces a nested message with its own
                    // length prefix.
                    encodeNested(encoder, field, value, skipDefault);
                    return;
                }
                Serializer serializer = this.protoEncoders.get(value.getClass());
                if (serializer != null) {
                    ValueEncoderContext context = this.valueContext;
                    // The shared context is set up for this field before the serializer writes
                    // through it.
                    context.encoded = false;
                    context.field = field;
                    context.skipDefault = skipDefault;
                    serializer.encode(value, context);
                    return;
                } else if (value instanceof ProtoEnum) {
                    // Enums pass true, so number 0 (or the first constant, below) is never
                    // written, whatever skipDefault the caller gave.
                    encodeInt32(field, ((ProtoEnum) value).getNumber(), true);
                } else if (value instanceof Enum) {
                    // Plain enums are written by ordinal, so reordering their constants changes
                    // the encoded output.
                    encodeInt32(field, ((Enum) value).ordinal(), true);
                } else {
                    // Any other object goes to the fallback serializer as a nested message, under
                    // the caller's skipDefault.
                    encodeNested(this.fallbackEncoder, field, value, skipDefault);
                }
            }
        }
    }

    public final void encodeInt32(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0) {
            // The field's ProtobufField property supplies both the field number and the encoding;
            // a field without one raises EncodingException.
            ProtobufField protobufField = (ProtobufField) (Annotation) field.getProperty(ProtobufField.class);
            if (protobufField == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            ProtobufTag protobufTag = (ProtobufTag) protobufField;
            int encodingOrdinal = protobufTag.intEncoding.ordinal();
            int fieldNumber = protobufTag.tag;
            // Ordinal 0 is a plain varint, 1 is zigzag and 2 is fixed 4 bytes. Any other ordinal
            // writes nothing.
            if (encodingOrdinal != 0) {
                if (encodingOrdinal == 1) {
                    writeVarint32(fieldNumber << 3);
                    // Zigzag maps signed values to unsigned ones so that small magnitudes stay
                    // short. For example, -1 gives (-2) ^ (-1) = 1, 1 gives 2, and -2 gives 3.
                    writeVarint32((value << 1) ^ (value >> 31));
                } else if (encodingOrdinal == 2) {
                    writeVarint32((fieldNumber << 3) | 5);
                    this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                }
            } else {
                writeVarint32(fieldNumber << 3);
                // A plain varint uses the int's 32-bit pattern, so a negative value takes five
                // bytes.
                writeVarint32(value);
            }
        }
    }

    public final void encodeInt64(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0) {
            ProtobufField protobufField = (ProtobufField) (Annotation) field.getProperty(ProtobufField.class);
            if (protobufField == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            ProtobufTag protobufTag = (ProtobufTag) protobufField;
            int encodingOrdinal = protobufTag.intEncoding.ordinal();
            int fieldNumber = protobufTag.tag;
            if (encodingOrdinal != 0) {
                if (encodingOrdinal == 1) {
                    writeVarint32(fieldNumber << 3);
                    // The same zigzag in 64 bits; for example, -3 gives (-1) ^ (-6) = 5.
                    writeVarint64((value >> 63) ^ (value << 1));
                } else if (encodingOrdinal == 2) {
                    writeVarint32((fieldNumber << 3) | 1);
                    // Wire type 1 is followed by the long's 8 little-endian bytes.
                    this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                }
            } else {
                writeVarint32(fieldNumber << 3);
                // As a plain varint, a negative long takes ten bytes.
                writeVarint64(value);
            }
        }
    }

    // Measures the nested message first so its length can be written before its bytes.
    public final void encodeNested(Serializer encoder, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        StreamCounter streamCounter = new StreamCounter();
        long count;
        try {
            OutputStream outputStream = this.out;
            // While measuring, every write lands in the counter, including writes from nested
            // serializers that call back into this encoder.
            this.out = streamCounter;
            try {
                encoder.encode(value, this);
            } finally {
                // Restored in finally, so a failing serializer does not leave out pointing at the
                // counter.
                this.out = outputStream;
            }
            count = streamCounter.count;
        } catch (Throwable e) {
            // On failure the counter is still closed, and any error from closing it is attached to
            // the original as suppressed before the original is rethrown.
            try {
                streamCounter.close();
            } catch (Throwable closeError) {
                ThrowableSupport.impl.addSuppressed(e, closeError);
            }
            throw e;
        }
        streamCounter.close();
        // With skipDefault, an empty sub-message is dropped entirely, tag included.
        if (skipDefault && count == 0L) {
            return;
        }
        writeVarint32((getFieldNumber(field) << 3) | 2);
        writeVarint64(count);
        // The second run writes the real bytes, which must match the length just written.
        encoder.encode(value, this);
    }

    /**
     * Used by the string, bytes, double, float and nested writers, which take only the number and
     * not the integer encoding.
     */
    public static int getFieldNumber(FieldDescriptor field) {
        ProtobufField protobufField = (ProtobufField) (Annotation) field.getProperty(ProtobufField.class);
        if (protobufField != null) {
            return ((ProtobufTag) protobufField).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final ValueWriter2 writeObject(FieldDescriptor field, Object value) throws IOException {
        // Calls arriving from serializers skip default values, so zero, empty and false fields are
        // left out of the output.
        encodeField(field, value, true);
        return this;
    }

    @Override
    public final ValueWriter2 writeInt(FieldDescriptor field, int value) throws IOException {
        encodeInt32(field, value, true);
        return this;
    }

    @Override
    public final ValueWriter2 writeLong(FieldDescriptor field, long value) throws IOException {
        encodeInt64(field, value, true);
        return this;
    }

    public final void writeVarint32(int value) throws IOException {
        // -128 masks every bit above the low seven. Each pass emits seven bits, low bits first,
        // with the continuation bit set; for example, 300 writes 0xAC, then 0x02.
        while ((value & -128) != 0) {
            this.out.write((value & 0x7f) | 128);
            // The unsigned shift lets a negative value run out to zero instead of filling with
            // sign bits forever.
            value >>>= 7;
        }
        this.out.write(value & 0x7f);
    }

    public final void writeVarint64(long value) throws IOException {
        // Same scheme in 64 bits; the int cast is safe because only the low seven bits are kept.
        while ((-128 & value) != 0) {
            this.out.write((((int) value) & 0x7f) | 128);
            value >>>= 7;
        }
        this.out.write(((int) value) & 0x7f);
    }
}

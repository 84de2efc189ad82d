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

/**
 * Writes values in protobuf wire format to out. Encoders are looked up by exact runtime class, so
 * subclasses do not match.
 */
public final class ProtobufEncoder implements ValueWriter2 {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public OutputStream out;
    public final Map<Class<?>, Serializer<?>> valueEncoders;
    public final Map<Class<?>, Serializer<?>> protoEncoders;
    public final Serializer<Object> fallbackEncoder;
    public final ValueEncoderContext valueContext = new ValueEncoderContext(this);
    public static final FieldDescriptor KEY_FIELD;
    public static final FieldDescriptor VALUE_FIELD;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;

    static {
        // Map entries are written as nested messages with the key in field 1 and the value in
        // field 2.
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

    public ProtobufEncoder(ByteArrayOutputStream outputStream, Map map, Map map2, Serializer fallback) {
        this.out = outputStream;
        this.valueEncoders = map;
        this.protoEncoders = map2;
        this.fallbackEncoder = fallback;
    }

    /**
     * null writes nothing. skipDefault omits zero, empty and false values.
     */
    public final void encodeField(FieldDescriptor field, Object obj, boolean skipDefault) throws IOException {
        if (obj != null) {
            if (obj instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) obj;
                if (!skipDefault || charSequence.length() != 0) {
                    // The tag is the field number shifted left by 3, OR the wire type. Type 2 is
                    // length-delimited, so field 3 gives 26.
                    writeVarint32((getFieldNumber(field) << 3) | 2);
                    byte[] bytes = charSequence.toString().getBytes(UTF8);
                    // The length is the UTF-8 byte count, not the char count: "é" counts as 2.
                    writeVarint32(bytes.length);
                    this.out.write(bytes);
                    return;
                }
                return;
            } else if (obj instanceof Collection) {
                for (Object element : (Collection) obj) {
                    // Repeated field. Elements never skip defaults, so zeros inside a collection
                    // are kept.
                    encodeField(field, element, false);
                }
            } else if (obj instanceof Map) {
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    encodeNested(MAP_ENTRY_ENCODER, field, entry, false);
                }
            } else if (obj instanceof Double) {
                double doubleValue = ((Double) obj).doubleValue();
                if (!skipDefault || doubleValue != 0.0d) {
                    // Wire type 1 is fixed 64-bit, little-endian.
                    writeVarint32((getFieldNumber(field) << 3) | 1);
                    this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
                }
            } else if (obj instanceof Float) {
                float floatValue = ((Float) obj).floatValue();
                if (!skipDefault || floatValue != 0.0f) {
                    // Wire type 5 is fixed 32-bit, little-endian.
                    writeVarint32((getFieldNumber(field) << 3) | 5);
                    this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                }
            } else if (obj instanceof Number) {
                encodeInt64(field, ((Number) obj).longValue(), skipDefault);
            } else if (obj instanceof Boolean) {
                encodeInt32(field, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
            } else if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                if (!skipDefault || bArr.length != 0) {
                    writeVarint32((getFieldNumber(field) << 3) | 2);
                    writeVarint32(bArr.length);
                    this.out.write(bArr);
                    return;
                }
            } else {
                // valueEncoders are tried before protoEncoders.
                Serializer encoder = this.valueEncoders.get(obj.getClass());
                if (encoder != null) {
                    encodeNested(encoder, field, obj, skipDefault);
                    return;
                }
                Serializer serializer = this.protoEncoders.get(obj.getClass());
                if (serializer != null) {
                    ValueEncoderContext context = this.valueContext;
                    // The single context is shared, so its fields are reset before each use.
                    context.encoded = false;
                    context.field = field;
                    context.skipDefault = skipDefault;
                    serializer.encode(obj, context);
                    return;
                } else if (obj instanceof ProtoEnum) {
                    // Enum value 0 is always omitted, whatever skipDefault says.
                    encodeInt32(field, ((ProtoEnum) obj).getNumber(), true);
                } else if (obj instanceof Enum) {
                    // Encodes the ordinal, so reordering the enum's constants changes the output.
                    encodeInt32(field, ((Enum) obj).ordinal(), true);
                } else {
                    encodeNested(this.fallbackEncoder, field, obj, skipDefault);
                }
            }
        }
    }

    public final void encodeInt32(FieldDescriptor field, int i, boolean skipDefault) throws IOException {
        if (!skipDefault || i != 0) {
            ProtobufField protobufField = (ProtobufField) (Annotation) field.getProperty(ProtobufField.class);
            if (protobufField == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            ProtobufTag protobufTag = (ProtobufTag) protobufField;
            // The IntEncoding ordinal selects the form: 0 is plain varint, 1 is zigzag varint, 2
            // is fixed 32-bit. Reordering IntEncoding changes the output.
            int i2 = protobufTag.intEncoding.ordinal();
            int fieldNumber = protobufTag.tag;
            if (i2 != 0) {
                if (i2 == 1) {
                    writeVarint32(fieldNumber << 3);
                    // Zigzag maps -1 to 1, 1 to 2 and -2 to 3.
                    writeVarint32((i << 1) ^ (i >> 31));
                } else if (i2 == 2) {
                    writeVarint32((fieldNumber << 3) | 5);
                    this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
                }
            } else {
                writeVarint32(fieldNumber << 3);
                // A negative value takes 5 bytes here: -1 becomes FF FF FF FF 0F.
                writeVarint32(i);
            }
        }
    }

    public final void encodeInt64(FieldDescriptor field, long j, boolean skipDefault) throws IOException {
        if (!skipDefault || j != 0) {
            ProtobufField protobufField = (ProtobufField) (Annotation) field.getProperty(ProtobufField.class);
            if (protobufField == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            ProtobufTag protobufTag = (ProtobufTag) protobufField;
            int i = protobufTag.intEncoding.ordinal();
            int fieldNumber = protobufTag.tag;
            if (i != 0) {
                if (i == 1) {
                    writeVarint32(fieldNumber << 3);
                    // 64-bit zigzag maps -1 to 1 and 1 to 2.
                    writeVarint64((j >> 63) ^ (j << 1));
                } else if (i == 2) {
                    writeVarint32((fieldNumber << 3) | 1);
                    // Wire type 1 is fixed 64-bit, little-endian.
                    this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
                }
            } else {
                writeVarint32(fieldNumber << 3);
                writeVarint64(j);
            }
        }
    }

    // Measures the nested message first so its length can be written before its bytes.
    public final void encodeNested(Serializer encoder, FieldDescriptor field, Object obj, boolean skipDefault) throws IOException {
        // The encoder runs twice, so it must write the same bytes both times.
        StreamCounter streamCounter = new StreamCounter();
        long count;
        try {
            OutputStream outputStream = this.out;
            this.out = streamCounter;
            try {
                encoder.encode(obj, this);
            } finally {
                // out is restored even if the encoder throws.
                this.out = outputStream;
            }
            count = streamCounter.count;
        } catch (Throwable th) {
            try {
                streamCounter.close();
            } catch (Throwable th2) {
                ThrowableSupport.impl.addSuppressed(th, th2);
            }
            throw th;
        }
        streamCounter.close();
        // When skipping defaults, an empty nested message is omitted entirely.
        if (skipDefault && count == 0L) {
            return;
        }
        writeVarint32((getFieldNumber(field) << 3) | 2);
        writeVarint64(count);
        encoder.encode(obj, this);
    }

    public static int getFieldNumber(FieldDescriptor field) {
        ProtobufField protobufField = (ProtobufField) (Annotation) field.getProperty(ProtobufField.class);
        if (protobufField != null) {
            return ((ProtobufTag) protobufField).tag;
        }
        // Thrown for any field without a ProtobufField entry.
        throw new EncodingException("Field has no @Protobuf config");
    }

    @Override
    public final ValueWriter2 writeObject(FieldDescriptor field, Object obj) throws IOException {
        // The ValueWriter2 entry points always skip default values.
        encodeField(field, obj, true);
        return this;
    }

    @Override
    public final ValueWriter2 writeInt(FieldDescriptor field, int i) throws IOException {
        encodeInt32(field, i, true);
        return this;
    }

    @Override
    public final ValueWriter2 writeLong(FieldDescriptor field, long j) throws IOException {
        encodeInt64(field, j, true);
        return this;
    }

    public final void writeVarint32(int i) throws IOException {
        // Seven bits per byte, low group first, with the high bit set on every byte but the last:
        // 300 becomes AC 02.
        while ((i & -128) != 0) {
            this.out.write((i & 0x7f) | 128);
            // The unsigned shift makes negative values end after 5 bytes.
            i >>>= 7;
        }
        this.out.write(i & 0x7f);
    }

    public final void writeVarint64(long j) throws IOException {
        while ((-128 & j) != 0) {
            this.out.write((((int) j) & 0x7f) | 128);
            // Unsigned shift, so negative longs end after 10 bytes.
            j >>>= 7;
        }
        this.out.write(((int) j) & 0x7f);
    }
}

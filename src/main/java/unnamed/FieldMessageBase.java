package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Base of a message with repeated fields (SparseFieldMessage): it keeps the fields the message
 * does not know (unknownFields, null when there are none) and a cached serialized size
 * (cachedSize, -1 until computed). A subclass writes its known fields first and then calls writeTo
 * here, which writes the unknown ones after them.
 */
public abstract class FieldMessageBase implements Cloneable {

    /** One field kept as it was read: its wire tag (field number and wire type) and raw bytes. */
    public static final class UnknownField {
        public final int tag;
        public final byte[] bytes;

        public UnknownField(int tag, byte[] bytes) {
            this.tag = tag;
            this.bytes = bytes;
        }

        public int serializedSize() {
            return ProtoOutput.varint32Size(tag) + bytes.length;
        }

        public void writeTo(ProtoOutput output) throws IOException {
            output.writeVarint32(tag);
            for (byte b : bytes) {
                output.writeRawByte(b);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UnknownField)) {
                return false;
            }
            UnknownField other = (UnknownField) o;
            return tag == other.tag && Arrays.equals(bytes, other.bytes);
        }

        @Override
        public int hashCode() {
            return 31 * tag + Arrays.hashCode(bytes);
        }
    }

    public ArrayList<UnknownField> unknownFields;

    /** -1 until the size has been computed. */
    public int cachedSize = -1;

    /** The size of the unknown fields; a subclass adds its own fields' size. */
    public int computeSerializedSize() {
        int size = 0;
        if (unknownFields != null) {
            for (UnknownField field : unknownFields) {
                size += field.serializedSize();
            }
        }
        return size;
    }

    /** Writes the unknown fields, in the order they were kept. */
    public void writeTo(ProtoOutput output) throws IOException {
        if (unknownFields != null) {
            for (UnknownField field : unknownFields) {
                field.writeTo(output);
            }
        }
    }

    /** A shallow copy with its own list of unknown fields. */
    public FieldMessageBase cloneMessage() throws CloneNotSupportedException {
        FieldMessageBase cloned = (FieldMessageBase) super.clone();
        if (unknownFields != null) {
            cloned.unknownFields = new ArrayList<>(unknownFields);
        }
        return cloned;
    }

    /** A copy of the message (cloneMessage as a subclass completes it). */
    public FieldMessageBase copyMessage() throws CloneNotSupportedException {
        return cloneMessage();
    }
}

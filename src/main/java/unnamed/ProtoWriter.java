package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a message body in the engine's binary layout (little endian): each struct or array is
 * a header {byte size, version or element count} followed by its fields at fixed offsets, new
 * blocks go at the end of the body (8-byte aligned), and a pointer is the 64-bit distance from
 * the pointer's own position to the block it points at (0 for none). A writer writes at offsets
 * from the start of one block; the writers of a message share its buffer (the slot).
 */
public class ProtoWriter {

    /** The state the writers of one message share: the buffer and where its data ends. */
    public static final class Slot {
        public ByteBuffer buffer;
        public final List<Object> handles = new ArrayList<>();
        public final Object runtime;
        public int dataEnd;
        /** dataEnd, under the names the generated writers read it by. */
        public int position;
        public int size;

        Slot(Object runtime, int sizeHint) {
            this.runtime = runtime;
            this.buffer = ByteBuffer.allocate(Math.max(sizeHint, 64)).order(ByteOrder.LITTLE_ENDIAN);
        }

        /** Reserves size more bytes at the end of the data (rounded up to 8), zeroed. */
        void claim(int bytes) {
            int aligned = (bytes + 7) & ~7;
            int end = dataEnd + aligned;
            if (end > buffer.capacity()) {
                ByteBuffer grown = ByteBuffer.allocate(Math.max(end, buffer.capacity() * 2)).order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(0);
                buffer.limit(dataEnd);
                grown.put(buffer);
                buffer = grown;
            }
            dataEnd = end;
            position = end;
            size = end;
        }
    }

    public final Slot slot;
    /** The same slot, under the name the generated writers read it by. */
    public final Slot buffer;
    public final int baseOffset;
    public final int start;

    public ProtoWriter(Object runtime, int sizeHint) {
        this(new Slot(runtime, sizeHint), 0);
    }

    private ProtoWriter(Slot slot, int baseOffset) {
        this.slot = slot;
        this.buffer = slot;
        this.baseOffset = baseOffset;
        this.start = baseOffset;
    }

    // Blocks.

    /** Starts a new block with this header at the end of the data; its writer writes in it. */
    public ProtoWriter beginStruct(IntPair3 header) {
        return newBlock(header.first, header.second);
    }

    /** The next struct, its header given as a MojoHeader (size, version), as beginStruct. */
    public ProtoWriter beginStruct(MojoHeader header) {
        return beginStruct(new IntPair3(header.size, header.version));
    }

    public ProtoWriter beginStruct(StructHeader header) {
        return newBlock(header.size, header.version);
    }

    private ProtoWriter newBlock(int size, int versionOrCount) {
        int offset = slot.dataEnd;
        slot.claim(size);
        ProtoWriter writer = new ProtoWriter(slot, offset);
        writer.writeInt(size, 0);
        writer.writeInt(versionOrCount, 4);
        return writer;
    }

    public ProtoWriter getEncoderAtDataOffset(IntPair3 header) {
        return beginStruct(header);
    }

    public ProtoWriter startStruct(IntPair3 header) {
        return beginStruct(header);
    }

    public ProtoWriter structWriter(IntPair3 header) {
        return beginStruct(header);
    }

    public ProtoWriter writeHeader(IntPair3 header) {
        return beginStruct(header);
    }

    public ProtoWriter writeHeader(StructHeader header) {
        return beginStruct(header);
    }

    public ProtoWriter writeDataHeader(IntPair3 header) {
        return beginStruct(header);
    }

    public ProtoWriter startMessage(IntPair3 header) {
        return beginStruct(header);
    }

    public ProtoWriter forField(IntPair3 header) {
        return beginStruct(header);
    }

    public ProtoWriter encoderFor(IntPair3 header) {
        return beginStruct(header);
    }

    public ProtoWriter withTemplate(IntPair3 header) {
        return beginStruct(header);
    }

    public ProtoWriter withKey(IntPair3 header) {
        return beginStruct(header);
    }

    public ProtoWriter beginSubMessage(IntPair3 header) {
        return beginStruct(header);
    }

    public ProtoWriter beginBlock(IntPair3 header) {
        return beginStruct(header);
    }

    public ProtoWriter atHeader(IntPair3 header) {
        return beginStruct(header);
    }

    public ProtoWriter at(IntPair3 header) {
        return beginStruct(header);
    }

    /** Points the pointer at offset to the next new block. */
    private void pointToNextBlock(int offset) {
        writeLong(offset, (long) slot.dataEnd - (baseOffset + offset));
    }

    /** A new array of length elements of elementSize bytes, pointed at from offset. */
    private ProtoWriter newArray(int elementSize, int length, int offset, int expectedLength) {
        if (expectedLength >= 0 && length != expectedLength) {
            throw new IllegalStateException("Trying to encode a fixed array of incorrect length.");
        }
        pointToNextBlock(offset);
        return newBlock(8 + elementSize * length, length);
    }

    /** An array of length pointers, pointed at from offset; its elements go at 8 + 8 * i. */
    public ProtoWriter beginPointerArray(int length, int offset) {
        return newArray(8, length, offset, -1);
    }

    public ProtoWriter beginArray(int length, int offset) {
        return beginPointerArray(length, offset);
    }

    public ProtoWriter startArray(int length, int offset) {
        return beginPointerArray(length, offset);
    }

    public ProtoWriter writeArrayHeader(int length, int offset) {
        return beginPointerArray(length, offset);
    }

    public ProtoWriter writePointerArray(int length, int offset) {
        return beginPointerArray(length, offset);
    }

    public ProtoWriter encodePointerArray(int length, int offset) {
        return beginPointerArray(length, offset);
    }

    public ProtoWriter writeArray(int length, int offset) {
        return beginPointerArray(length, offset);
    }

    // Values at offsets of this block.

    public void writeInt(int value, int offset) {
        slot.buffer.putInt(baseOffset + offset, value);
    }

    public void writeVarint(int value, int offset) {
        writeInt(value, offset);
    }

    public void writeShort(short value, int offset) {
        slot.buffer.putShort(baseOffset + offset, value);
    }

    public void encode(float value, int offset) {
        slot.buffer.putFloat(baseOffset + offset, value);
    }

    public void writeLong(int offset, long value) {
        slot.buffer.putLong(baseOffset + offset, value);
    }

    /** Sets bit (0-7) of the byte at offset when value is true. */
    public void writeBoolean(int offset, int bit, boolean value) {
        if (value) {
            int at = baseOffset + offset;
            slot.buffer.put(at, (byte) (slot.buffer.get(at) | (1 << bit)));
        }
    }

    public void writeBool(int offset, int bit, boolean value) {
        writeBoolean(offset, bit, value);
    }

    public void writeBit(int offset, int bit, boolean value) {
        writeBoolean(offset, bit, value);
    }

    /**
     * A handle the message carries: its index in the message's handles, or -1 for none (null); a
     * field that may not be empty fails.
     */
    public void writeHandle(Object handle, int offset, boolean nullable) {
        if (handle == null) {
            if (!nullable) {
                throw new IllegalStateException("Trying to encode an invalid handle for a non-nullable type.");
            }
            writeInt(-1, offset);
            return;
        }
        slot.handles.add(handle);
        writeInt(slot.handles.size() - 1, offset);
    }

    /**
     * An interface: its handle at offset and its version (0) after it. Within this process the
     * handle is the interface object itself, which the reader hands back (readInterface); null
     * writes no handle.
     */
    public void writeInterface(BindingBase value, int offset, boolean nullable, BindingBase.ProxyFactory factory) {
        writeHandle(value, offset, nullable);
        writeInt(0, offset + 4);
    }

    /**
     * A union held in place at offset (16 bytes: size, tag, then its value); a null union is
     * all zeros, which a field that may not be null refuses.
     */
    public void writeUnion(MojomStruct value, int offset, boolean nullable) {
        if (value == null) {
            if (!nullable) {
                throw new IllegalStateException("Trying to encode a null union for a non-nullable type.");
            }
            writeLong(offset, 0L);
            writeLong(offset + 8, 0L);
            return;
        }
        value.encode(this, offset);
    }

    /** Starts a new struct block with this header, pointed at from offset; its writer writes in it. */
    public ProtoWriter beginPointedStruct(IntPair3 header, int offset) {
        pointToNextBlock(offset);
        return beginStruct(header);
    }

    /** An interface request: the pipe end it carries, as a handle at offset (none may be empty). */
    public void writeList(ResultList<?> request, int offset) {
        writeHandle(request == null ? null : request.passHandle(), offset, false);
    }

    /** A block of bytes carried by handle (DataBlock): EmptyData is written as no handle. */
    public void writeBytes(BinaryData data, int offset, boolean nullable) {
        writeHandle(data == null || !data.isValid() ? null : data, offset, nullable);
    }

    /** A readable body carried by handle (a response's body): MarkerConstants.EMPTY is written as no handle. */
    public void writeMarker(ReadableMarker marker, int offset, boolean nullable) {
        writeHandle(marker == MarkerConstants.EMPTY ? null : marker, offset, nullable);
    }

    /** A null pointer; a field that may not be null fails. */
    public void writeNull(int offset, boolean nullable) {
        if (!nullable) {
            throw new IllegalStateException("Trying to encode a null pointer for a non-nullable type.");
        }
        writeLong(offset, 0L);
    }

    public void writeNullPointer(int offset, boolean nullable) {
        writeNull(offset, nullable);
    }

    public void encodeNullPointer(int offset, boolean nullable) {
        writeNull(offset, nullable);
    }

    /** Bytes as an array of 1-byte elements; nullability bit 0 set: may be null. */
    public void writeBytes(int offset, int nullability, int expectedLength, byte[] bytes) {
        if (bytes == null) {
            writeNull(offset, (nullability & 1) != 0);
            return;
        }
        ProtoWriter array = newArray(1, bytes.length, offset, expectedLength);
        for (int i = 0; i < bytes.length; i++) {
            slot.buffer.put(array.baseOffset + 8 + i, bytes[i]);
        }
    }

    public void writeIntArray(int offset, int nullability, int[] values) {
        if (values == null) {
            writeNull(offset, (nullability & 1) != 0);
            return;
        }
        ProtoWriter array = newArray(4, values.length, offset, -1);
        for (int i = 0; i < values.length; i++) {
            array.writeInt(values[i], 8 + 4 * i);
        }
    }

    public void writeInts(int offset, int nullability, int[] values) {
        writeIntArray(offset, nullability, values);
    }

    /** A string as its UTF-8 bytes. */
    public void writeString(String value, int offset, boolean nullable) {
        writeBytes(offset, nullable ? 1 : 0, -1, value == null ? null : value.getBytes(StandardCharsets.UTF_8));
    }

    public void encodeString(String value, int offset, boolean nullable) {
        writeString(value, offset, nullable);
    }

    public void encode(String value, int offset, boolean nullable) {
        writeString(value, offset, nullable);
    }

    /** A struct written in a new block, pointed at from offset. */
    public void writeStruct(ProtoBase value, int offset, boolean nullable) {
        if (value == null) {
            writeNull(offset, nullable);
            return;
        }
        pointToNextBlock(offset);
        value.encode(this);
    }

    public void write(ProtoBase value, int offset, boolean nullable) {
        writeStruct(value, offset, nullable);
    }

    /**
     * A struct given as any object (the engine's own struct types, such as a gfx Rect): one of
     * ours is written as writeStruct writes it; the engine's stand-in types carry no fields to
     * write, so one of them cannot be sent and fails.
     */
    public void encodeStruct(Object value, int offset, boolean nullable) {
        if (value == null || value instanceof ProtoBase) {
            writeStruct((ProtoBase) value, offset, nullable);
            return;
        }
        throw new IllegalArgumentException("Cannot encode a struct of type " + value.getClass().getName());
    }

    public void writeNested(ProtoBase value, int offset, boolean nullable) {
        writeStruct(value, offset, nullable);
    }

    public void writeObject(ProtoBase value, int offset, boolean nullable) {
        writeStruct(value, offset, nullable);
    }

    public void writeMessage(ProtoBase value, int offset, boolean nullable) {
        writeStruct(value, offset, nullable);
    }

    /** The message written so far: its bytes and the handles it carries. */
    public PrintableTab toMessage() {
        ByteBuffer data = slot.buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        data.position(0);
        data.limit(slot.dataEnd);
        return new PrintableTab(data.slice().order(ByteOrder.LITTLE_ENDIAN), new ArrayList<>(slot.handles));
    }

    public PrintableTab build() {
        return toMessage();
    }
    /**
     * For a writer that saves a supplied buffer (DispatchRunnable8 kind 4): where the buffer comes
     * from and who gets its bytes; null for the engine's message writers.
     */
    public java.util.function.Supplier<?> supplier;
    public java.util.function.Consumer<byte[]> callback;
}

package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * Reads a message body written by ProtoWriter: a reader reads at offsets from the start of one
 * block, and a pointer gives the reader of the block it points at. Every read is checked against
 * the body's bounds, and nesting deeper than 100 blocks is refused; a body that breaks the layout
 * fails with ParseException2.
 */
public class ProtoReader {
    private static final int MAX_DEPTH = 100;

    /** What the readers of one message share. */
    private static final class State {
        final ByteBuffer buffer;
        final List<?> handles;
        int depth;

        State(ByteBuffer buffer, List<?> handles) {
            this.buffer = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
            this.handles = handles == null ? Collections.emptyList() : handles;
        }
    }

    private final State state;
    public final int baseOffset;

    /** The reader of a message's body (a message made by ProtoWriter.toMessage()). */
    public ProtoReader(PrintableTab message) {
        this(new State((ByteBuffer) message.mObjectReference, (List<?>) message.mField), 0);
    }

    private ProtoReader(State state, int baseOffset) {
        this.state = state;
        this.baseOffset = baseOffset;
    }

    private void check(int offset, int bytes) {
        int at = baseOffset + offset;
        if (at < 0 || at + bytes > state.buffer.limit()) {
            throw new ParseException2("Trying to access memory out of range.");
        }
    }

    // Nesting depth.

    public void increaseStackDepth() {
        if (++state.depth > MAX_DEPTH) {
            throw new ParseException2("Recursion depth limit exceeded.");
        }
    }

    public void decreaseStackDepth() {
        state.depth--;
    }

    public void increaseDepth() {
        increaseStackDepth();
    }

    public void decreaseDepth() {
        decreaseStackDepth();
    }

    public void start() {
        increaseStackDepth();
    }

    public void begin() {
        increaseStackDepth();
    }

    public void beginRead() {
        increaseStackDepth();
    }

    public void beginMessage() {
        increaseStackDepth();
    }

    public void enter() {
        increaseStackDepth();
    }

    public void enterStruct() {
        increaseStackDepth();
    }

    public void enterNested() {
        increaseStackDepth();
    }

    public void enterMessage() {
        increaseStackDepth();
    }

    public void open() {
        increaseStackDepth();
    }

    public void rewind() {
        increaseStackDepth();
    }

    public void close() {
        decreaseStackDepth();
    }

    public void release() {
        decreaseStackDepth();
    }

    public void end() {
        decreaseStackDepth();
    }

    public void endRead() {
        decreaseStackDepth();
    }

    public void endMessage() {
        decreaseStackDepth();
    }

    public void exit() {
        decreaseStackDepth();
    }

    public void exitStruct() {
        decreaseStackDepth();
    }

    public void exitNested() {
        decreaseStackDepth();
    }

    public void exitMessage() {
        decreaseStackDepth();
    }

    public void leave() {
        decreaseStackDepth();
    }

    // Values.

    public byte readInt8(int offset) {
        check(offset, 1);
        return state.buffer.get(baseOffset + offset);
    }

    public short readShort(int offset) {
        check(offset, 2);
        return state.buffer.getShort(baseOffset + offset);
    }

    public int readInt(int offset) {
        check(offset, 4);
        return state.buffer.getInt(baseOffset + offset);
    }

    public long readLong(int offset) {
        check(offset, 8);
        return state.buffer.getLong(baseOffset + offset);
    }

    public float readFloat(int offset) {
        check(offset, 4);
        return state.buffer.getFloat(baseOffset + offset);
    }

    public boolean readBoolean(int offset, int bit) {
        return (readInt8(offset) & (1 << bit)) != 0;
    }

    public boolean readBool(int offset, int bit) {
        return readBoolean(offset, bit);
    }

    /** The handle at offset (an index into the message's handles), or null for none. */
    public Object readHandle(int offset, boolean nullable) {
        int index = readInt(offset);
        if (index == -1) {
            if (!nullable) {
                throw new ParseException2("Trying to decode an invalid handle for a non-nullable type.");
            }
            return null;
        }
        if (index < 0 || index >= state.handles.size()) {
            throw new ParseException2("Trying to decode a handle out of range.");
        }
        return state.handles.get(index);
    }

    /**
     * The interface at offset: its handle (4 bytes) and its version (the 4 bytes after). Within
     * this process the handle is the interface object the writer put in the message; null for
     * none.
     */
    @SuppressWarnings("unchecked")
    public <I extends BindingBase> I readInterface(int offset, boolean nullable, BindingBase.ProxyFactory<I, ?> factory) {
        Object handle = readHandle(offset, nullable);
        if (handle == null) {
            return null;
        }
        if (!(handle instanceof BindingBase)) {
            throw new ParseException2("Trying to decode an interface from a handle that is not one.");
        }
        return (I) handle;
    }

    /**
     * The interface request at offset: the pipe end the implementation is to be bound to (a
     * handle, which may not be empty).
     */
    public <T> ResultList<T> readList(int offset) {
        return new ResultList<>((MojoMessage) readHandle(offset, false));
    }

    /** The interface at offset, as readInterface (the name some bindings read it by). */
    public <I extends BindingBase> I readPointer(int offset, boolean nullable, BindingBase.ProxyFactory<I, ?> factory) {
        return readInterface(offset, nullable, factory);
    }

    // Headers.

    private IntPair3 readBlockHeader() {
        check(0, 8);
        int size = readInt(0);
        int versionOrCount = readInt(4);
        if (size < 8) {
            throw new ParseException2("Incorrect number of bytes in the header.");
        }
        check(0, size);
        return new IntPair3(size, versionOrCount);
    }

    /**
     * The struct header, checked against the sizes known for each version: a known version must
     * have its size, a newer one at least the newest known size.
     */
    public IntPair3 readHeader(IntPair3[] versions) {
        IntPair3 header = readBlockHeader();
        IntPair3 newest = versions[versions.length - 1];
        if (header.second <= newest.second) {
            IntPair3 known = null;
            for (int i = versions.length - 1; i >= 0; i--) {
                if (header.second >= versions[i].second) {
                    known = versions[i];
                    break;
                }
            }
            if (known == null || header.first != known.first) {
                throw new ParseException2("Header doesn't correspond to any known version.");
            }
        } else if (header.first < newest.first) {
            throw new ParseException2("Message newer than the last known version cannot be shorter than required by the last known version.");
        }
        return header;
    }

    /** The struct header checked against versions given as MojoHeaders (size, version), as readHeader. */
    public IntPair3 readHeader(MojoHeader[] versions) {
        IntPair3[] pairs = new IntPair3[versions.length];
        for (int i = 0; i < versions.length; i++) {
            pairs[i] = new IntPair3(versions[i].size, versions[i].version);
        }
        return readHeader(pairs);
    }

    public StructHeader readStructHeader(StructHeader[] versions) {
        IntPair3[] pairs = new IntPair3[versions.length];
        for (int i = 0; i < versions.length; i++) {
            pairs[i] = new IntPair3(versions[i].size, versions[i].version);
        }
        IntPair3 header = readHeader(pairs);
        return new StructHeader(header.first, header.second);
    }

    public StructHeader readHeader(StructHeader[] versions) {
        return readStructHeader(versions);
    }

    public IntPair3 readStructHeader(IntPair3[] versions) {
        return readHeader(versions);
    }

    public IntPair3 expect(IntPair3[] versions) {
        return readHeader(versions);
    }

    public IntPair3 getHeader(IntPair3[] versions) {
        return readHeader(versions);
    }

    public IntPair3 header(IntPair3[] versions) {
        return readHeader(versions);
    }

    public IntPair3 readAndValidateDataHeader(IntPair3[] versions) {
        return readHeader(versions);
    }

    public IntPair3 readDataHeader(IntPair3[] versions) {
        return readHeader(versions);
    }

    /** The header of an array of elementSize-byte elements; expectedLength -1 allows any length. */
    private IntPair3 readArrayHeader(int elementSize, int expectedLength) {
        IntPair3 header = readBlockHeader();
        if (header.second < 0 || header.first < 8 + (long) elementSize * header.second) {
            throw new ParseException2("Array header is incorrect.");
        }
        if (expectedLength != -1 && header.second != expectedLength) {
            throw new ParseException2("Incorrect array length. Expected: " + expectedLength + ", but got: " + header.second + ".");
        }
        return header;
    }

    /** The header of an array of pointers (its element count in second). */
    public IntPair3 readArrayHeader(int expectedLength) {
        return readArrayHeader(8, expectedLength);
    }

    public IntPair3 readHeader(int expectedLength) {
        return readArrayHeader(8, expectedLength);
    }

    /** The map struct's header, read past to its key and value arrays (readMapHeader). */
    public IntPair3 skipRest() {
        return readMapHeader();
    }

    /** The header of a map struct: pointers to its key array (at 8) and value array (at 16). */
    public IntPair3 readMapHeader() {
        return readHeader(new IntPair3[] {new IntPair3(24, 0)});
    }

    /**
     * A union held in place at offset: its size (0 for a null union) and its tag; the value
     * follows at offset + 8.
     */
    public IntPair3 readUnionHeader(int offset) {
        int size = readInt(offset);
        int tag = readInt(offset + 4);
        if (size != 0 && size != 16) {
            throw new ParseException2("Unexpected union size.");
        }
        return new IntPair3(size, tag);
    }

    public IntPair3 readArray(int expectedLength) {
        return readArrayHeader(8, expectedLength);
    }

    public IntPair3 readArrayInfo(int expectedLength) {
        return readArrayHeader(8, expectedLength);
    }

    // Pointers.

    /** The reader of the block that the pointer at offset points at, or null for none. */
    public ProtoReader readPointer(int offset, boolean nullable) {
        int position = baseOffset + offset;
        long distance = readLong(offset);
        if (distance == 0) {
            if (!nullable) {
                throw new ParseException2("Trying to decode null pointer for a non-nullable type.");
            }
            return null;
        }
        long target = position + distance;
        if (distance < 0 || target > state.buffer.limit()) {
            throw new ParseException2("Trying to access memory out of range.");
        }
        return new ProtoReader(state, (int) target);
    }

    public ProtoReader readNested(int offset, boolean nullable) {
        return readPointer(offset, nullable);
    }

    public ProtoReader readMessage(int offset, boolean nullable) {
        return readPointer(offset, nullable);
    }

    public ProtoReader readSub(int offset, boolean nullable) {
        return readPointer(offset, nullable);
    }

    public ProtoReader readSubMessage(int offset, boolean nullable) {
        return readPointer(offset, nullable);
    }

    public ProtoReader readBytes(int offset, boolean nullable) {
        return readPointer(offset, nullable);
    }

    /** The bytes of the array pointed at from offset; nullability bit 0 set: may be null. */
    public byte[] readBytes(int offset, int nullability, int expectedLength) {
        ProtoReader array = readPointer(offset, (nullability & 1) != 0);
        if (array == null) {
            return null;
        }
        IntPair3 header = array.readArrayHeader(1, expectedLength);
        byte[] bytes = new byte[header.second];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = state.buffer.get(array.baseOffset + 8 + i);
        }
        return bytes;
    }

    public int[] readIntArray(int offset, int nullability) {
        ProtoReader array = readPointer(offset, (nullability & 1) != 0);
        if (array == null) {
            return null;
        }
        IntPair3 header = array.readArrayHeader(4, -1);
        int[] values = new int[header.second];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.readInt(8 + 4 * i);
        }
        return values;
    }

    public int[] readInts(int offset, int nullability) {
        return readIntArray(offset, nullability);
    }

    public String readString(int offset, boolean nullable) {
        byte[] bytes = readBytes(offset, nullable ? 1 : 0, -1);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }
}

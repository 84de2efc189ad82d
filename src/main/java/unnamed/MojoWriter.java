package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Encodes an engine message: structs laid one after another in a little-endian buffer that grows as
 * needed. A writer writes at offsets within its own struct; beginStruct and header claim the next
 * struct and hand back a writer for it.
 */
public final class MojoWriter {

    /** The buffer that a message's writers share. */
    private static final class State {
        final MojoRuntime runtime;
        final List<Object> handles = new ArrayList<>();
        ByteBuffer buffer;
        int dataEnd;

        State(MojoRuntime runtime, int sizeHint) {
            this.runtime = runtime;
            this.buffer = ByteBuffer.allocate(Math.max(sizeHint, 8)).order(ByteOrder.LITTLE_ENDIAN);
        }

        /** Claims size bytes (rounded up to 8) at the end; the offset of the claimed bytes. */
        int claim(int size) {
            int offset = dataEnd;
            dataEnd += (size + 7) & ~7;
            if (dataEnd > buffer.capacity()) {
                ByteBuffer grown = ByteBuffer.allocate(Math.max(dataEnd, buffer.capacity() * 2))
                        .order(ByteOrder.LITTLE_ENDIAN);
                buffer.position(0);
                buffer.limit(buffer.capacity());
                grown.put(buffer);
                buffer = grown;
            }
            return offset;
        }
    }

    private final State state;
    private final int base;

    public MojoWriter(MojoRuntime runtime, int sizeHint) {
        this(new State(runtime, sizeHint), 0);
    }

    private MojoWriter(State state, int base) {
        this.state = state;
        this.base = base;
    }

    private MojoWriter startStruct(int size, int version) {
        int offset = state.claim(size);
        state.buffer.putInt(offset, size);
        state.buffer.putInt(offset + 4, version);
        return new MojoWriter(state, offset);
    }

    /** Writes the first struct (the message header) of the message. */
    public void writeHeader(MojoHeader header) {
        startStruct(header.size, header.version);
    }

    /** Claims the next struct, writes its header, and returns a writer of it. */
    public MojoWriter beginStruct(MojoHeader header) {
        return startStruct(header.size, header.version);
    }

    public MojoWriter header(IntPair3 header) {
        return startStruct(header.first, header.second);
    }

    public MojoWriter writeInt(int value, int offset) {
        state.buffer.putInt(base + offset, value);
        return this;
    }

    public MojoWriter writeField(int value, int offset) {
        return writeInt(value, offset);
    }

    public MojoWriter writeLong(int offset, long value) {
        state.buffer.putLong(base + offset, value);
        return this;
    }

    /** Sets or clears bit number bit of the byte at offset. */
    public MojoWriter writeBool(int offset, int bit, boolean value) {
        int position = base + offset;
        byte b = state.buffer.get(position);
        b = value ? (byte) (b | (1 << bit)) : (byte) (b & ~(1 << bit));
        state.buffer.put(position, b);
        return this;
    }

    /** The encoded message. */
    public PrintableTab finish() {
        ByteBuffer message = ByteBuffer.allocate(state.dataEnd).order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer source = state.buffer.duplicate();
        source.position(0);
        source.limit(state.dataEnd);
        message.put(source);
        message.flip();
        return new PrintableTab(message, state.handles);
    }
}

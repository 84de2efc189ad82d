package unnamed;

import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Protocol-buffer wire writer over an OutputStream: tags, varints, length-delimited strings and
 * bytes, and message-set items. The static size helpers give the encoded lengths the messages add
 * up in their serialized-size computations.
 */
public class ProtoOutput {
    public final OutputStream out;
    /** The MessageWriter over this output, set by MessageWriter's constructor for nested schemas. */
    public MessageWriter messageWriter;

    public ProtoOutput(OutputStream out) {
        this.out = out;
    }

    public static int varint32Size(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }

    public static int varint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    /** The UTF-8 length of the string, without its length prefix. */
    public static int stringSize(String value) {
        return value.getBytes(StandardCharsets.UTF_8).length;
    }

    public void writeRawByte(int value) throws IOException {
        this.out.write(value);
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeVarint32((fieldNumber << 3) | wireType);
    }

    public void writeVarint32(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            writeRawByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    public void writeVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeTag(fieldNumber, 2);
        writeVarint32(bytes.length);
        this.out.write(bytes);
    }

    public void writeBytes(int fieldNumber, ByteSequence value) throws IOException {
        writeTag(fieldNumber, 2);
        writeBytesNoTag(value);
    }

    public void writeBytesNoTag(ByteSequence value) throws IOException {
        int size = value.size();
        writeVarint32(size);
        for (int i = 0; i < size; i++) {
            writeRawByte(value.byteAt(i));
        }
    }

    /** A message-set item: group 1 holding the type id as field 2 and the message as field 3. */
    public void writeMessageSetItem(int fieldNumber, MessageLite value) throws IOException {
        writeTag(1, 3);
        writeTag(2, 0);
        writeVarint32(fieldNumber);
        byte[] bytes = value.toByteArray();
        writeTag(3, 2);
        writeVarint32(bytes.length);
        this.out.write(bytes);
        writeTag(1, 4);
    }

    /** As writeMessageSetItem, with the message already encoded. */
    public void writeRawMessageSetItem(int fieldNumber, ByteSequence value) throws IOException {
        writeTag(1, 3);
        writeTag(2, 0);
        writeVarint32(fieldNumber);
        writeBytes(3, value);
        writeTag(1, 4);
    }
}

package unnamed;

import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The wire output a CodedWriter writes through: the protocol buffer writer over a stream
 * (ProtoOutput), with the writer linked back so nested schemas write through it (writeGroupField).
 */
public class CodedOutput extends ProtoOutput {
    /** The CodedWriter over this output, set by CodedWriter's constructor. */
    public CodedWriter writer;

    public CodedOutput(OutputStream out) {
        super(out);
    }

    /** A message-set item whose message is already encoded. */
    public void writeNestedEntry(int fieldNumber, ByteSequence value) throws IOException {
        writeRawMessageSetItem(fieldNumber, value);
    }

    /** A message-set item holding the message. */
    public void writeMessageEntry(int fieldNumber, MessageLite value) throws IOException {
        writeMessageSetItem(fieldNumber, value);
    }

    /** A length-delimited field holding the already encoded message. */
    public void writeNestedMessage(int fieldNumber, ByteSequence value) throws IOException {
        writeBytes(fieldNumber, value);
    }
}

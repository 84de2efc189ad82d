package unnamed;

import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The wire output a CodedOutputWriter writes through: the protocol buffer writer over a stream
 * (ProtoOutput), with the writer linked back as wrapper so a codec writes nested fields through it.
 */
public class ByteOutput extends ProtoOutput {
    /** The CodedOutputWriter over this output, set by its constructor. */
    public CodedOutputWriter wrapper;

    public ByteOutput(OutputStream out) {
        super(out);
    }

    /** A message-set item holding the message. */
    public void writeSetItem(int fieldNumber, MessageLite value) throws IOException {
        writeMessageSetItem(fieldNumber, value);
    }

    /** A message-set item whose message is already encoded. */
    public void writeRawSetItem(int fieldNumber, ByteSequence value) throws IOException {
        writeRawMessageSetItem(fieldNumber, value);
    }
}

package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import com.google.protobuf.MessageLite;

public final class CodedWriter {
  public final CodedOutput output;

  public CodedWriter(CodedOutput output) {
    Charset charset = Charsets.DEFAULT;
    if (output == null) {
      throw new NullPointerException("output");
    }
    this.output = output;
    // Links output back to this writer. writeGroupField hands output.writer to the schema, so
    // nested writes go through this instance.
    output.writer = this;
  }

  /**
   * A ByteSequence goes the nested path; any other value must be a MessageLite or the cast
   * throws.
   */
  public final void writeField(int fieldNumber, Object value) throws IOException {
    if (value instanceof ByteSequence) {
      output.writeNestedEntry(fieldNumber, (ByteSequence) value);
    } else {
      output.writeMessageEntry(fieldNumber, (MessageLite) value);
    }
  }

  public final void writeMessageField(int fieldNumber, ByteSequence value) throws IOException {
    output.writeNestedMessage(fieldNumber, value);
  }

  /**
   * value must be a MessageLite. Its body is written between the start and end tags, both carrying
   * the same field number.
   */
  public final void writeGroupField(int fieldNumber, MessageSchema4 schema, Object value)
      throws IOException {
    MessageLite message = (MessageLite) value;
    CodedOutput output = this.output;
    // the group is enclosed by tags of wire types 3 and 4
    output.writeTag(fieldNumber, 3);
    schema.writeTo(message, output.writer);
    output.writeTag(fieldNumber, 4);
  }
}

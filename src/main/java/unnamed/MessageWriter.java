/*
 * Bridges protobuf write schemas to ProtoOutput. The constructor links this writer into the output
 * as its messageWriter, so nested schemas write back through this same object. Each method passes
 * one kind of field on to the output.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import com.google.protobuf.MessageLite;

public final class MessageWriter {

   public final ProtoOutput output;


   public MessageWriter(ProtoOutput output) {
      Charset charset = Encodings.UTF_8;
      // A null output is rejected before anything is linked.
      if(output == null) {
         throw new NullPointerException("output");
      } else {
         this.output = output;
         output.messageWriter = this;
      }
   }

   public final void writeBytes(int fieldNumber, ByteSequence value) throws IOException {
      this.output.writeBytes(fieldNumber, value);
   }

   public final void writeGroup(int fieldNumber, WriteSchema schema, Object value) throws IOException {
      MessageLite message = (MessageLite)value;
      ProtoOutput writer = this.output;
      // A group is framed by a start tag (wire type 3) and an end tag (wire type 4) with the same
      // field number, with the nested fields written between them.
      writer.writeTag(fieldNumber, 3);
      schema.writeTo(message, writer.messageWriter);
      writer.writeTag(fieldNumber, 4);
   }

   public final void writeMessage(int fieldNumber, Object value) throws IOException {
      // ByteSequence values are written as already-encoded items; any other value must be a
      // MessageLite.
      if(value instanceof ByteSequence) {
         this.output.writeRawMessageSetItem(fieldNumber, (ByteSequence)value);
      } else {
         this.output.writeMessageSetItem(fieldNumber, (MessageLite)value);
      }
   }
}

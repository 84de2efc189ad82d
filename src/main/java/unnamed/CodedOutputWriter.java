package unnamed;

import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class CodedOutputWriter {

	public final ByteOutput output;

	/**
	 * Rejects a null output and registers itself as output.wrapper, so the codec in writeGroup
	 * writes back through this writer.
	 */
	public CodedOutputWriter(ByteOutput output) {
		if (output == null) {
			throw new NullPointerException("output");
		}
		this.output = output;
		output.wrapper = this;
	}

	/**
	 * A ByteSequence is written raw; anything else must be a MessageLite or the cast throws.
	 */
	public final void writeField(int i, Object obj) throws IOException {
		if (obj instanceof ByteSequence) {
			this.output.writeRawSetItem(i, (ByteSequence) obj);
		} else {
			this.output.writeSetItem(i, (MessageLite) obj);
		}
	}

	public final void writeGroup(int fieldNumber, MessageCodec codec, Object obj) throws IOException {
		MessageLite message = (MessageLite) obj;
		ByteOutput out = this.output;
		// a group is framed by a start tag (3) and an end tag (4)
		out.writeTag(fieldNumber, 3);
		// The codec writes the nested fields through the same output, between the two tags.
		codec.writeTo(message, out.wrapper);
		out.writeTag(fieldNumber, 4);
	}

	public final void writeMessage(int i, ByteSequence bytes) throws IOException {
		this.output.writeBytes(i, bytes);
	}
}

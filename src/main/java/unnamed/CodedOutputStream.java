package unnamed;

import java.io.IOException;
import java.util.logging.Logger;

public abstract class CodedOutputStream extends ClassLoaderHelper {

	public static final Logger logger = Logger.getLogger(CodedOutputStream.class.getName());

	public static final boolean useUnsafe = UnsafeSupport.ARRAY_OPERATIONS;

	public CodedOutputWriter writer;

	public CodedOutputStream() {
		super(0);
	}

	public CodedOutputStream(int ignored) {
		super(0);
	}

	public abstract void writeByte(byte value) throws IOException;

	public abstract void writeInt32(int fieldNumber, int value) throws IOException;

	public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

	public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

	public abstract void writeFixed64NoTag(long value) throws IOException;

	public abstract void writeFixed32NoTag(int value) throws IOException;

	public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

	public abstract void writeUInt32NoTag(int value) throws IOException;

	public abstract void writeInt32NoTag(int value) throws IOException;

	public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

	public abstract void writeUInt64NoTag(long value) throws IOException;

	public abstract void writeSInt32(int fieldNumber, int value) throws IOException;

	public abstract void writeString(int fieldNumber, String value) throws IOException;

	public abstract void writeMessage(int fieldNumber, mrc value) throws IOException;

	public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

	/** Compute the number of bytes that would be needed to encode an {@code int32} field to
	 * the given output stream.
	 */
	public static int computeInt32SizeNoTag(int value) {
		if (value >= 0) {
			return computeUInt32SizeNoTag(value);
		} else {
			// Must sign-extend.
			return 10;
		}
	}

	/**
	 * Size of the field's tag counted twice plus the message body; the body size
	 * is computed once and then cached on the message.
	 */
	@Deprecated
	public static int computeMessageSize(int fieldNumber, RequestSource value, MessageSizeSchema schema) {
		// The tag is fieldNumber << 3, so field 16 gives 128, which needs two bytes.
		int tagSize = computeUInt32SizeNoTag(fieldNumber << 3);
		int dataSize = tagSize + tagSize;
		com.google.android.gms.internal.measurement.c0 message = (com.google.android.gms.internal.measurement.c0) value;
		int size = message.e();
		// -1 marks a size not yet computed. The computed size is stored on the message so later
		// calls skip the schema.
		if (size == -1) {
			size = schema.computeSize(message);
			message.g(size);
		}
		return dataSize + size;
	}

	/** Size of a string as its length prefix plus its encoded bytes. */
	public static int computeStringSizeNoTag(String value) {
		int length;
		try {
			length = Utf8.encodedLength(value);
		} catch (UnpairedSurrogateException e) {
			byte[] bytes = value.getBytes(Charsets.DEFAULT);
			length = bytes.length;
		}
		return computeUInt32SizeNoTag(length) + length;
	}

	/** Compute the number of bytes that would be needed to encode a tag. */
	public static int computeTagSize(int fieldNumber) {
		return computeUInt32SizeNoTag(fieldNumber << 3);
	}

	/**
	 * Compute the number of bytes that would be needed to encode a {@code uint32} field.
	 */
	public static int computeUInt32SizeNoTag(int value) {
		// Each varint byte carries 7 bits. Below 128 takes one byte and below 16384 two. A
		// negative int fails every check and takes five.
		if ((value & (~0 << 7)) == 0) {
			return 1;
		}
		if ((value & (~0 << 14)) == 0) {
			return 2;
		}
		if ((value & (~0 << 21)) == 0) {
			return 3;
		}
		if ((value & (~0 << 28)) == 0) {
			return 4;
		}
		return 5;
	}

	/** Compute the number of bytes that would be needed to encode a {@code uint64} field. */
	public static int computeUInt64SizeNoTag(long value) {
		// handle two popular special cases up front ...
		if ((value & (~0L << 7)) == 0L) {
			return 1;
		}
		// A negative long has its top bit set and always needs ten bytes.
		if (value < 0L) {
			return 10;
		}
		// ... leaving us with 8 remaining, which we can divide and conquer
		int n = 2;
		// Narrows by bit width. For 2^40 this drops 28 bits to 2^12 with n=6, and the remaining
		// checks add nothing, giving 6.
		if ((value & (~0L << 35)) != 0L) {
			n += 4;
			value >>>= 28;
		}
		if ((value & (~0L << 21)) != 0L) {
			n += 2;
			value >>>= 14;
		}
		if ((value & (~0L << 14)) != 0L) {
			n += 1;
		}
		return n;
	}
}

/*
 * Helpers for reading protocol-buffer style data. One is a byte-array reader that tracks nested
 * length limits relative to its start offset. The others are zigzag decoders that turn unsigned
 * encodings back into signed values.
 */
package unnamed;

public abstract class ProtoReader2 {

  public static final class ByteArrayReader extends ProtoReader2 {
    public final int startOffset;
    public int bufferStart;

    public int bufferPos;
    public int bufferSizeAfterLimit;

    public int currentLimit = Integer.MAX_VALUE;

    public ByteArrayReader(byte[] buffer, int off, int len, boolean packed) {
      bufferPos = off + len;
      bufferStart = off;
      startOffset = off;
    }

    public final int pushLimit(int byteLimit) throws ProtocolMessageException {
      int newLimit;
      if (byteLimit >= 0) {
        // Limits are counted from the start offset. A negative sum means the int overflowed, and a
        // limit past the enclosing one means the data is cut short. The old limit is returned so
        // the caller can restore it.
        newLimit = bufferStart - startOffset + byteLimit;
        if (newLimit < 0) {
          throw ProtocolMessageException.parseFailure();
        }
        int oldLimit = currentLimit;
        if (newLimit > oldLimit) {
          throw ProtocolMessageException.truncatedMessage();
        }
        currentLimit = newLimit;
        // The hidden tail is first added back, then cut again so reads stop at the new limit. For
        // example, end 100, start 0 and limit 60 hide 40 bytes and leave bufferPos at 60.
        int end = bufferPos + bufferSizeAfterLimit;
        bufferPos = end;
        int readPos = end - startOffset;
        if (readPos > newLimit) {
          bufferSizeAfterLimit = readPos - newLimit;
          bufferPos = end - bufferSizeAfterLimit;
        } else {
          bufferSizeAfterLimit = 0;
        }
        return oldLimit;
      } else {
        throw ProtocolMessageException.negativeSize();
      }
    }
  }

  public static int decodeZigZag32(int u) {
    // Examples: 0 gives 0, 1 gives -1, 2 gives 1, and 3 gives -2.
    return (-(u & 1)) ^ (u >>> 1);
  }

  public static long decodeZigZag64(long u) {
    return (-(u & 1L)) ^ (u >>> 1);
  }
}

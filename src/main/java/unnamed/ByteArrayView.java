/*
 * Byte sequence backed by a byte array. Every operation reads the window [getOffset(), getOffset()
 * + size()), which here is the whole array. Hashing, decoding, writing, UTF-8 checking and
 * equality all read that window, so overriding getOffset and size moves all of them together.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

public class ByteArrayView extends ByteSequence {
  public final byte[] bytes;

  public ByteArrayView(byte[] bytes) {
    this.bytes = bytes;
  }

  @Override
  public byte byteAt(int index) {
    return bytes[index];
  }

  @Override
  public final int partialHash(int acc, int length) {
    int offset = getOffset();
    Charset charset = CharsetHolder.CHARSET;
    // Folds length bytes from the offset into acc as acc*31 + byte, with signed bytes. For
    // example, acc 1 over bytes {2, 3} gives 1*31+2 = 33, then 33*31+3 = 1026.
    for (int i = offset; i < offset + length; i++) {
      acc = (acc * 31) + bytes[i];
    }
    return acc;
  }

  public int getOffset() {
    return 0;
  }

  @Override
  public final String decodeString(Charset charset) {
    return new String(bytes, getOffset(), size(), charset);
  }

  @Override
  public final void writeTo(BarcodeWriterBase output) throws IOException {
    output.writeRecord(getOffset(), size(), bytes);
  }

  @Override
  public final boolean isValidUtf8() {
    int offset = getOffset();
    int endOffset = size() + offset;
    // A validator result of 0 over the window counts as valid UTF-8.
    return Utf8.ENCODER.validate(offset, endOffset, bytes) == 0;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ByteSequence)) {
      return false;
    }
    if (size() != ((ByteSequence) other).size()) {
      return false;
    }
    // The sizes already match here, so two empty sequences are equal without reading any bytes.
    if (size() == 0) {
      return true;
    }
    if (other instanceof ByteArrayView) {
      ByteArrayView otherView = (ByteArrayView) other;
      // Two cached, differing hashes mean the contents differ.
      int thisHash = this.hash;
      int otherHash = otherView.hash;
      if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
        return false;
      }
      int thisSize = size();
      if (thisSize > otherView.size()) {
        StringBuilder sb = new StringBuilder(40);
        sb.append("Length too large: ");
        sb.append(thisSize);
        sb.append(size());
        throw new IllegalArgumentException(sb.toString());
      } else if (thisSize > otherView.size()) {
        throw new IllegalArgumentException(
            StringConcat.concat(59, "Ran off end of other: 0, ", thisSize, ", ", otherView.size()));
      } else {
        int limit = getOffset() + thisSize;
        int thisOffset = getOffset();
        int otherOffset = otherView.getOffset();
        // Compares byte by byte from each side's own offset and stops at the first mismatch.
        while (thisOffset < limit) {
          if (bytes[thisOffset] != otherView.bytes[otherOffset]) {
            return false;
          }
          thisOffset++;
          otherOffset++;
        }
        return true;
      }
    } else {
      // For any other ByteSequence kind, the other object's equals decides.
      return other.equals(this);
    }
  }

  @Override
  public int size() {
    return bytes.length;
  }
}

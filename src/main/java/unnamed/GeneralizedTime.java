/*
 * Holds an ASN.1 GeneralizedTime as its raw bytes, checking only that there are at least four of
 * them and that the first four are ASCII digits. Equality and hashing both use those bytes, and
 * encoding writes them as one primitive element with tag 24.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class GeneralizedTime
  extends ByteBody
{
  public final byte[] contents;
  
  public GeneralizedTime(byte[] bytes)
  {
    if (bytes.length < 4) {
      throw new IllegalArgumentException("GeneralizedTime string too short");
    }
    // contents must be set before the digit checks, because isDigitAt reads it.
    this.contents = bytes;
    if ((!isDigitAt(0)) || (!isDigitAt(1)) || (!isDigitAt(2)) || (!isDigitAt(3))) {
      throw new IllegalArgumentException("illegal characters in GeneralizedTime string");
    }
  }
  
  @Override
  public ByteBody toDerObject()
  {
    return new DerByteString(this.contents);
  }
  
  @Override
  public ByteBody toDlObject()
  {
    return new DerByteString(this.contents);
  }
  
  @Override
  public final boolean isConstructed()
  {
    return false;
  }
  
  public final boolean isDigitAt(int index)
  {
    return (this.contents.length > index) && (this.contents[index] >= 48) && (this.contents[index] <= 57);
  }
  
  @Override
  public final boolean asn1Equals(ByteBody other)
  {
    if (!(other instanceof GeneralizedTime)) {
      return false;
    }
    return Arrays.equals(this.contents, ((GeneralizedTime)other).contents);
  }
  
  @Override
  public int encodedLength()
  {
    int i = this.contents.length;
    // One tag byte, the length octets and the content bytes: 15 content bytes give encodedSize(15)
    // + 1 + 15.
    return LengthEncoder.encodedSize(i) + 1 + i;
  }
  
  @Override
  public void encode(Asn1OutputStream out, boolean withTag)
    throws IOException
  {
    out.writePrimitive(this.contents, 24, withTag);
  }
  
  @Override
  public final int hashCode()
  {
    return ByteArrayHelper.hash(this.contents);
  }
}

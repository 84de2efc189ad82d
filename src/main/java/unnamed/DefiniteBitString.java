/*
 * DER form of an ASN.1 BIT STRING, holding data bytes and the count of unused bits in the last
 * byte. getInstance turns other bit-string forms or encoded bytes into this type, and encode
 * writes it with tag 3, first zeroing any set unused bits.
 */
package unnamed;

import java.io.IOException;

public final class DefiniteBitString
  extends WallpaperResult
{
  /**
   * The content is the DER encoding of the given value, with no unused bits.
   */
  public DefiniteBitString(EncodableValue value)
    throws IOException
  {
    super(value.toPrimitive().getEncoded("DER"), 0);
  }
  
  public DefiniteBitString(byte[] data)
  {
    super(data, 0);
  }
  
  public DefiniteBitString(byte[] data, int padBits)
  {
    super(data, padBits);
  }
  
  /**
   * Null and existing instances are returned as is, and a PlainBitString is copied by data and pad
   * bits. Bytes are parsed, and any parse or cast failure becomes IllegalArgumentException.
   */
  public static DefiniteBitString getInstance(Object object)
  {
    if ((object == null) || ((object instanceof DefiniteBitString))) {
      return (DefiniteBitString)object;
    }
    if ((object instanceof PlainBitString))
    {
      WallpaperResult bitString = (PlainBitString)object;
      return new DefiniteBitString(bitString.data, bitString.padBits);
    }
    if ((object instanceof byte[])) {
      try
      {
        return (DefiniteBitString)ByteBody.parse((byte[])object);
      }
      catch (Exception e)
      {
        throw new IllegalArgumentException("encoding error in getInstance: " + e.toString());
      }
    }
    throw new IllegalArgumentException("illegal object in getInstance: ".concat(object.getClass().getName()));
  }
  
  @Override
  public final ByteBody toDerObject()
  {
    return this;
  }
  
  @Override
  public final void encode(Asn1OutputStream out, boolean withTag)
    throws IOException
  {
    byte[] bytes = this.data;
    int length = bytes.length;
    int padBits = this.padBits;
    // Example: data {0xFF} with 3 pad bits masks the last byte to 0xF8 and writes 03 02 03 F8; a
    // last byte with those bits already clear takes the plain path below.
    if ((length != 0) && (padBits != 0))
    {
      length--;
      byte lastByte = bytes[length];
      byte maskedByte = (byte)(255 << padBits & lastByte);
      if (lastByte != maskedByte)
      {
        byte padByte = (byte)padBits;
        if (withTag) {
          out.writeByte(3);
        }
        out.writeLength(length + 2);
        out.writeByte(padByte);
        out.writeBytes(bytes, 0, length);
        out.writeByte(maskedByte);
        return;
      }
    }
    byte padByte = (byte)padBits;
    if (withTag) {
      out.writeByte(3);
    }
    out.writeLength(bytes.length + 1);
    out.writeByte(padByte);
    out.writeBytes(bytes, 0, bytes.length);
  }
  
  @Override
  public final int encodedLength()
  {
    int i = this.data.length;
    // Tag byte, the length field LengthEncoder sizes for the pad octet plus data, the pad octet,
    // and the data.
    return LengthEncoder.calculateLength(i + 1) + 1 + i + 1;
  }
  
  @Override
  public final boolean isConstructed()
  {
    return false;
  }
  
  @Override
  public final ByteBody toDlObject()
  {
    return this;
  }
}

package unnamed;

import java.io.IOException;

public final class DefiniteBitString
  extends WallpaperResult
{
  public DefiniteBitString(EncodableValue paramEncodable)
    throws IOException
  {
    super(paramEncodable.toPrimitive().getEncoded("DER"), 0);
  }
  
  public DefiniteBitString(byte[] paramArrayOfByte)
  {
    super(paramArrayOfByte, 0);
  }
  
  public DefiniteBitString(byte[] paramArrayOfByte, int paramInt)
  {
    super(paramArrayOfByte, paramInt);
  }
  
  public static DefiniteBitString getInstance(Object paramObject)
  {
    if ((paramObject == null) || ((paramObject instanceof DefiniteBitString))) {
      return (DefiniteBitString)paramObject;
    }
    if ((paramObject instanceof PlainBitString))
    {
      WallpaperResult localBitString = (PlainBitString)paramObject;
      return new DefiniteBitString(localBitString.data, localBitString.padBits);
    }
    if ((paramObject instanceof byte[])) {
      try
      {
        return (DefiniteBitString)ByteBody.parse((byte[])paramObject);
      }
      catch (Exception localException)
      {
        throw new IllegalArgumentException("encoding error in getInstance: " + localException.toString());
      }
    }
    throw new IllegalArgumentException("illegal object in getInstance: ".concat(paramObject.getClass().getName()));
  }
  
  @Override
  public final ByteBody toDerObject()
  {
    return this;
  }
  
  @Override
  public final void encode(Asn1OutputStream paramASN1OutputStream, boolean paramBoolean)
    throws IOException
  {
    byte[] arrayOfByte = this.data;
    int i2 = arrayOfByte.length;
    int i1 = this.padBits;
    if ((i2 != 0) && (i1 != 0))
    {
      i2--;
      byte b1 = arrayOfByte[i2];
      byte b3 = (byte)(255 << i1 & b1);
      if (b1 != b3)
      {
        byte b2 = (byte)i1;
        if (paramBoolean) {
          paramASN1OutputStream.writeByte(3);
        }
        paramASN1OutputStream.writeLength(i2 + 2);
        paramASN1OutputStream.writeByte(b2);
        paramASN1OutputStream.writeBytes(arrayOfByte, 0, i2);
        paramASN1OutputStream.writeByte(b3);
        return;
      }
    }
    byte b2 = (byte)i1;
    if (paramBoolean) {
      paramASN1OutputStream.writeByte(3);
    }
    paramASN1OutputStream.writeLength(arrayOfByte.length + 1);
    paramASN1OutputStream.writeByte(b2);
    paramASN1OutputStream.writeBytes(arrayOfByte, 0, arrayOfByte.length);
  }
  
  @Override
  public final int encodedLength()
  {
    int i = this.data.length;
    // One tag byte, the length field for data+1, the pad-count byte, then the data.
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

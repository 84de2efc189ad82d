/*
 * ASN.1 DER OCTET STRING: a primitive, never constructed, value over a byte array. It is written
 * with universal tag 4, and is hashed and compared by byte content only against other
 * DerOctetString instances.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class DerOctetString
    extends ByteBody
{
	public final byte[] octets;

	public DerOctetString(byte[] octets)
	{
		this.octets = ByteArrayHelper.copy(octets);
	}

	@Override
	public final boolean isConstructed()
	{
		return false;
	}

	@Override
	public final int encodedLength()
	{
		// Tag byte, then the length field, then the content. For 3 octets with a one-byte length
		// field this gives 1 + 1 + 3 = 5.
		return 1 + LengthEncoder.lengthSize(octets.length) + octets.length;
	}

	@Override
	public final void encode(Asn1OutputStream out, boolean withTag)
		throws IOException
	{
		out.writePrimitive(octets, 4, withTag);
	}

	@Override
	public final int hashCode()
	{
		return ByteArrayHelper.hash(octets);
	}

	@Override
	public final boolean asn1Equals(
		ByteBody o)
	{
		if (!(o instanceof DerOctetString))
		{
			return false;
		}

		DerOctetString other = (DerOctetString)o;

		return Arrays.equals(octets, other.octets);
	}

	@Override
	public final String toString()
	{
		return ByteStrings.fromBytes(octets);
	}
}

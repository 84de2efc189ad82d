/*
 * Wraps a byte array as a BaseByteString and reads the range that getOffset and size give, which
 * here is the whole array. substring builds a SubByteString, a subtype, over the same array.
 * equals first compares sizes, then uses cached hashes to reject early and a byte loop to confirm.
 * It hands any other BaseByteString type to that object's own equals. partialHash folds bytes into
 * a running hash with multiplier 31.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

public class ByteArrayString extends BaseByteString
{
	public final byte[] bytes;

	public ByteArrayString(byte[] bytes)
	{
		// Calling getClass on a null array throws NullPointerException, so a null argument fails
		// here and no instance ever holds a null array.
		bytes.getClass();
		this.bytes = bytes;
	}

	@Override
	public final void writeTo(BarcodeWriterBase output)
		throws IOException
	{
		output.writeRecord(getOffset(), size(), bytes);
	}

	@Override
	public final String decodeString(Charset charset)
	{
		return new String(
			bytes, getOffset(), size(), charset);
	}

	@Override
	public byte byteAt(int index)
	{
		return bytes[index];
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other == this)
			return true;

		if (!(other instanceof BaseByteString))
			return false;

		if (size() != ((BaseByteString)other).size())
			return false;

		if (size() == 0)
			return true;

		if (other instanceof ByteArrayString)
		{
			ByteArrayString bArrString = (ByteArrayString)other;

			// A hash of zero counts as not yet computed, so only two nonzero hashes that differ
			// prove inequality; in every other case the bytes are compared.
			int hashCount = this.hash;
			int actualHashCount = bArrString.hash;

			if (hashCount != 0 && actualHashCount != 0 && hashCount != actualHashCount)
				return false;
			else
			{
				int length = size();

				if (length > bArrString.size())
				{
					throw new IllegalArgumentException(new StringBuilder(40)
														   .append("Length too large: ")
														   .append(length)
														   .append(size()).toString());
				}
				if (length > bArrString.size())
				{
					throw new IllegalArgumentException(StringUtils.concat(
						59, "Ran off end of other: 0, ", length, ", ", bArrString.size()));
				}

				int end = getOffset() + length;

				boolean isEqual = true;
				int offset = getOffset();

				for (int j = bArrString.getOffset(); offset < end; )
				{
					if (this.bytes[offset] != bArrString.bytes[j])
					{
						isEqual = false;
						break;
					}

					offset++;
					j++;
				}

				return isEqual;
			}
		}

		// Other BaseByteString subtypes decide equality themselves, with this object as the
		// argument.
		return other.equals(this);
	}

	@Override
	public byte internalByteAt(int i)
	{
		return this.bytes[i];
	}

	public int getOffset()
	{
		return 0;
	}

	@Override
	public int size()
	{
		return this.bytes.length;
	}

	@Override
	public final int partialHash(int hash, int count)
	{
		int offset = getOffset();

		Charset charset = CharsetHolder.CHARSET;
		for (int j = offset; j < offset + count; j++)
		{
			// Bytes are signed, so 0xFF adds -1. For bytes {1, 2} starting from hash 0: 0*31+1 =
			// 1, then 1*31+2 = 33.
			hash = hash * 31 + this.bytes[j];
		}

		return hash;
	}

	@Override
	public final ByteArrayString substring()
	{
		int length = BaseByteString.checkRange(0, 47, size());

		if (length == 0)
		{
			return BaseByteString.EMPTY;
		}
		return new SubByteString(bytes, getOffset(), length);
	}

	@Override
	public final boolean isValidUtf8()
	{
		int indx = getOffset();
		return Utf8.ENCODER.validate(indx, indx + size(), bytes) == 0;
	}
}

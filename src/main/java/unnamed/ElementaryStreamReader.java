/*
 * Holds stream timing fields that stay TIME_UNSET until known. The static helpers read a
 * big-endian int and pull a 33-bit timestamp out of a 9-byte header without moving the reader.
 */
package unnamed;

import com.google.android.exoplayer2.C;

public final class ElementaryStreamReader
{
	public final TimestampAdjuster timestampAdjuster = new TimestampAdjuster(0L);
	/**
	 * C.TIME_UNSET is the unset marker for these times, and also what readPcrFromHeader
	 * returns on failure.
	 */
	public long basePositionUs = C.TIME_UNSET;
	public long durationUs = C.TIME_UNSET;
	public long timeUs = C.TIME_UNSET;
	public boolean endOfStream;

	public final ByteReader headerBuffer = new ByteReader();
	public boolean prefixWritten;
	public boolean tracking;

	public static int readIntBigEndian(int i, byte[] byteArray)
	{
		// Example: bytes 00 00 01 BA starting at i give 0x000001BA; the array must hold index i+3.
		return (byteArray[i] & 255) << 24 | (byteArray[i + 1] & 255) << 16 | (byteArray[i + 2] & 255) << 8 | byteArray[i + 3] & 255;
	}

	public static long readPcrFromHeader(ByteReader byteBuffer)
	{
		int i = byteBuffer.position;
		if (byteBuffer.limit - i < 9)
		{
			return C.TIME_UNSET;
		}
		byte[] dst = new byte[9];
		byteBuffer.readBytes(0, 9, dst);
		// Restoring the saved position undoes any advance made by readBytes, so the header can
		// still be read afterwards.
		byteBuffer.setPosition(i);
		// These masks test the fixed marker bits. Any mismatch returns TIME_UNSET, just as a
		// buffer with fewer than nine bytes does.
		if ((dst[0] & 196) != 68 || (dst[2] & 4) != 4 || (dst[4] & 4) != 4 || (dst[5] & 1) != 1 || (dst[8] & 3) != 3)
		{
			return C.TIME_UNSET;
		}
		long first = dst[0];
		long k = dst[2];
		return ((first & 3L) << 28) | (((first & 0x38L) >> 3) << 30) | ((dst[1] & 0xffL) << 20) | (((k & 0xf8L) >> 3) << 15) | ((k & 3L) << 13) | ((dst[3] & 0xffL) << 5) | ((dst[4] & 0xf8L) >> 3);
	}

	public final void writeSeekHeader(BufferedInput extractorInput)
	{
		byte[] bArr = ByteArrays.EMPTY;
		ByteReader parsableByteArray = this.headerBuffer;
		parsableByteArray.reset(bArr.length, bArr);
		this.prefixWritten = true;
		extractorInput.peekPosition = 0;
	}
}

package unnamed;

/**
 * An ASN.1 BIT STRING: the bytes that hold the bits and the count of unused bits (0 to 7) in the
 * last byte. Subclasses write it in their own form.
 */
public abstract class WallpaperResult extends ByteBody {
    public final byte[] data;
    public final int padBits;

    public WallpaperResult(byte[] data, int padBits) {
        if (data == null) {
            throw new NullPointerException("'data' cannot be null");
        }
        if (data.length == 0 && padBits != 0) {
            throw new IllegalArgumentException("zero length data with non-zero pad bits");
        }
        if (padBits > 7 || padBits < 0) {
            throw new IllegalArgumentException("pad bits cannot be greater than 7 or less than 0");
        }
        this.data = ByteArrayHelper.copy(data);
        this.padBits = padBits;
    }

    /** The bytes, unused bits of the last one cleared. */
    public byte[] getBytes() {
        byte[] bytes = ByteArrayHelper.copy(data);
        if (bytes.length > 0 && padBits > 0) {
            bytes[bytes.length - 1] &= (byte) (0xFF << padBits);
        }
        return bytes;
    }

    public int getPadBits() {
        return padBits;
    }

    @Override
    public boolean asn1Equals(ByteBody other) {
        if (!(other instanceof WallpaperResult)) {
            return false;
        }
        WallpaperResult that = (WallpaperResult) other;
        return padBits == that.padBits && java.util.Arrays.equals(getBytes(), that.getBytes());
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(getBytes()) ^ padBits;
    }
}

/*
 * Static hex helpers built on one shared HexConverter: decoding goes through a byte stream or
 * returns bytes directly, and encoding maps each byte to two characters from the converter's
 * table. Every failure is rethrown as DecodeException or EncodeException with the original
 * exception as its cause.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

import org.bouncycastle.util.Strings;

public final class HexCodec
{
    public static final HexConverter codec;
    
    static {
        codec = new HexConverter();
    }
    
    public static byte[] decodeHex(final String s) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            HexCodec.codec.decodeTo(byteArrayOutputStream, s);
            return byteArrayOutputStream.toByteArray();
        }
        catch (Exception ex) {
            throw new DecodeException("exception decoding Hex string: " + ex.getMessage(), ex);
        }
    }
    
    /**
     * Unlike decodeHex, this decodes through decodeBytes with the string's length instead of
     * through a stream.
     */
    public static byte[] decodeHexWithLength(final String s) {
        try {
            return HexCodec.codec.decodeBytes(s.length(), s);
        }
        catch (Exception ex) {
            throw new DecodeException("exception decoding Hex string: " + ex.getMessage(), ex);
        }
    }
    
    /**
     * Encodes the first n bytes of array. An n larger than array.length drives the index out of
     * range, which surfaces as EncodeException, and an n of zero or less yields an empty array.
     */
    public static byte[] encodeHex(int n, final byte[] array) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            final HexConverter codec = HexCodec.codec;
            // encodes at most 36 input bytes per buffer write
            final byte[] buffer = new byte[72];
            int offset = 0;
            while (n > 0) {
                // For example, n = 100 runs three passes of 36, 36 and 28 bytes, writing 72, 72
                // and 56 characters.
                final int count = Math.min(36, n);
                final int end = count + offset;
                int pos = 0;
                for (; offset < end; offset++) {
                    final int value = array[offset] & 0xff;
                    final byte[] table = codec.encodingTable;
                    // The high nibble goes first: a byte 0xAB (171) writes table[10] and then
                    // table[11].
                    buffer[pos++] = table[value >>> 4];
                    buffer[pos++] = table[value & 0xf];
                }
                byteArrayOutputStream.write(buffer, 0, pos);
                n -= count;
                offset = end;
            }
            return byteArrayOutputStream.toByteArray();
        }
        catch (Exception ex) {
            throw new EncodeException("exception encoding Hex string: " + ex.getMessage(), ex);
        }
    }
    
    public static String encodeHexString(final byte[] array) {
        // Encodes the whole array and turns the encoded bytes into a String with
        // Strings.fromByteArray.
        return Strings.fromByteArray(encodeHex(array.length, array));
    }
}

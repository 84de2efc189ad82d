/*
 * Builds a random 22-character id from a UUID by rewriting the high four bits of its first byte
 * and Base64-encoding the result.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Provides some id generation utility methods.
 */
public final class IdGenerator {
    public static final byte FLAG_VERSION = Byte.parseByte("01110000", 2);
    public static final byte FLAG_MASK = Byte.parseByte("00001111", 2);

    public static String randomId() {
        final UUID uuid = UUID.randomUUID();
        ByteBuffer bb = ByteBuffer.wrap(new byte[17]);
        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());
        byte[] bytes = bb.array();
        // Copies the original first byte into slot 16, then keeps its low four bits and sets the
        // high four to 0111; for example 0xA3 becomes 0x73, with 0xA3 saved at index 16.
        bytes[0] = (byte) ((bytes[16] = bytes[0]) & IdGenerator.FLAG_MASK | IdGenerator.FLAG_VERSION);
        String id = new String(Base64.encode(bytes, 11), Charset.defaultCharset());
        // Twenty-two characters carry 132 bits: all 16 rewritten UUID bytes plus the top four bits
        // of the saved copy at index 16.
        return id.substring(0, 22);
    }
}

/*
 * Encodes bytes as base-64 text with a 64-character alphabet and an optional pad character held by
 * the parent encoding. encodeTo turns each full three-byte group into four characters and passes
 * any one- or two-byte tail to the inherited encodeChunkTo.
 */
package unnamed;

import java.io.IOException;

public final class Base64Encoder extends StandardEncoding {
    public Base64Encoder(String name, String alphabetChars, Character padChar) {
        super(new EncodingAlphabet(name, alphabetChars.toCharArray()), padChar);

        if (alphabetChars.length() != 64)
            throw new IllegalArgumentException();
    }

    @Override
    public final void encodeTo(StringBuilder out, byte[] bytes, int len) throws IOException {
        int i = 0;
        int endIndex = i + len;
        MathUtils.checkPositionIndexes(i, endIndex, bytes.length);

        while (len >= 3) {
            // Packs three bytes into 24 bits; each 6-bit slice indexes the alphabet, e.g. bytes
            // 0x01 0x02 0x03 give indices 0, 16, 8 and 3.
            int bits = (bytes[i++] & 0xFF) << 16 |
                       (bytes[i++] & 0xFF) <<  8 |
                       (bytes[i++] & 0xFF);

            EncodingAlphabet alphabet = this.alphabet;
            out.append(alphabet.chars[bits >>> 18]);
            out.append(alphabet.chars[(bits >>> 12) & 0x3F]);
            out.append(alphabet.chars[(bits >>> 6) & 0x3F]);
            out.append(alphabet.chars[bits & 0x3F]);
            len -= 3;
        }

        if (i < endIndex) {
            encodeChunkTo(out, bytes, i, endIndex - i);
        }
    }
}

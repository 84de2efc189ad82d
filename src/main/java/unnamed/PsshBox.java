/*
 * Builds and parses a box made of a size, a type tag, a version/flags word, a system UUID,
 * optional key IDs and a length-prefixed data block. build writes version 1 when key IDs are given
 * and 0 otherwise. parse checks every length and returns null on any mismatch, and getData parses
 * and also requires the UUID to match.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.UUID;

public final class PsshBox
{
    public static byte[] build(UUID uuid, UUID[] keyIds, byte[] data)
        {
        // The fixed part is 32 bytes: size, type, version, two UUID longs and the data length. Key
        // IDs add a count plus 16 bytes each, so two key IDs and 10 data bytes give 32 + 10 + 36 =
        // 78.
        ByteBuffer allocate = ByteBuffer.allocate(((data != null ? data.length : 0) + 32) + (keyIds != null ? 4 + (keyIds.length * 16) : 0));
        allocate.putInt(allocate.capacity());
        allocate.putInt(1886614376);
        // 16777216 puts 1 in the top byte, which parse reads back as the version.
        allocate.putInt(keyIds != null ? 16777216 : 0);
        allocate.putLong(uuid.getMostSignificantBits());
        allocate.putLong(uuid.getLeastSignificantBits());
        if (keyIds != null)
            {
            allocate.putInt(keyIds.length);
            for (UUID keyId : keyIds)
                {
                allocate.putLong(keyId.getMostSignificantBits());
                allocate.putLong(keyId.getLeastSignificantBits());
                }
            }
        // With null or empty data the length is not written, but allocate zero-fills the buffer,
        // so those last 4 bytes read as length 0.
        if (data != null && data.length != 0)
            {
            allocate.putInt(data.length);
            allocate.put(data);
            }
        return allocate.array();
        }

    public static ParsedPssh parse(byte[] atom)
        {
        ByteReader reader = new ByteReader(atom, atom.length);
        if (reader.limit < 32)
            {
            return null;
            }
        reader.setPosition(0);
        // readInt runs first, so position is already 4 and the right side equals limit; the size
        // field must therefore match the whole array length.
        if (reader.readInt() != reader.limit - reader.position + 4)
            {
            return null;
            }
        if (reader.readInt() != 1886614376)
            {
            return null;
            }
        int version = (reader.readInt() >> 24) & 255;
        if (version > 1)
            {
            return null;
            }
        UUID uuid = new UUID(reader.readLong(), reader.readLong());
        if (version == 1)
            {
            // Version 1 key IDs are skipped, not returned.
            reader.skipBytes((int) reader.readUnsignedInt() * 16);
            }
        int size = (int) reader.readUnsignedInt();
        // The data must fill exactly the rest of the array. For example, a 42-byte version 0 box
        // reads the length at offset 28 and needs 10 bytes remaining.
        if (size != reader.limit - reader.position)
            {
            return null;
            }
        byte[] data = new byte[size];
        reader.readBytes(0, size, data);
        return new ParsedPssh(uuid, version, data);
        }

    public static byte[] getData(UUID uuid, byte[] atom)
        {
        ParsedPssh parse = parse(atom);
        if (parse == null)
            {
            return null;
            }
        // A box for another system yields null, just as a malformed one does.
        if (!uuid.equals(parse.uuid))
            {
            String expected = String.valueOf(uuid);
            String actual = String.valueOf(parse.uuid);
            new StringBuilder(actual.length() + expected.length() + 33);
            return null;
            }
        // Returns the array that parse filled.
        return parse.data;
        }

    public static final class ParsedPssh {

        public final UUID uuid;
        public final int version;
        public final byte[] data;

        public ParsedPssh(UUID uuid, int version, byte[] data) {
            this.uuid = uuid;
            this.version = version;
            this.data = data;
        }
    }
}

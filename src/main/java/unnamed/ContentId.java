package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * An IPFS content identifier: a version, the codec of the content and the multihash of it.
 * Version 0 ids are the bare base58 multihash ("Qm..."); version 1 ids are multibase strings,
 * written here in base58btc ("z...").
 */
public final class ContentId {
    /** The dag-pb codec every version 0 id implies. */
    public static final long DAG_PB = 0x70;

    public final long version;
    public final long codec;
    public final byte[] multihash;

    /** An id of the given version and codec for the content hashed in source. */
    public ContentId(long version, long codec, ContentId source) {
        this(version, codec, source.multihash);
    }

    public ContentId(long version, long codec, byte[] multihash) {
        this.version = version;
        this.codec = codec;
        this.multihash = multihash;
    }

    /** Parses an id; IllegalStateException when the text is not a valid id. */
    public static ContentId decode(String text) {
        if (text.length() == 46 && text.startsWith("Qm")) {
            return new ContentId(0L, DAG_PB, CidBytes.fromString(text));
        }
        byte[] bytes = CidBytes.fromString(text);
        int[] pos = {0};
        long version = readVarint(bytes, pos);
        if (version != 1L) {
            throw new IllegalStateException("Unsupported CID version " + version);
        }
        long codec = readVarint(bytes, pos);
        if (pos[0] >= bytes.length) {
            throw new IllegalStateException("CID without a multihash");
        }
        byte[] hash = new byte[bytes.length - pos[0]];
        System.arraycopy(bytes, pos[0], hash, 0, hash.length);
        return new ContentId(version, codec, hash);
    }

    /** The binary form: the multihash alone for version 0, else version, codec and multihash. */
    public final byte[] toBytes() {
        if (version == 0L) {
            return multihash.clone();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeVarint(out, version);
        writeVarint(out, codec);
        out.write(multihash, 0, multihash.length);
        return out.toByteArray();
    }

    @Override
    public final String toString() {
        String base58 = CidBytes.encodeBase58(toBytes());
        return version == 0L ? base58 : "z" + base58;
    }

    private static long readVarint(byte[] bytes, int[] pos) {
        long value = 0;
        int shift = 0;
        while (true) {
            if (pos[0] >= bytes.length || shift > 63) {
                throw new IllegalStateException("Truncated varint in CID");
            }
            int b = bytes[pos[0]++] & 0xff;
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
            shift += 7;
        }
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7fL) != 0) {
            out.write((int) ((value & 0x7f) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}

package unnamed;

import java.util.TreeMap;

/**
 * The multihash function codes by number (the first byte of a multihash), as the ENS content hash
 * reader prefixes them: 0x12 is sha2-256.
 */
public final class CodecTable {
    public static final CodecTable INSTANCE = new CodecTable();

    public final TreeMap<Integer, String> entries = new TreeMap<>();

    private CodecTable() {
        entries.put(0x00, "identity");
        entries.put(0x11, "sha1");
        entries.put(0x12, "sha2-256");
        entries.put(0x13, "sha2-512");
        entries.put(0x14, "sha3-512");
        entries.put(0x1b, "keccak-256");
    }
}

package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A one-time-signature parameter set of the hash-based LM-OTS scheme (RFC 8554, 4.1): its type
 * code, the hash output size n in bytes (digestSize), the Winternitz width w, the number of hash
 * chains p (chainCount), the left shift ls and the signature length. All sets hash with SHA-256.
 */
public final class OtsParameters {
    public static final OtsParameters SHA256_N32_W1 = new OtsParameters(1, 32, 1, 265, 7, 8516);
    public static final OtsParameters SHA256_N32_W2 = new OtsParameters(2, 32, 2, 133, 6, 4292);
    public static final OtsParameters SHA256_N32_W4 = new OtsParameters(3, 32, 4, 67, 4, 2180);
    public static final OtsParameters SHA256_N32_W8 = new OtsParameters(4, 32, 8, 34, 0, 1124);

    /** The parameter sets by type code. */
    public static final Map<Integer, OtsParameters> BY_TYPE = new HashMap<>();

    static {
        for (OtsParameters parameters : new OtsParameters[]{SHA256_N32_W1, SHA256_N32_W2, SHA256_N32_W4, SHA256_N32_W8}) {
            BY_TYPE.put(parameters.type, parameters);
        }
    }

    public final int type;
    public final int digestSize;
    public final int width;
    public final int chainCount;
    public final int leftShift;
    public final int signatureLength;
    public final String digestName = "SHA-256";

    public OtsParameters(int type, int digestSize, int width, int chainCount, int leftShift, int signatureLength) {
        this.type = type;
        this.digestSize = digestSize;
        this.width = width;
        this.chainCount = chainCount;
        this.leftShift = leftShift;
        this.signatureLength = signatureLength;
    }

    public static OtsParameters forType(int type) {
        return BY_TYPE.get(type);
    }
}

package unnamed;

/**
 * The parameters of a McEliece key. A public key has the code length, the error correction
 * capability and the generator matrix; a private key has n, k, the finite field, the Goppa
 * polynomial, the inverse scrambling matrix and the two permutations.
 */
public final class McElieceKeyParams {
    public final int length;
    public final int errorCapability;
    public final EncodableValue generatorMatrix;

    public final int n;
    public final int k;
    public final org.bouncycastle.pqc.math.linearalgebra.GF2mField field;
    public final EncodablePart goppaPoly;
    public final EncodableValue sInv;
    public final EncodableItem p1;
    public final EncodableItem p2;

    public McElieceKeyParams(int length, int errorCapability, EncodableValue generatorMatrix) {
        this.length = length;
        this.errorCapability = errorCapability;
        this.generatorMatrix = generatorMatrix;
        this.n = length;
        this.k = 0;
        this.field = null;
        this.goppaPoly = null;
        this.sInv = null;
        this.p1 = null;
        this.p2 = null;
    }

    public McElieceKeyParams(int n, int k, org.bouncycastle.pqc.math.linearalgebra.GF2mField field, EncodablePart goppaPoly, EncodableItem p1,
            EncodableItem p2, EncodableValue sInv) {
        this.n = n;
        this.k = k;
        this.field = field;
        this.goppaPoly = goppaPoly;
        this.p1 = p1;
        this.p2 = p2;
        this.sInv = sInv;
        this.length = n;
        this.errorCapability = 0;
        this.generatorMatrix = null;
    }
}

package unnamed;

import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;
import org.bouncycastle.pqc.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.math.linearalgebra.Permutation;
import org.bouncycastle.pqc.math.linearalgebra.PolynomialGF2mSmallM;

/**
 * The parameters of a McEliece (CCA2) private key: the code length n and dimension k, the finite
 * field and the Goppa polynomial of the code, the permutation, the check matrix and the name of the
 * digest the CCA2 conversion uses.
 */
public final class McElieceParams {
    public final int n;
    public final int k;
    public final GF2mField field;
    public final PolynomialGF2mSmallM goppaPoly;
    public final Permutation permutation;
    public final GF2Matrix matrix;
    public final String digest;

    public McElieceParams(int n, int k, GF2mField field, PolynomialGF2mSmallM goppaPoly, Permutation permutation,
            GF2Matrix matrix, String digest) {
        this.n = n;
        this.k = k;
        this.field = field;
        this.goppaPoly = goppaPoly;
        this.permutation = permutation;
        this.matrix = matrix;
        this.digest = digest;
    }
}

/*
 * Wraps McEliece key parameters as a Java PublicKey. Equality and hashing both use the code
 * length, error capability and generator matrix, so keys with equal parameters also match in
 * hash-based collections. getEncoded packs the same three values into an X.509
 * SubjectPublicKeyInfo tagged with the McEliece object identifier.
 */
package unnamed;

import java.io.IOException;
import java.security.PublicKey;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public final class McEliecePublicKey implements PublicKey {
    public final McElieceKeyParams params;

    public McEliecePublicKey(McElieceKeyParams params) {
        this.params = params;
    }

    @Override
    public boolean equals(Object other) {
        // Objects of any other type, and null, are unequal.
        if (other instanceof McEliecePublicKey) {
            McEliecePublicKey key = (McEliecePublicKey)other;
            McElieceKeyParams params = key.params;
            McElieceKeyParams params2 = this.params;
            return (true && params2.length == params.length
                    && params2.errorCapability == params.errorCapability
                    && params2.generatorMatrix.equals(params.generatorMatrix));
        }
        else {
            return false;
        }
    }

    @Override
    public String getAlgorithm() {
        return "McEliece";
    }

    @Override
    public byte[] getEncoded() {
        McElieceKeyParams params = this.params;
        PublicKeyParams publicKey = new PublicKeyParams(params.length, params.errorCapability, params.generatorMatrix);
        AlgorithmIdentifier algorithmParams = new AlgorithmIdentifier(ObjectIdentifiers.mcEliece);
        try {
            SubjectPublicKeyInfo subjectPublicKeyInfo = new SubjectPublicKeyInfo(algorithmParams, publicKey);
            return subjectPublicKeyInfo.getEncoded();
        }
        catch (IOException e) {
            // An encoding failure yields null instead of an exception, so callers must check the
            // result.
            return null;
        }
    }

    @Override
    public String getFormat() {
        // Names the SubjectPublicKeyInfo structure that getEncoded produces.
        return "X.509";
    }

    @Override
    public int hashCode() {
        McElieceKeyParams params = this.params;
        // Example: error capability 50 and length 1024 give 37 * (1850 + 1024) = 106338, plus the
        // matrix's hash.
        return ((37 * (37 * params.errorCapability + params.length))
                + params.generatorMatrix.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("McEliecePublicKey:\n");
        builder.append(" length of the code         : ");
        McElieceKeyParams params = this.params;
        builder.append(params.length);
        builder.append("\n");
        builder.append(" error correction capability: ");
        builder.append(params.errorCapability);
        builder.append("\n");
        builder.append(" generator matrix           : ");
        // The matrix is printed through its own toString.
        builder.append(params.generatorMatrix);
        return builder.toString();
    }
}

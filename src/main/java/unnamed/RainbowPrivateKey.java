/*
 * Represents a Rainbow private key as two coefficient matrix and vector pairs, a variable index
 * array and an array of layers. It serializes as a PKCS#8 PrivateKeyInfo through the Bouncy Castle
 * ASN.1 classes, under an algorithm identifier with a NULL parameter. equals compares all six
 * components by value, and hashCode folds the same components in with a factor of 37. The arrays
 * are kept as given, not copied.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.pqc.crypto.rainbow.Layer;

public final class RainbowPrivateKey implements PrivateKey
{
    public final short[][] coeffMatrixA, coeffMatrixB;
    public final short[] coeffVectorA, coeffVectorB;
    public final int[] varIndices;
    public final Layer[] polynomials;

    public RainbowPrivateKey(short[][] coeffMatrixA, short[] coeffVectorA, short[][] coeffMatrixB,
                             short[] coeffVectorB, int[] varIndices, Layer[] polynomials) {
        this.coeffMatrixA = coeffMatrixA;
        this.coeffVectorA = coeffVectorA;
        this.coeffMatrixB = coeffMatrixB;
        this.coeffVectorB = coeffVectorB;
        this.varIndices = varIndices;
        this.polynomials = polynomials;
    }

    @Override
    public final boolean equals(Object obj) {
        if ( null == obj || !(obj instanceof RainbowPrivateKey) ) {
            return false;
        }
        RainbowPrivateKey pk = (RainbowPrivateKey)obj;
        boolean a = true;
        // Once a check fails, the && skips the remaining helper comparisons, but the method still
        // reaches the layer checks below.
        a = a && SAConsensusUtils.matricesEqual(this.coeffMatrixA, pk.coeffMatrixA);
        a = a && SAConsensusUtils.matricesEqual(this.coeffMatrixB, pk.coeffMatrixB);
        a = a && SAConsensusUtils.vectorsEqual(this.coeffVectorA, pk.coeffVectorA);
        a = a && SAConsensusUtils.vectorsEqual(this.coeffVectorB, pk.coeffVectorB);
        a = a && Arrays.equals(this.varIndices, pk.varIndices);
        // Different layer counts return false at once, before the loop could index past the end of
        // the shorter array.
        if (this.polynomials.length != pk.polynomials.length) {
            return false;
        }
        // Layers are compared from last to first, and &= keeps any earlier false in the result.
        for (int i = this.polynomials.length - 1; i >= 0; i--) {
            a &= this.polynomials[i].equals(pk.polynomials[i]);
        }
        return a;
    }

    @Override
    public final String getAlgorithm() {
        return "Rainbow";
    }

    @Override
    public final byte[] getEncoded() {
        // The result stays null if encoding throws IOException, so callers get null rather than an
        // exception.
        byte[] result = null;
        org.bouncycastle.pqc.asn1.RainbowPrivateKey params =
                new org.bouncycastle.pqc.asn1.RainbowPrivateKey(coeffMatrixA, coeffVectorA, coeffMatrixB, coeffVectorB,
                        varIndices, this.polynomials);
        try {
            // The algorithm identifier pairs the Rainbow object identifier with an ASN.1 NULL as
            // its parameters.
            AlgorithmIdentifier algId =
                    new AlgorithmIdentifier(ObjectIdentifiers.RAINBOW, DERNull.INSTANCE);
            PrivateKeyInfo privKey =
                    new PrivateKeyInfo(algId, params, null, null);
            result = privKey.getEncoded();
        } catch (IOException e) {
        }
        return result;
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the layer count, then for each component multiplies by 37 and adds
        // that component's hash; with 2 layers and a first matrix hash of 5, the first step gives
        // 2 * 37 + 5 = 79.
        int hash = this.polynomials.length;
        hash = 37 * hash + ByteArrayHelper.hashMatrix(coeffMatrixA);
        hash = 37 * hash + ByteArrayHelper.hashVector(coeffVectorA);
        hash = 37 * hash + ByteArrayHelper.hashMatrix(coeffMatrixB);
        hash = 37 * hash + ByteArrayHelper.hashVector(coeffVectorB);
        hash = 37 * hash + ByteArrayHelper.hashInts(varIndices);
        // The layers are folded from last to first, matching the order used in equals.
        for (int i = this.polynomials.length - 1; i >= 0; i--) {
            hash = hash * 37 + this.polynomials[i].hashCode();
        }
        return hash;
    }

}

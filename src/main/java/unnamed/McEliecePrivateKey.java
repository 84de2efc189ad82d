/*
 * Represents a McEliece CCA2 private key as a JCA PrivateKey whose encoding is PKCS#8. The
 * encoding is built on demand from the stored parameters, and equality and hashing work from those
 * same parameters.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.asn1.McElieceCCA2PrivateKey;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class McEliecePrivateKey
	implements PrivateKey
{
	public final McElieceParams params;

	public McEliecePrivateKey(
			final McElieceParams params)
	{
		this.params = params;
	}

	@Override
	public final String getAlgorithm()
	{
		return "McEliece-CCA2";
	}

	@Override
	public final String getFormat()
	{
		return "PKCS#8";
	}

	@Override
	public final byte[] getEncoded()
	{
		// The encoding includes n, k, the field, the Goppa polynomial, the permutation and the
		// digest algorithm identifier. The matrix is not part of it.
		final McElieceCCA2PrivateKey spec = new McElieceCCA2PrivateKey(params.n, params.k, params.field, params.goppaPoly, params.permutation, DrawableUtils2.getDigestAlgorithm(params.digest));
		try
		{
			return new PrivateKeyInfo(new AlgorithmIdentifier(ObjectIdentifiers.mcElieceCca2), spec, null, null).getEncoded();
		}
		catch(final IOException e)
		{
			// A failed encoding is reported as a null result rather than as an exception.
			return null;
		}
	}

	@Override
	public final boolean equals(final Object other)
	{
		if(other == null || !(other instanceof McEliecePrivateKey))
		{
			return false;
		}
		final McEliecePrivateKey otherKey = (McEliecePrivateKey)other;
		// Equality also compares the matrix, so two keys whose encodings match can still be
		// unequal.
		return params.n == otherKey.params.n && params.k == otherKey.params.k && params.field.equals(otherKey.params.field) && params.goppaPoly.equals(otherKey.params.goppaPoly) && params.permutation.equals(otherKey.params.permutation) && params.matrix.equals(otherKey.params.matrix);
	}

	@Override
	public final int hashCode()
	{
		int result = params.k;
		result = 37 * result + params.n;
		// The field adds its polynomial value rather than an object hash. With k=2 and n=3, the
		// first two steps give 2*37+3=77.
		result = 37 * result + params.field.getPolynomial();
		result = 37 * result + params.goppaPoly.hashCode();
		result = 37 * result + params.permutation.hashCode();
		return 37 * result + params.matrix.hashCode();
	}
}

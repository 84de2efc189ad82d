/*
 * Private key holding McEliece parameters. Equality covers n, k, the field, the Goppa polynomial,
 * sInv, p1 and p2. Encoding wraps these values in an EncodedRecord inside a KeyInfoParser tagged
 * with the McEliece algorithm identifier.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class McEliecePrivateKey2
  implements java.security.Key, PrivateKey {

  public final McElieceKeyParams params;

  public McEliecePrivateKey2 (final McElieceKeyParams prkParameters) {
    this.params = prkParameters;
  }

  @Override
  public final boolean equals (Object other) {
    if (!(other instanceof McEliecePrivateKey2)) {
      return false;
    }
    final McEliecePrivateKey2 otherKey = (McEliecePrivateKey2) other;
    final McElieceKeyParams params = this.params;
    final McElieceKeyParams otherParams = otherKey.params;
    return params.n == otherParams.n && params.k == otherParams.k
      && params.field.equals(otherParams.field) && params.goppaPoly.equals(otherParams.goppaPoly)
      && params.sInv.equals(otherParams.sInv) && params.p1.equals(otherParams.p1)
      && params.p2.equals(otherParams.p2);
  }


  @Override
  public final int hashCode () {
    final McElieceKeyParams params = this.params;
    // Uses the field's degree instead of its hashCode and then folds in the other components with
    // a multiplier of 37. sInv is added last without the final multiply.
    int result = ((params.k * 37 + params.n) * 37 + params.field.getDegree()) * 37;
    result = (params.goppaPoly.hashCode() + result) * 37;
    result = (params.p1.hashCode() + result) * 37;
    result = (params.p2.hashCode() + result) * 37;
    return params.sInv.hashCode() + result;
  }


  @Override
  public final String getAlgorithm () {
    return "McEliece";
  }


  @Override
  public final byte[] getEncoded () {
    final McElieceKeyParams params = this.params;
    EncodedRecord record = new EncodedRecord(params.n, params.k, params.field,
        params.goppaPoly, params.p1, params.p2, params.sInv);
    try {
      // If encoding raises an IOException, getEncoded returns null instead of throwing.
      KeyInfoParser prki = new KeyInfoParser(new AlgorithmIdentifier(ObjectIdentifiers.mcEliece), record, null, null);
      return prki.getEncoded();
    } catch (IOException e) {
      return null;
    }
  }

  @Override
  public final String getFormat () {
    return "PKCS#8";
  }
}

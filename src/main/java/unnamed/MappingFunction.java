/*
 * Maps one value to another according to a fixed mode.
 */
package unnamed;

import android.util.Pair;

public final class MappingFunction implements Mapper {
  public final int mode;

  public MappingFunction(int mode) {
    this.mode = mode;
  }

  @Override
  public final Object apply(Object object) {
    // Mode 0 turns a certificate pair item into a pair of converted certificates. Any other mode
    // returns the issued-to CName of a holder entry.
    switch (mode) {
      case 0: {
        CertificatePairs.Item item = (CertificatePairs.Item) object;
        return new Pair<>(CertificateUtils.convert(item.first), CertificateUtils.convert(item.second));
      }
      default:
        return ((CertificateHolder.Entry) object).certificate.getIssuedTo().getCName();
    }
  }
}

package unnamed;

import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;

/**
 * The certificate chain a page's secure connection was negotiated with, leaf first.
 */
public final class CertificateData {
    public final List<X509Certificate> chain;

    public CertificateData(List<X509Certificate> chain) {
        this.chain = Collections.unmodifiableList(chain);
    }

    /** The server's own certificate. */
    public final X509Certificate getLeaf() {
        return chain.get(0);
    }
}

package unnamed;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

/**
 * Turns the DER-encoded certificate chain the engine reports into certificates.
 */
public final class CertificateUtils {
    private CertificateUtils() {
    }

    /** The parsed chain, or null when there is none or an entry is not a valid X.509 certificate. */
    public static CertificateData parse(byte[][] derChain) {
        if (derChain == null || derChain.length == 0) {
            return null;
        }
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            ArrayList<X509Certificate> chain = new ArrayList<>(derChain.length);
            for (byte[] der : derChain) {
                chain.add((X509Certificate) factory.generateCertificate(new ByteArrayInputStream(der)));
            }
            return new CertificateData(chain);
        } catch (CertificateException | ClassCastException e) {
            return null;
        }
    }
}

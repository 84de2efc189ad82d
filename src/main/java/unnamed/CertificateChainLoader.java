/*
 * Producer that, when invoked, runs the pinner's certificate chain cleaner over the handshake's
 * peer certificates for the address's host name. Any throwable from that call passes through
 * unchanged, including checked ones.
 */
package unnamed;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;

public final class CertificateChainLoader extends LambdaBase implements Producer {
    public final CertificatePinner client;
    public final Handshake certificatesSupplier;
    public final Address host;

    public CertificateChainLoader(CertificatePinner cookieStoreSnapshot, Handshake supplier, Address address) {
        super(0);
        client = cookieStoreSnapshot;
        certificatesSupplier = supplier;
        host = address;
    }

    @Override
    public final Object invoke() {
        try {
            return client.getCertificateChainCleaner$okhttp().clean(certificatesSupplier.peerCertificates(), host.url().host());
        } catch (Throwable undeclared$) {
            // Routing through rethrow$ lets checked exceptions leave invoke, which declares none,
            // without being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * The TLS settings a connection is made with: the cipher suites and TLS versions allowed (null for
 * whatever the socket has enabled). ConnectionSpecSelector picks the first spec a socket fits.
 */
public final class ConnectionSpec {
    public final boolean isTls;
    public final boolean supportsTlsExtensions;
    public final String[] cipherSuitesAsString;
    public final String[] tlsVersionsAsString;

    public ConnectionSpec(boolean isTls, boolean supportsTlsExtensions, String[] cipherSuitesAsString,
            String[] tlsVersionsAsString) {
        this.isTls = isTls;
        this.supportsTlsExtensions = supportsTlsExtensions;
        this.cipherSuitesAsString = cipherSuitesAsString;
        this.tlsVersionsAsString = tlsVersionsAsString;
    }

    /** The allowed suites, or null for the socket's enabled ones. */
    public List<CipherSuite> cipherSuites() {
        if (cipherSuitesAsString == null) {
            return null;
        }
        List<CipherSuite> suites = new ArrayList<>();
        for (String name : cipherSuitesAsString) {
            suites.add(new CipherSuite(name));
        }
        return suites;
    }

    /** The allowed TLS versions, or null for the socket's enabled ones. */
    public List<String> tlsVersions() {
        return tlsVersionsAsString == null ? null : Arrays.asList(tlsVersionsAsString);
    }

    /** A socket fits when the spec is for TLS and shares a version and a suite with the socket's enabled ones. */
    public boolean isCompatible(SSLSocket socket) {
        if (!isTls) {
            return false;
        }
        if (tlsVersionsAsString != null
                && !hasIntersection(tlsVersionsAsString, socket.getEnabledProtocols(), Comparator.naturalOrder())) {
            return false;
        }
        return cipherSuitesAsString == null
                || hasIntersection(cipherSuitesAsString, socket.getEnabledCipherSuites(), CipherSuite.ORDER_BY_NAME);
    }

    private static boolean hasIntersection(String[] a, String[] b, Comparator<String> comparator) {
        if (a.length == 0 || b == null || b.length == 0) {
            return false;
        }
        for (String x : a) {
            for (String y : b) {
                if (comparator.compare(x, y) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        if (!isTls) {
            return "ConnectionSpec()";
        }
        return "ConnectionSpec(cipherSuites=" + cipherSuites() + ", tlsVersions=" + tlsVersions()
                + ", supportsTlsExtensions=" + supportsTlsExtensions + ")";
    }

    /** Builds a spec from another, with its suites and versions replaced. */
    public static final class Builder {
        public boolean tls;
        public boolean supportsTlsExtensions;
        public String[] cipherSuites;
        public String[] tlsVersions;

        public Builder(ConnectionSpec spec) {
            this.tls = spec.isTls;
            this.supportsTlsExtensions = spec.supportsTlsExtensions;
            this.cipherSuites = spec.cipherSuitesAsString;
            this.tlsVersions = spec.tlsVersionsAsString;
        }

        public Builder cipherSuites(String... cipherSuites) {
            this.cipherSuites = cipherSuites.clone();
            return this;
        }

        public Builder tlsVersions(String... tlsVersions) {
            this.tlsVersions = tlsVersions.clone();
            return this;
        }

        public ConnectionSpec build() {
            return new ConnectionSpec(tls, supportsTlsExtensions, cipherSuites, tlsVersions);
        }
    }
}

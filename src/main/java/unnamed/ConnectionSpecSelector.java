/*
 * Picks, for each TLS connection attempt, the first connection spec from an ordered list that the
 * given SSL socket can use, and narrows the socket's enabled protocols and cipher suites to that
 * spec. Repeated calls on the same selector keep moving forward through the list, because
 * nextModeIndex remembers where the last match stopped, so a caller retrying after a failed
 * handshake gets the next compatible spec. After each pick it records whether any later spec would
 * still fit, and when isFallback is set it appends the fallback signalling cipher suite if the
 * socket supports it.
 */
package unnamed;

import java.io.IOException;
import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
    /**
     * Ordered from first choice to last; this order decides which spec each call returns.
     */
    public final List<ConnectionSpec> connectionSpecs;
    /**
     * Index where the next search begins; it starts at 0 and only moves forward.
     */
    public int nextModeIndex = 0;
    /**
     * Set by each configureSecureSocket call to whether a compatible spec remains after the one
     * just returned.
     */
    public boolean isFallbackPossible;
    /**
     * Read to decide whether to add TLS_FALLBACK_SCSV and included in the failure message; this
     * class does not set it.
     */
    public boolean isFallback;

    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    public final ConnectionSpec configureSecureSocket(SSLSocket sslSocket) throws IOException {
        ConnectionSpec tlsConfiguration = null;

        // Example: with specs [A, B, C], nextModeIndex 0 and only B and C compatible, this returns
        // B and sets nextModeIndex to 2, so the next call tries C first.
        for (int i = this.nextModeIndex, size = this.connectionSpecs.size(); i < size; ++i) {
            ConnectionSpec connectionSpec = this.connectionSpecs.get(i);
            if(connectionSpec.isCompatible(sslSocket)) {
                tlsConfiguration = connectionSpec;
                this.nextModeIndex = i + 1;
                break;
            }
        }

        // When no spec from nextModeIndex onward fits, the attempt fails with a message listing
        // every spec and the socket's enabled protocols.
        if(tlsConfiguration == null) {
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + this.isFallback + ", modes=" + this.connectionSpecs + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        } else {
            boolean fallbackPossible = false;

            // Same compatibility scan as above, but it starts after the match and only records
            // whether one exists; in the example, C makes fallback possible.
            for (int i = this.nextModeIndex, size = this.connectionSpecs.size(); i < size; ++i) {
                ConnectionSpec connectionSpec = this.connectionSpecs.get(i);
                if(connectionSpec.isCompatible(sslSocket)) {
                    fallbackPossible = true;
                    break;
                }
            }

            this.isFallbackPossible = fallbackPossible;
            boolean isFallback = this.isFallback;
            String[] cipherSuites;
            // A null cipher suite list in the spec leaves the socket's enabled suites as they are;
            // otherwise only suites that are both enabled and listed by the spec are kept,
            // compared by CipherSuite.ORDER_BY_NAME.
            if(tlsConfiguration.cipherSuitesAsString != null) {
                String[] enabledCipherSuites = sslSocket.getEnabledCipherSuites();
                Comparator comparator = CipherSuite.ORDER_BY_NAME;
                String[] specCipherSuites = tlsConfiguration.cipherSuitesAsString;
                cipherSuites = okhttp3.internal.Util.intersect(enabledCipherSuites, specCipherSuites, comparator);
            } else {
                cipherSuites = sslSocket.getEnabledCipherSuites();
            }

            String[] protocols;
            // Protocols follow the same rule, compared with NaturalOrderComparator.
            if(tlsConfiguration.tlsVersionsAsString != null) {
                protocols = okhttp3.internal.Util.intersect(sslSocket.getEnabledProtocols(), tlsConfiguration.tlsVersionsAsString, NaturalOrderComparator.INSTANCE);
            } else {
                protocols = sslSocket.getEnabledProtocols();
            }

            String[] supportedCipherSuites = sslSocket.getSupportedCipherSuites();
            Comparator comparator = CipherSuite.ORDER_BY_NAME;
            int fallbackScsvIndex = -1;

            // Searched among the socket's supported suites rather than its enabled ones, so it can
            // be added even when it is not enabled.
            for (int i = 0; i < supportedCipherSuites.length; ++i) {
                if(comparator.compare(supportedCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
                    fallbackScsvIndex = i;
                    break;
                }
            }

            // On a fallback attempt the signalling suite goes last, telling the server this is a
            // retry with a reduced configuration; if the socket does not support it, nothing is
            // added.
            if(isFallback && fallbackScsvIndex != -1) {
                String fallbackScsv = supportedCipherSuites[fallbackScsvIndex];
                cipherSuites = Arrays.copyOf(cipherSuites, cipherSuites.length + 1);
                cipherSuites[cipherSuites.length - 1] = fallbackScsv;
            }

            // A new spec built from the narrowed arrays is what gets applied to the socket; the
            // returned value is still the unmodified list entry.
            ConnectionSpec.Builder builder = new ConnectionSpec.Builder(tlsConfiguration);
            builder.cipherSuites(Arrays.copyOf(cipherSuites, cipherSuites.length));
            builder.tlsVersions(Arrays.copyOf(protocols, protocols.length));
            ConnectionSpec connectionSpec = builder.build();
            // Each setter runs only when the built spec has a non-null list for it.
            if(connectionSpec.tlsVersions() != null) {
                sslSocket.setEnabledProtocols(connectionSpec.tlsVersionsAsString);
            }

            if(connectionSpec.cipherSuites() != null) {
                sslSocket.setEnabledCipherSuites(connectionSpec.cipherSuitesAsString);
            }

            return tlsConfiguration;
        }
    }
}

/*
 * Describes a page's connection security as an immutable value tagged with a SecurityLevel.
 * InsecureInfo and UnknownInfo carry only the level. DetailedInfo adds host, certificate and
 * mixed-content details, and its two concrete subclasses fix their own level: SecureInfo adds a
 * cipher suite and InsecureWarningInfo adds an SSL error. SnapshotInfo wraps any instance together
 * with its level for SnapshotBase.
 */
package com.opera.android.browser;

import com.opera.android.browser.chromium.SSLError;

import unnamed.CertificateData;
import unnamed.SecurityLevel;
import unnamed.SnapshotBase;

public abstract class SecurityInfo {
    /**
     * Callers can tell the concrete subclass from level alone, because each subclass passes a
     * fixed level to this constructor.
     */
    public abstract static class DetailedInfo extends SecurityInfo {
        public final boolean hasMixedContent;
        public final String host;
        public final String issuer;
        public final String subject;
        public final String summary;
        public final CertificateData certificate;
        /**
         * Stored independently of level, so an InsecureWarningInfo can still carry true here.
         */
        public final boolean isExtendedValidation;

        public DetailedInfo(SecurityLevel level,
                String host,
                String issuer,
                String subject,
                boolean isExtendedValidation,
                boolean hasMixedContent,
                String summary,
                CertificateData certData) {
            super(level);
            this.host = host;
            this.issuer = issuer;
            this.subject = subject;
            this.isExtendedValidation = isExtendedValidation;
            this.hasMixedContent = hasMixedContent;
            this.summary = summary;
            // Fields are final and set only here, so an instance never changes after construction.
            this.certificate = certData;
        }
    }

    public static final class InsecureInfo extends SecurityInfo {
        public InsecureInfo() {
            super(SecurityLevel.INSECURE);
        }
    }

    public static final class InsecureWarningInfo extends DetailedInfo {
        public final SSLError sslError;

        public InsecureWarningInfo(String host,
                String issuer,
                String subject,
                boolean isExtendedValidation,
                boolean hasMixedContent,
                String summary,
                CertificateData certData,
                SSLError sslError) {
            // The level is always INSECURE_WARN, whatever the other arguments are.
            super(SecurityLevel.INSECURE_WARN,
                    host,
                    issuer,
                    subject,
                    isExtendedValidation,
                    hasMixedContent,
                    summary,
                    certData);
            this.sslError = sslError;
        }
    }

    public static final class SecureInfo extends DetailedInfo {
        public final String cipherSuite;

        public SecureInfo(String host,
                String issuer,
                String subject,
                boolean isExtendedValidation,
                boolean hasMixedContent,
                String summary,
                CertificateData certData,
                String cipherSuite) {
            // The level is always SECURE; mixed content is reported through hasMixedContent rather
            // than by changing the level.
            super(SecurityLevel.SECURE,
                    host,
                    issuer,
                    subject,
                    isExtendedValidation,
                    hasMixedContent,
                    summary,
                    certData);
            this.cipherSuite = cipherSuite;
        }
    }

    public static final class SnapshotInfo extends SnapshotBase {
        public SnapshotInfo(SecurityInfo securityInfo) {
            // Reads the level at construction time, so a null securityInfo throws
            // NullPointerException here.
            super(securityInfo, securityInfo.level);
        }
    }

    public static final class UnknownInfo extends SecurityInfo {
        public UnknownInfo() {
            super(SecurityLevel.UNKNOWN);
        }
    }

    /**
     * Subclasses set this once through the constructor, and it cannot change afterwards.
     */
    public final SecurityLevel level;

    public SecurityInfo(SecurityLevel level) {
        this.level = level;
    }
}

package com.vellatec.internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/** Reads a package's signing certificate as a SHA-256 fingerprint in lower-case hex. */
public final class AFb1wSDK {
    private AFb1wSDK() {
    }

    public static String valueOf(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException, CertificateException, NoSuchAlgorithmException {
        PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        Signature[] signatures = info.signatures;
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X509")
                .generateCertificate(new ByteArrayInputStream(signatures[0].toByteArray()));
        byte[] digest = MessageDigest.getInstance("SHA256").digest(certificate.getEncoded());
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}

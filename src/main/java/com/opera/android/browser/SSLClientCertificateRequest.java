/*
 * Lets native code ask the user for a client certificate. selectClientCertificate decodes the
 * accepted issuer names and opens the platform KeyChain chooser, and its AliasCallback accepts
 * only the first alias it receives and hands it to an AppTask. KeyLoadTask loads the private key
 * and certificate chain for an alias in doInBackground and then gives both, or nulls, to native
 * code together with the request id it was created with.
 */
package com.opera.android.browser;

import J.N;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.AsyncTask;
import android.security.KeyChain;
import android.security.KeyChainAliasCallback;
import android.security.KeyChainException;

import com.opera.android.browser.chromium.ChromiumContent;

import java.security.PrivateKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

import org.chromium.base.ThreadUtils;
import org.chromium.base.annotations.CalledByNative;

import unnamed.AppTask;

/**
 * Helper for selecting client SSL certificates.
 */
public class SSLClientCertificateRequest {
    @CalledByNative
    public static boolean selectClientCertificate(final long request,
            final ChromiumContent content, final String[] keyTypes,
            final byte[][] encodedPrincipals, final String host, final int port) {
        Object threadLock = ThreadUtils.a;
        // Runs on the UI thread (checked only with assertions enabled).
        assert ThreadUtils.f();

        // With no live activity no chooser can be shown, so false is returned and nothing is
        // reported later from here.
        Activity activity = content.window.getActivityRef().get();
        if (activity == null) {
            return false;
        }

        X500Principal[] principals;
        // An empty issuer list becomes null, which KeyChain treats as no issuer restriction; any
        // principal that fails to decode rejects the whole request with false.
        if (encodedPrincipals.length > 0) {
            principals = new X500Principal[encodedPrincipals.length];
            try {
                for (int i = 0; i < encodedPrincipals.length; i++) {
                    principals[i] = new X500Principal(encodedPrincipals[i]);
                }
            } catch (IllegalArgumentException e) {
                return false;
            }
        } else {
            principals = null;
        }

        // The callback keeps only the application context, not the activity.
        final AliasCallback callback =
                new AliasCallback(activity.getApplicationContext(), request);
        try {
            // The trailing null is the preselected alias, so no certificate is suggested to the
            // user.
            KeyChain.choosePrivateKeyAlias(activity, callback, keyTypes,
                    principals, host, port, null);
        } catch (final ActivityNotFoundException e) {
            // Report that no alias was chosen.
            callback.alias(null);
        }
        // True means an answer still arrives through the callback: either the alias the user picks
        // or the null reported just above.
        return true;
    }

    public static final class AliasCallback implements KeyChainAliasCallback {
        public boolean aliasReceived;
        public final Context appContext;
        public final long requestId;

        public AliasCallback(final Context appContext, final long requestId) {
            this.appContext = appContext;
            this.requestId = requestId;
        }

        @Override
        public final void alias(final String alias) {
            // The flag lets only the first alias through, so a later call does nothing.
            if (aliasReceived) {
                return;
            }
            aliasReceived = true;
            ThreadUtils.d(new AppTask(this, 11, alias));
        }
    }

    public static final class KeyLoadTask extends AsyncTask<Void, Void, Void> {
        public final long requestId;
        @SuppressLint("StaticFieldLeak")
        public final Context context;
        public final String alias;
        public byte[][] certChain;
        public PrivateKey privateKey;

        public KeyLoadTask(
                final long requestId, final Context appContext, final String alias) {
            this.requestId = requestId;
            this.context = appContext;
            this.alias = alias;
        }

        @Override
        public final Void doInBackground(final Void[] params) {
            final Context context = this.context;
            final String alias = this.alias;
            // A null alias skips all loading, so both fields stay null and native code later
            // receives nulls.
            if (alias != null) {
                PrivateKey key = null;
                try {
                    key = KeyChain.getPrivateKey(context, alias);
                } catch (final KeyChainException e) {
                    // Keys is unavailable
                } catch (final InterruptedException e) {
                    // Keys is unavailable
                }
                X509Certificate[] certificates = null;
                try {
                    certificates = KeyChain.getCertificateChain(context, alias);
                } catch (final KeyChainException e) {
                    // Chain is unavailable
                } catch (final InterruptedException e) {
                    // Chain is unavailable
                }
                // A key and a non-empty chain are both required; if either is missing nothing is
                // stored.
                if (key != null && certificates != null && certificates.length != 0) {
                    byte[][] certChain = new byte[certificates.length][];
                    try {
                        for (int i = 0; i < certificates.length; i++) {
                            certChain[i] = certificates[i].getEncoded();
                        }
                    } catch (final CertificateEncodingException e) {
                        // One certificate that fails to encode drops the whole result, leaving
                        // both fields null even though a key was loaded.
                        return null;
                    }
                    this.certChain = certChain;
                    this.privateKey = key;
                }
            }

            return null;
        }

        @Override
        public final void onPostExecute(final Void result) {
            Object threadLock = ThreadUtils.a;
            final byte[][] chain = certChain;
            final PrivateKey key = privateKey;
            // Runs on the main thread after doInBackground, and chain and key are either both set
            // or both null.
            N.MtT_tevO(requestId, chain, key);
        }
    }
}

/*
 * Gates wallet operations behind a biometric prompt, batching requests that arrive while a prompt
 * is open and skipping the prompt during a grace period after onDone. onResult queues each
 * success/failure pair in pendingCallbacks; when the prompt finishes, every queued success runs,
 * and when it fails, every queued failure runs. The prompt text depends on the request purpose,
 * the current wallet page path, and unlockPurpose while unlockExpiry is still ahead. Token
 * requests go to the provider's unlocker, and removeKeyAlias deletes a key from the crypto
 * provider's keystore.
 */
package com.opera.android.wallet2;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.api.Callback;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

import unnamed.AuthFailure;
import unnamed.AuthenticateCallback;
import unnamed.AvailabilityCheckCallback;
import unnamed.SecureCipher;
import unnamed.LazyValue;
import unnamed.DispatchCallback2;
import unnamed.BiometricChecker;
import unnamed.Provider4;
import unnamed.WalletStorage;
import unnamed.WalletUnlocker;

public final class WalletUnlockManager implements WalletUnlocker, WalletContext.WalletObserver {
    public static final long UNLOCK_WINDOW_MS =
            TimeUnit.SECONDS.toMillis(60L);

    public static final int LOCK_NONE = 0;

    /** Read (and unused) by FixedResultRunnable's fallback case: the class-initialization read. */
    public static final int INIT_FLAG = 0;

    public final Provider4<Activity> activityProvider;
    public final LazyValue providerCache;
    public final WalletStorage walletStore;
    public final Provider4<WalletUnlocker> unlockerProvider;

    public final ArrayDeque pendingCallbacks = new ArrayDeque<>();

    /**
     * unlockExpiry and graceUntil hold SystemClock.uptimeMillis values; a graceUntil of 0 means no
     * grace period is active.
     */
    public long unlockExpiry;
    public int unlockPurpose;
    public long graceUntil;

    public WalletUnlockManager(Context context, WalletStorage walletStore,
                               Provider4<Activity> activityProvider, Provider4<WalletUnlocker> unlockerProvider) {
        this.walletStore = walletStore;
        this.activityProvider = activityProvider;
        this.unlockerProvider = unlockerProvider;
        providerCache =
                ((OperaApplication) context.getApplicationContext()).getCryptoProvider();
    }

    public final void removeKeyAlias(byte[] keyAlias) {
        SecureCipher provider =
                (SecureCipher) providerCache.get();
        // Returns without touching the keystore when the header does not parse or flag 128 is not
        // set in it.
        SecureCipher.KeyDescriptor decoded = SecureCipher.KeyDescriptor.fromHeader(keyAlias);
        if (decoded == null || !SecureCipher.KeyDescriptor.matchFlag(128, decoded.header)) {
            return;
        }
        SecureCipher.KeyStoreWrapper store = (SecureCipher.KeyStoreWrapper) provider.keyStoreHolder.get();
        if (store != null) {
            // Keystore access happens under the wrapper's lock; a missing alias is skipped, and a
            // KeyStoreException leaves the entry in place.
            synchronized (store.lock) {
                KeyStore ks = store.keyStore;
                try {
                    if (ks.containsAlias(decoded.alias)) {
                        ks.deleteEntry(decoded.alias);
                    }
                } catch (KeyStoreException ignore) {
                }
            }
        }
    }

    @Override
    public final void onDone() {
        // Opens a 20-second grace window on uptime: onDone at 100000 ms sets graceUntil to 120000,
        // and onResult calls before then succeed without a prompt.
        long now = SystemClock.uptimeMillis();
        graceUntil = TimeUnit.SECONDS.toMillis(20L) + now;
    }

    @Override
    public final void onResult(int purpose, final Runnable success, Runnable failure) {
        int resId;

        ArrayDeque cbs = pendingCallbacks;
        // A non-empty queue means a prompt is still pending, so the pair waits for that prompt's
        // outcome instead of opening another; this check comes before the grace check.
        if (!cbs.isEmpty()) {
            cbs.addLast(new Pair<>(success, failure));
            return;
        }

        long now = SystemClock.uptimeMillis();

        // An expired grace period is reset to 0, so later calls go straight to the prompt.
        if (graceUntil > 0L) {
            if (graceUntil > now) {
                success.run();
                return;
            }
            graceUntil = 0L;
        }

        Activity activity = activityProvider.get();
        // Without an activity to host the prompt, the request fails at once and nothing is queued.
        if (activity == null) {
            failure.run();
            return;
        }

        String path = null;

        // Purpose 1 always uses the create-wallet text; other purposes check the WalletActivity
        // page path first, then the active unlock purpose, then fall back to the generic text.
        if (purpose == 1) {
            resId = R.string.create_wallet_unlock_description;
        } else {
            if (activity instanceof WalletActivity) {
                WebContents contents = ((WalletActivity) activity).getContents();
                if (contents != null) {
                    GURL url = contents.l0();
                    path = url.b(url.c.o, url.c.p);
                }
            }

            if (path != null && (matchesPath(path, "/onboarding") || matchesPath(path, "/restore"))) {
                resId = R.string.create_wallet_unlock_description;
            } else if (path != null && matchesPath(path, "/settings/backup")) {
                resId = R.string.wallet_unlock_description;
            } else if (unlockExpiry > SystemClock.uptimeMillis()) {
                int purp = this.unlockPurpose;
                if (purp == 0) {
                    resId = R.string.pay_unlock_description;
                } else if (purp == 1) {
                    resId = R.string.sign_unlock_description;
                } else {
                    resId = R.string.unlock_to_access;
                }
            } else {
                resId = R.string.unlock_to_access;
            }
        }

        // The pair is queued before show(), so the listener's drain loops include this request.
        cbs.addLast(new Pair<>(success, failure));
        new BiometricChecker(activity, R.string.app_name_title, resId,
                new BiometricChecker.Listener() {
                    @Override
                    public void onAuthenticated() {

                    }

                    @Override
                    public void onAuthFailed() {
                        ArrayDeque queue = WalletUnlockManager.this.pendingCallbacks;
                        while (!queue.isEmpty()) {
                            ((Runnable) ((Pair) queue.removeFirst()).second).run();
                        }
                    }
                }) {

            @Override
            public void onFinished() {
                ArrayDeque queue = WalletUnlockManager.this.pendingCallbacks;
                while (!queue.isEmpty()) {
                    ((Runnable) ((Pair) queue.removeFirst()).first).run();
                }
            }
        }.show();
    }

    @Override
    public final void authenticate(Callback callback, Callback cb, String walletId, String entryId) {
        unlockerProvider.get().fetchToken(walletId, new AuthenticateCallback(this, callback, cb, entryId, walletId), cb);
    }

    @Override
    public final void checkAvailable(String walletId, Callback<Boolean> callback, Callback<AuthFailure.Reason> errCb) {
        unlockerProvider.get().fetchToken(walletId, new AvailabilityCheckCallback(this, callback, walletId, errCb), errCb);
    }

    @Override
    public final void fetchToken(String walletId, Callback<String> callback, Callback<AuthFailure.Reason> errCb) {
        unlockerProvider.get().fetchToken(walletId, new DispatchCallback2(this, callback, walletId, errCb), errCb);
    }

    /**
     * Prefix match that also requires a boundary after the prefix: the strings are equal, or the
     * next char is '#', '?' or '/'. "/restore?x" matches "/restore", but "/restores" does not.
     */
    public static boolean matchesPath(String rref, String prefix) {
        if (!rref.startsWith(prefix)) {
            return false;
        } else if (rref.length() == prefix.length()) {
            return true;
        } else {
            char next = rref.charAt(prefix.length());
            return "#?/".indexOf(next) >= 0;
        }
    }
}

/*
 * Coordinates signing in to the account used here and keeps an encrypted passphrase in shared
 * preferences under "bp". signIn cancels any earlier attempt, registers a new PendingSignIn as an
 * account observer and asks the account manager to sign in. The observer's callbacks settle the
 * attempt once, storing the passphrase on the success path. loadPassphrase prefers the stored
 * passphrase and falls back to a token taken from the native account. Each AuthTask subclass
 * fetches an access token on construction, then builds one request through tokenClient and reports
 * a Boolean at most once.
 */
package com.opera.android.touch;

import J.N;

import android.content.SharedPreferences;
import android.util.Base64;

import com.opera.android.oauth2.OAuth2Account;
import com.opera.android.oauth2.OperaAccessToken;
import com.opera.android.sync.SyncStateManager;
import com.opera.api.Callback;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import unnamed.AccountManager2;
import unnamed.AuthService;
import unnamed.Cancellable;
import unnamed.CallbackDispatcher5;
import unnamed.DelayedTask;
import unnamed.DispatchCallback5;
import unnamed.DispatchCallback8;
import com.evlefen.internal.JsonConverter;
import unnamed.JsonObjectWrapper;
import unnamed.LoadListener;
import unnamed.PrefsUtil;
import unnamed.Provider4;
import unnamed.ResultHandler;
import unnamed.ResultRouter;
import unnamed.ResumeTask;
import unnamed.SecureCipher;
import unnamed.SwitchCallback5;
import unnamed.TaskExecutor;
import unnamed.TaskRunner2;
import unnamed.TouchListenerAdapter;
import unnamed.UiTaskRunner;

public final class SignInManager implements TouchDevices.PendingTask {
    public final HashMap cache = new HashMap<>();
    public final SyncManager storage;
    public final SyncStateManager syncManager;
    public final AccountManager2 accountManager;
    public final TaskExecutor scheduler;
    public final AuthService tokenClient;
    public final Provider4<SharedPreferences> preferences;
    public final Provider4<SecureCipher> cipher;
    /**
     * At most one attempt is tracked. signIn cancels the old one before replacing it, and finish
     * clears this field only while it still points to that attempt.
     */
    public PendingSignIn currentSignIn;
    public SignInTimeout retryTimer;

    public interface MessageListener {
        void onMessage(long seq, JsonObjectWrapper msg);
    }

    public SignInManager(SyncManager storage, AccountManager2 accountManager,
                         SyncStateManager syncManager, TaskExecutor scheduler,
                         Provider4<SharedPreferences> preferences, Provider4<SecureCipher> cipher) {
        this.storage = storage;
        this.accountManager = accountManager;
        this.syncManager = syncManager;
        this.scheduler = scheduler;
        tokenClient = new AuthService(scheduler, new JsonConverter());
        this.preferences = preferences;
        this.cipher = cipher;

        accountManager.addObserver(new TouchListenerAdapter(this));
    }

    @Override
    public final void start() throws JSONException {
    }


    public final void clearStoredPassphrase() {
        PrefsUtil.removeKey(preferences.get(), "bp");
    }

    public final PairingChannel.AuthCredential loadPassphrase() {
        SharedPreferences prefs = preferences.get();
        // "bp" holds the Base64 text of the cipher output, as written by storePassphrase.
        String storedPassword = prefs.getString("bp", null);

        byte[] decrypted;
        // Both a missing key and a decrypt that returns null count as no stored passphrase, so the
        // native token is tried next.
        if (storedPassword != null && (decrypted = cipher.get().decrypt(Base64.decode(storedPassword, Base64.DEFAULT))) != null) {
            // Decoded with the platform default charset, the same one storePassphrase uses through
            // getBytes(), so the text comes back as stored.
            storedPassword = new String(decrypted);
        } else {
            storedPassword = null;
        }

        if (storedPassword != null) {
            return new PairingChannel.AuthCredential(storedPassword);
        }

        OAuth2Account oAuth2Account = accountManager.mAccount;
        // The native call is made only with a non-zero pointer. With no account, or a zero
        // pointer, token is null and the method returns null.
        byte[] token = oAuth2Account != null && oAuth2Account.nativePointer != 0L ? N.Mv_cyjCV(oAuth2Account.nativePointer) : null;
        if (token != null) {
            return new PairingChannel.AuthCredential(token);
        }
        return null;
    }

    /**
     * Makes sure the account exists before a sign-in is recorded on it: creates it now when the
     * account manager has not made it yet.
     */
    public final void updateAccount() {
        if (accountManager.mAccount == null) {
            accountManager.mInitializer.run();
        }
    }

    public final boolean isSignedIn() {
        return accountManager.isLoggedIn();
    }

    public final void storePassphrase(String passphrase) {
        // A null result from encryption removes any earlier value, so loadPassphrase falls back to
        // the native token instead of reading a stale passphrase.
        byte[] encryptedBytes = cipher.get().encrypt(passphrase.getBytes(), false, false);
        if (encryptedBytes == null) {
            clearStoredPassphrase();
        } else {
            String encoded = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
            PrefsUtil.putString(preferences.get(), "bp", encoded);
        }
    }

    /**
     * If already signed in, onError runs synchronously and the static TouchDevices.NO_OP is
     * returned. groupId is kept by PendingSignIn as the passphrase to store on success.
     */
    public final Cancellable signIn(String token, String displayName, String groupId, byte[] password, Runnable onCreated, Callback<String> onError) {
        if (isSignedIn()) {
            onError.onResult2("Already signed in");
            return TouchDevices.NO_OP;
        } else {
            // Cancelling runs the old attempt's finish("Cancelled"), so its onError callback hears
            // "Cancelled" before the new attempt replaces it.
            if (this.currentSignIn != null) {
                this.currentSignIn.cancel();
            }
            // The PendingSignIn is registered as an observer before accountManager.signIn, so a
            // callback the account manager fires during that call still reaches it.
            this.currentSignIn = new PendingSignIn(onCreated, onError, groupId);
            this.accountManager.signIn(token, displayName, groupId, password, null);
            return this.currentSignIn;
        }
    }

    public final class ConnectionSignIn extends AuthTask<Boolean> {
        public ConnectionSignIn(CallbackDispatcher5 callback) {
            super(callback);
            // The token fetch starts only after super has set callback, so complete can deliver
            // even when the token arrives at once.
            accountManager.fetchAccessToken(0, new LoadListener(this, 4));
        }

        @Override
        public final Cancellable createRequest(OperaAccessToken token) {
            Cancellable request;
            // A null token completes with FALSE and builds no request. Otherwise a
            // ResendEmailRequest goes out through tokenClient.
            if (token == null) {
                this.complete(Boolean.FALSE);
                request = null;
            } else {
                ResumeTask onSuccess = new ResumeTask(this, 5);
                ResultRouter onError = new ResultRouter(this, 24);
                request = new ResendEmailRequest(tokenClient, onError, token, onSuccess);
            }

            return request;
        }
    }

    public final class DeviceTokenSignIn extends AuthTask<Boolean> {
        public DeviceTokenSignIn(Callback<Boolean> callback) {
            super(callback);
            accountManager.fetchAccessToken(0, new LoadListener(this, 4));
        }

        @Override
        public final Cancellable createRequest(OperaAccessToken token) {
            Cancellable request;
            // Same shape as ConnectionSignIn: a null token gives false, otherwise a DeleteRequest
            // is built.
            if (token == null) {
                this.complete(false);
                request = null;
            } else {
                UiTaskRunner onSuccess = new UiTaskRunner(this, 7);
                SwitchCallback5 onError = new SwitchCallback5(this, 22);
                request = new DeleteRequest(tokenClient, onError, token, onSuccess);
            }

            return request;
        }
    }

    public final class TokenSignIn extends AuthTask<Boolean> {
        public TokenSignIn(Callback<Boolean> callback) {
            super(callback);
            accountManager.fetchAccessToken(0, new LoadListener(this, 4));
        }

        @Override
        public final Cancellable createRequest(OperaAccessToken token) {
            Cancellable request;
            // A null token gives false; otherwise a LoginRequest2 is built through tokenClient.
            if (token == null) {
                this.complete(false);
                request = null;
            } else {
                DispatchCallback8 onSuccess = new DispatchCallback8(this, 24);
                DispatchCallback5 onError = new DispatchCallback5(this, 20);
                request = new LoginRequest2(tokenClient, onError, token, onSuccess);
            }

            return request;
        }
    }

    /**
     * Follows one sign-in attempt. finish runs its body once, for whichever of account cleared,
     * cancel or onError comes first.
     */
    public final class PendingSignIn extends AccountManager2.AccountObserver implements Cancellable {
        public final Runnable onSuccess;
        public final Callback<String> callback;
        public String passphrase;
        public boolean finished;

        public PendingSignIn(Runnable onCreated,
                             Callback<String> onError, String passphrase) {
            this.onSuccess = onCreated;
            this.callback = onError;
            this.passphrase = passphrase;
            accountManager.addObserver(this);
        }

        @Override
        public final void onAccountCleared() {
            finish("Failed to sign in");
        }

        @Override
        public final void cancel() {
            finish("Cancelled");
        }

        @Override
        public final void onError() {
            // onError takes the success path: finish(null) stores the passphrase and runs
            // onSuccess.
            finish(null);
        }

        public final void finish(String errorMessage) {
            if (!finished) {
                finished = true;
                // Clears the slot only if no newer attempt has already replaced this one.
                if (currentSignIn == this) {
                    currentSignIn = null;
                }

                // The observer is removed before any callback runs, so account events raised by
                // those callbacks no longer reach this finished attempt.
                accountManager.removeObserver(this);
                if (errorMessage == null) {
                    String password = this.passphrase;
                    if (password != null) {
                        storePassphrase(password);
                    }

                    onSuccess.run();
                } else {
                    callback.onResult2(errorMessage);
                }

                // Dropped after either outcome, so a finished attempt does not keep the plain
                // passphrase.
                this.passphrase = null;
            }
        }
    }

    /**
     * Constructing one schedules the timer at once, 2 seconds out on scheduler. SyncMessageHandler
     * cancels that timer through retryTimer.
     */
    public final class SignInTimeout {
        public final SignInManager outer = SignInManager.this;
        public final DelayedTask timer = new DelayedTask(new TaskRunner2(this, 5));
        public long timeoutMs;
        public Cancellable timeoutTask;

        public SignInTimeout() {
            timeoutMs = 5L;
            timer.schedule(scheduler, 2L, TimeUnit.SECONDS);
        }
    }

    /**
     * The callback fires at most once. complete and cancel both set done, and both null the
     * callback so any later result is ignored.
     */
    public abstract class AuthTask<ResultType> implements Cancellable {
        public Callback<ResultType> callback;
        public Cancellable currentCall;
        public boolean done;

        public AuthTask(Callback<ResultType> callback) {
            this.callback = callback;
        }

        public abstract Cancellable createRequest(OperaAccessToken token);

        public final void complete(Boolean result) {
            if (!done) {
                // currentCall is forgotten here but not cancelled, unlike in cancel.
                currentCall = null;
                done = true;
                Callback pending = callback;
                if (pending != null) {
                    pending.onResult2(result);
                    callback = null;
                }

            }
        }

        @Override
        public final void cancel() {
            // Once complete has run, done is true and cancel does nothing.
            if (!done) {
                done = true;
                callback = null;
                if (currentCall != null) {
                    currentCall.cancel();
                    currentCall = null;
                }

            }
        }
    }
}

/*
 * Holds the app's single OAuth2Account and exposes its sign-in state, token requests, sign-in and
 * sign-out to callers, notifying registered AccountObserver instances of changes. The constructor
 * builds an AccountInitializer and a preferences supplier for "account_manager", passing the
 * initializer to both that supplier and FeatureFlags. The initializer's run method creates the
 * account and then calls logStatusAndNotify, and its migrate step posts the same method to the
 * main thread. Methods that use the account check it for null first and then return null or false,
 * report an error, or do nothing. The manager's preferences hold the account type and the last
 * refresh time, while the account's own store holds the "pun_1" and "pending" keys.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CancellationSignal;
import android.text.TextUtils;

import com.opera.android.oauth2.OAuth2Account;
import com.opera.android.oauth2.OperaAccessToken;
import com.opera.android.utilities.MainThread;

import java.util.concurrent.TimeUnit;

public final class AccountManager2 {

    /**
     * Six hours in milliseconds, which is 21,600,000; refreshAccount skips an unforced refresh
     * until this much time has passed since the stored last_account_update_timestamp.
     */
    public static final long TOKEN_REFRESH_INTERVAL_MS = TimeUnit.HOURS.toMillis(6L);
    public static final int DEFAULT_STATUS = 0;

    /**
     * Iterated by signIn, which sends onAccountCleared when there is no native pointer, and by
     * logStatusAndNotify, which sends onAccountReady.
     */
    public final org.chromium.base.b<AccountObserver> mObservers = new org.chromium.base.b<>();
    public final AccountInitializer mInitializer;
    public final SharedPreferencesSupplier mPrefs;
    /**
     * Null until AccountInitializer.run creates it; every method here that reads it checks for
     * null before using it.
     */
    public OAuth2Account mAccount;
    /**
     * Set by signIn from the chosen service or credentials, and reset to null when signIn finds a
     * zero native pointer.
     */
    public StepType mAccountType;
    /** The social sign-in flow now running, if any (the auth portal starts it). */
    public AuthHandler syncState;
    /**
     * Reset to null together with mAccountType in the zero-native-pointer path of signIn.
     */
    public ServiceState.Value mSimulatedServicesState;

    /**
     * mInitializer is assigned first because the preference supplier and FeatureFlags.register
     * both receive it; FeatureFlags gets it with the key 1.
     */
    public AccountManager2(Context context) {
        mInitializer = new AccountInitializer(context);
        mPrefs =
                PrefsUtil.createPrefs(context, MainThread.removeCallbacks, "account_manager", mInitializer);
        FeatureFlags.register(1, mInitializer);
    }

    public final void addObserver(AccountObserver observer) {
        mObservers.b(observer);
    }

    public final StepType getAccountType() {
        // Reads the int stored under "account_type", defaulting to 1 when nothing is stored, and
        // maps it through StepType.fromValue.
        return StepType.fromValue(mPrefs.get().getInt("account_type", 1));
    }

    /**
     * Passes the retry count straight to the account; with no account the callback gets null
     * synchronously.
     */
    public final void fetchAccessToken(int tries, com.opera.api.Callback<OperaAccessToken> callback) {
        OAuth2Account account = mAccount;
        if (account == null) {
            callback.onResult(null);
        } else {
            account.requestAccessToken(tries, callback);
        }
    }

    public final String getPunId() {
        OAuth2Account account = mAccount;
        if (account == null) {
            return null;
        }
        // Reads "pun_1" from the account's own store rather than from the manager's preferences,
        // giving null when the key is absent.
        return account.store.prefs.get().getString("pun_1", null);
    }

    public final boolean hasPunAccount() {
        OAuth2Account account = mAccount;
        if (account == null) {
            return false;
        }
        // True only when the account is signed in and its store has no "pun_1" value, so a
        // signed-in account with a stored pun_1 gives false.
        return account.isSignedIn() && account.store.prefs.get().getString("pun_1", null) == null;
    }

    public final boolean isPending() {
        OAuth2Account account = mAccount;
        if (account == null) {
            return false;
        }
        // Defaults to false when the account store has no "pending" flag.
        return account.store.prefs.get().getBoolean("pending", false);
    }

    public final boolean isLoggedIn() {
        OAuth2Account account = mAccount;
        if (account == null) {
            return false;
        }
        return account.isSignedIn();
    }

    /**
     * Returns a signal the caller can cancel. The signal is never passed to the account, so
     * cancelling only suppresses both callbacks of a request already running and does not stop
     * that request.
     */
    public final CancellationSignal refreshAccount(boolean force, Runnable successCallback,
                                                   com.opera.api.Callback<String> errorCallback) {
        CancellationSignal signal = new CancellationSignal();

        // Example: with a timestamp stored 7 hours ago, the 25,200,000 ms gap exceeds 21,600,000,
        // so the refresh goes ahead. With no timestamp stored, the default 0 makes the gap the
        // whole current time, which counts as expired.
        long now = System.currentTimeMillis();
        boolean tokenExpired = now - mPrefs.get().getLong("last_account_update_timestamp", 0L)
                > TOKEN_REFRESH_INTERVAL_MS;
        if (!force && !tokenExpired) {
            // When the refresh is neither forced nor due, the untouched signal is returned and
            // neither callback runs.
            return signal;
        }

        OAuth2Account account = mAccount;
        if (account == null) {
            // Reported synchronously, before the signal is returned.
            errorCallback.onResult("No account");
        } else {
            // A fresh token records the refresh time and reports success; a cancelled refresh
            // reports nothing.
            account.requestAccessToken(0, token -> {
                if (signal.isCanceled()) {
                    return;
                }
                if (token == null) {
                    errorCallback.onResult("No access token");
                    return;
                }
                // Stores the time captured before the request rather than the time it completed,
                // so the next interval is measured from when this refresh began.
                mPrefs.get().edit().putLong("last_account_update_timestamp", now).apply();
                successCallback.run();
            });
        }

        return signal;
    }

    public final void removeObserver(AccountObserver observer) {
        mObservers.c(observer);
    }

    public final void signIn(String address, String p, String token, byte[] authToken,
                             String service) {
        // Without an account nothing is chosen or stored, not even mAccountType.
        if (mAccount == null) return;

        StepType type = StepType.TYPE_ONE;

        // A named service picks its type by name, and an unknown name keeps TYPE_ONE. Without a
        // service, TYPE_ONE is used when the token is empty or null and authToken is null;
        // otherwise TYPE_TWO is used.
        if (service != null) {
            switch (service) {
                case "facebook":
                    type = StepType.TYPE_THREE;
                    break;
                case "google":
                    type = StepType.TYPE_FOUR;
                    break;
                case "twitter":
                    type = StepType.TYPE_FIVE;
                    break;
                case "vk":
                    type = StepType.TYPE_SIX;
                    break;
            }
        } else if (TextUtils.isEmpty(token) && authToken == null) {
            type = StepType.TYPE_ONE;
        } else {
            type = StepType.TYPE_TWO;
        }

        mAccountType = type;

        // An empty token is passed on as null. This comes after the type choice, which already
        // treats an empty token like a null one.
        if (token != null && token.isEmpty()) {
            token = null;
        }

        OAuth2Account account = mAccount;
        // With a zero native pointer, nothing is sent to the native side. Instead, status
        // TYPE_ZERO is reported, each observer of the owning manager gets onAccountCleared, and
        // the account type and simulated services state are reset.
        if (account.nativePointer == 0) {
            AccountContext ctx = (AccountContext) account.controller;
            AppServices.getNotifications().reportStatus(StepType.TYPE_ZERO);
            // The account's controller must be an AccountContext for this cast to succeed;
            // getOwner returns the manager that encloses it.
            AccountManager2 manager = ctx.getOwner();
            for (AccountObserver observer : manager.mObservers) {
                observer.onAccountCleared();
            }
            manager.mAccountType = null;
            manager.mSimulatedServicesState = null;
        } else {
            long nativePointer = account.nativePointer;
            // Hands the address, the p value, the token, authToken and a new Callbacks bound to
            // this account to the native side.
            N.METaRzWC(nativePointer, p, token, authToken, address, account.new Callbacks());
        }
    }

    public final void signOut() {
        OAuth2Account account = mAccount;
        if (account == null) return;
        account.signOut(true);
    }

    /**
     * Starts the sign-in: the sign-in portal is opened in the activity of context, and once it
     * has answered the callback is told whether an account is signed in now. reading: the mode,
     * flag and sign method are told by nothing else; the portal is the one sign-in page there is.
     */
    public final void startSignIn(Context context, com.opera.api.Callback<Boolean> callback, AccountMode mode,
                                  boolean syncPortal, String signMethod) {
        // isLoggedIn is evaluated only when the completion runnable runs, so the answer reflects
        // the account state at that moment, including false when no account exists yet.
        OnboardingNavigator.launchSignIn(context, null, () -> callback.onResult(isLoggedIn()));
    }

    /**
     * Resets sync for the reason given. reading: the reset itself is the sync service's work,
     * which the app reaches only through its stand-in; nothing is kept here to reset.
     */
    public final void reset(SyncResetReason reason, boolean first, boolean second) {
    }

    /**
     * Every method is empty, so subclasses override only what they need; in this class only
     * onAccountCleared and onAccountReady are ever called.
     */
    public static class AccountObserver {
        public void onAccountCleared() {
        }

        public void onAccountReady() {
        }

        public void onError() {
        }

        public void onRefreshed() {
        }

        public void onSyncChanged(boolean loggedIn) {
        }

        public void onLoginStarted() {
        }
    }

    /**
     * Listener given to the new OAuth2Account in AccountInitializer.run. It keeps the application
     * context instead of the context it was given, and lets signIn reach the enclosing manager.
     */
    public final class AccountContext implements OAuth2Account.Listener {

        public final Context appContext;

        public AccountContext(Context context) {
            appContext = context.getApplicationContext();
        }

        AccountManager2 getOwner() {
            return AccountManager2.this;
        }
    }

    /**
     * run creates the account and then calls logStatusAndNotify, and migrate also posts that
     * method. logStatusAndNotify can therefore run more than once, so it guards its one-time
     * status report with a stored flag.
     */
    public final class AccountInitializer implements Runnable, PrefsMigration {

        public final Context context;
        /**
         * Set true at the end of each logStatusAndNotify call that gets past its account and
         * preference checks.
         */
        public boolean initialized;

        public AccountInitializer(Context context) {
            this.context = context;
        }

        /** The preferences are loaded: status and observers follow on the main thread. */
        @Override
        public final void migrate(SharedPreferences p) {
            // Posting defers the work to the main thread; if run has not created the account yet,
            // logStatusAndNotify returns at once.
            MainThread.post(this::logStatusAndNotify);
        }

        public final void logStatusAndNotify() {
            if (mAccount == null) return;
            LazyValue<SharedPreferences> prefsSupplier = AccountManager2.this.mPrefs;
            // Returns without setting initialized or notifying observers while the preferences are
            // not yet available.
            if (!prefsSupplier.isAvailable()) return;
            SharedPreferences p = prefsSupplier.get();

            boolean needToLog;
            // The status is reported only once across calls. The first call finds the default
            // true, stores false through ConcatUtil.putBoolean and reports; later calls read false
            // and skip.
            if (!p.getBoolean("need_to_log_status", true)) {
                needToLog = false;
            } else {
                ConcatUtil.putBoolean(p, "need_to_log_status", false);
                needToLog = true;
            }

            if (needToLog) {
                boolean signedIn = mAccount.isSignedIn();
                StepType step;
                if (signedIn) {
                    // A signed-in account reports TYPE_ONE, and a signed-out one reports
                    // TYPE_ZERO.
                    step = StepType.TYPE_ONE;
                } else {
                    step = StepType.TYPE_ZERO;
                }
                AppServices.getNotifications().reportStatus(step);
            }

            // Only a signed-in account whose stored type maps to TYPE_ONE requests a token here.
            boolean shouldRefresh =
                    isLoggedIn() && getAccountType() == StepType.TYPE_ONE;

            if (shouldRefresh) {
                // The same SwitchCallback5 gets null directly when there is no account, or gets
                // the token through an AccessTokenRelay built with this account and 1.
                SwitchCallback5 callback = new SwitchCallback5(AccountManager2.this, 1);
                OAuth2Account account = mAccount;
                if (account == null) {
                    callback.onResult(null);
                } else {
                    account.requestAccessToken(0, new AccessTokenRelay(account, 1, callback));
                }
            }

            initialized = true;

            // Observers receive onAccountReady on every call that reaches this point, not just the
            // first.
            for (AccountObserver observer : mObservers) {
                observer.onAccountReady();
            }
        }

        @Override
        public void run() {
            // The account must exist before logStatusAndNotify runs, because that method returns
            // at once when mAccount is null.
            AccountContext accountContext = new AccountContext(context);
            mAccount = new OAuth2Account(context, accountContext);
            logStatusAndNotify();
        }
    }
}

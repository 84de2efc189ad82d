/*
 * Java side of native account callbacks: native code reports a verified email or a finished
 * account upgrade as JSON, and asks for an access token. emailVerified runs the registered
 * handlers, only those with resumed lifecycles, and only when the request's user_id matches the
 * string N.MIPULsoq returns for the current account's native pointer. getAccessToken answers
 * through N.MG9GgC1E, either later with a fetched token or at once with null. Malformed or
 * incomplete JSON is swallowed without effect.
 */
package com.opera.android.account;

import J.N;


import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.opera.android.OperaApplication;
import com.opera.android.oauth2.OAuth2Account;
import com.opera.android.touch.SignInManager;

import java.util.Iterator;

import org.chromium.base.annotations.CalledByNative;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountManager2;
import unnamed.AppServices;
import unnamed.EmailVerifiedCallback;
import unnamed.JsonObjectWrapper;
import unnamed.ListenerList;
import unnamed.SitesListener;

public class AuthExtension {
    /**
     * Handlers added through register; each removes itself when its lifecycle is destroyed.
     */
    public static final ListenerList<Handler> handlers = new ListenerList<>();

    /**
     * Ties a callback to a lifecycle; it observes the lifecycle from construction so that
     * onDestroy can unregister it.
     */
    public static class Handler implements SitesListener {
        public final Runnable callback;
        public final Lifecycle lifecycle;
        public Handler(EmailVerifiedCallback callback, Lifecycle lifecycle) {
            this.callback = callback;
            this.lifecycle = lifecycle;
            lifecycle.addObserver(this);
        }

        @Override
        public final void onDestroy(LifecycleOwner owner) {
            lifecycle.removeObserver(this);
            handlers.remove(this);
        }
    }

    /**
     * The handler stays listed until its lifecycle is destroyed, and its callback runs only while
     * that lifecycle is resumed.
     */
    public static void register(EmailVerifiedCallback callback, Lifecycle lifecycle) {
        Handler handler = new Handler(callback, lifecycle);
        handlers.add(handler);
    }

    @CalledByNative
    public static void emailVerified(String requestDetails) {
        try {
            JSONObject requestDetailsObj = new JSONObject(requestDetails);
            // A missing or JSON-null user_id aborts through the catch below, as does text that is
            // not a JSON object.
            if (requestDetailsObj.isNull("user_id")) {
                throw new JSONException("Null field");
            }
            Object userIdValue = JsonObjectWrapper.unwrap(requestDetailsObj.get("user_id"));
            if (userIdValue == null) {
                throw new JSONException("user_id is null");
            }
            // Non-string ids are compared by their string form, so a numeric 42 matches "42".
            String userIdFromRequest = String.valueOf(userIdValue);
            OAuth2Account account = AppServices.getHelper().mAccount;
            // Stays null without an account or with a zero native pointer, and then no request id
            // equals it.
            String userIdFromConfig = null;
            if (account != null) {
                long nativeAccount = account.nativePointer;
                if (nativeAccount != 0L) {
                    userIdFromConfig = N.MIPULsoq(nativeAccount);
                }
            }
            if (userIdFromRequest.equals(userIdFromConfig)) {
                ListenerList<Handler>.ListenerIterator<Handler> iterator = handlers.new ListenerIterator<>();
                while (iterator.hasNext()) {
                    Handler handler = iterator.next();
                    // Handlers below RESUMED are skipped, not removed, so a later verification can
                    // still reach them.
                    if (handler.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        handler.callback.run();
                    }
                }
            }
        } catch (JSONException ignored) {
            return;
        }
    }

    /**
     * Hands the account's access token (null when none came) to the native request that asked
     * for it.
     */
    public static final class AccessTokenCallback implements com.opera.api.Callback<com.opera.android.oauth2.OperaAccessToken> {
        public final long nativeCallback;

        public AccessTokenCallback(long nativeCallback) {
            this.nativeCallback = nativeCallback;
        }

        @Override
        public final void onResult2(com.opera.android.oauth2.OperaAccessToken token) {
            N.MG9GgC1E(nativeCallback, token);
        }
    }

    /**
     * With neither a PUN account nor a pending one there is nothing to fetch, so native gets null
     * synchronously; otherwise the token arrives later through AccessTokenCallback.
     */
    @CalledByNative
    public static void getAccessToken(long callback) {
        AccountManager2 accountManager = AppServices.getHelper();
        if (accountManager.hasPunAccount() || accountManager.isPending()) {
            accountManager.fetchAccessToken(0, new AccessTokenCallback(callback));
        } else {
            N.MG9GgC1E(callback, null);
        }
    }

    @CalledByNative
    public static void upgradeSuccessful(String upgradeDetails) {
        try {
            // email is required. password is optional, and a JSON null counts as absent.
            JSONObject upgradeDetailsObj = new JSONObject(upgradeDetails);
            if (upgradeDetailsObj.isNull("email")) {
                throw new JSONException("Null field");
            }
            Object emailValue = JsonObjectWrapper.unwrap(upgradeDetailsObj.get("email"));
            if (emailValue == null) {
                throw new JSONException("email is null");
            }
            String email = String.valueOf(emailValue);
            Object passwordValue = upgradeDetailsObj.opt("password");
            String password;
            if (passwordValue != null && passwordValue != JSONObject.NULL) {
                password = String.valueOf(passwordValue);
            } else {
                password = null;
            }
            AccountManager2 accountManager2 = AppServices.getHelper();
            // With a PUN account, a password signs in the touch dispatcher. Without one, a
            // passwordless upgrade of a pending account renames the sign-in manager's account and
            // notifies its observers. Every other combination does nothing.
            if (accountManager2.hasPunAccount()) {
                if (password != null) {
                    OperaApplication.fromContext(AppServices.appContext)
                            .getTouchDispatcher().onSignedIn(email, password);
                }
            } else {
                if (password == null && accountManager2.isPending()) {
                    SignInManager signInManager = OperaApplication.fromContext(AppServices.appContext)
                            .getTouchDispatcher().getAuthHelper();
                    if (signInManager != null) {
                        OAuth2Account account = signInManager.accountManager.mAccount;
                        // Skipped while the account has credentials but no stored PUN yet.
                        if (account != null && !(account.isSignedIn()
                                && account.store.prefs.get()
                                        .getString("pun_1", null) == null)) {
                            account.setUserName(email);
                            Iterator<AccountManager2.AccountObserver> iterator =
                                    signInManager.accountManager.mObservers.iterator();
                            while (iterator.hasNext()) {
                                iterator.next().onRefreshed();
                            }
                        }
                    }
                }
            }
        } catch (JSONException ignored) {
            return;
        }
    }
}

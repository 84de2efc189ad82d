package com.opera.android.oauth2;

import android.content.Context;
import android.content.SharedPreferences;

import com.opera.api.Callback;

import java.util.List;

import unnamed.LinkedAccounts;
import unnamed.SharedPreferencesSupplier;

/**
 * The browser's own account: its state is kept in the "oauth2_account" preferences, its sign-in
 * and tokens go through the native account at nativePointer. The engine stand-in keeps no native
 * account, so nativePointer stays 0 (no sign-in, no token) there.
 */
public final class OAuth2Account {
    /** The owner that made the account (AccountManager2.AccountContext). */
    public interface Listener {
    }

    /** The account's stored state. */
    public static final class Store {
        public final SharedPreferencesSupplier prefs;

        Store(Context context) {
            prefs = new SharedPreferencesSupplier(context, "oauth2_account");
        }
    }

    /** Receives the native sign-in's outcome (handed to the native sign-in call). */
    public final class Callbacks {
    }

    public final Listener controller;
    public final Store store;
    public long nativePointer;

    public OAuth2Account(Context context, Listener controller) {
        this.controller = controller;
        this.store = new Store(context);
    }

    public final boolean isSignedIn() {
        return store.prefs.get().getBoolean("logged_in", false);
    }

    public final void setLoggedIn(boolean loggedIn) {
        store.prefs.get().edit().putBoolean("logged_in", loggedIn).apply();
    }

    /** An account that needs a new login is pending. */
    public final void setNeedsLogin(boolean needsLogin) {
        store.prefs.get().edit().putBoolean("pending", needsLogin).apply();
    }

    public final void setUserName(String userName) {
        store.prefs.get().edit().putString("user_name", userName).apply();
    }

    /** Without a native account there is no token: the callback hears null. */
    public final void requestAccessToken(int tries, Callback<OperaAccessToken> callback) {
        callback.onResult(null);
    }

    /** The social accounts linked to this one, queried through the native account: without one the callback hears null. */
    public final void requestLinkedAccounts(OperaAccessToken token, Callback<List<LinkedAccounts.Entry>> callback) {
        callback.onResult(null);
    }

    /** Forgets the signed-in state; clearAll also drops the stored user data. */
    public final void signOut(boolean clearAll) {
        SharedPreferences.Editor editor = store.prefs.get().edit().putBoolean("logged_in", false);
        if (clearAll) {
            editor.remove("user_name").remove("pun_1").remove("pending");
        }
        editor.apply();
    }
}

package unnamed;

import android.content.SharedPreferences;

import com.opera.android.OperaApplication;
import com.opera.android.shakewin.ShakeWinEntrypointManager;
import com.opera.android.shakewin.ShakeWinFcmRegistrar;
import com.opera.android.utilities.MainThread;
import com.opera.android.shakewin.ShakeWinStateTracker;
import com.opera.android.shakewin.ShakeWinStatus;
import com.opera.api.Callback;

/**
 * The Shake'n'Win component: the feature's status (the ShakeWinStateTracker, made on first use),
 * its config (the frontend URL) and the client of the Shake'n'Win server.
 *
 * The Shake'n'Win server is not reachable from this build: Client below stands in for it. It
 * keeps the account sign-in it is handed, but issues no access token and verifies no phone.
 */
public final class ShakeWinSource {
    public final OperaApplication app;
    public final ShakeWinFactory statusFactory;
    public final Config config;
    public final Client client = new Client();
    /** Sends the push (FCM) token to the Shake'n'Win server through the client. */
    public final ShakeWinFcmRegistrar tokenSender;
    /** The entry point's data, one for the app (each browser window attaches to it); made on first use. */
    public final Lazy<ShakeWinEntrypointManager> entrypointManager = new Lazy<ShakeWinEntrypointManager>() {
        @Override
        public ShakeWinEntrypointManager initialize() {
            return new ShakeWinEntrypointManager(client, tokenSender, getStatus());
        }
    };

    public ShakeWinSource(OperaApplication app) {
        this.app = app;
        this.statusFactory = new ShakeWinFactory(app, app.getSettingsManager(), PackageInfoCache.getInstance(app));
        this.config = new Config(app.getSharedPreferences("shakewin", 0));
        this.tokenSender = new ShakeWinFcmRegistrar(app, MainThread.executor, client, getStatus());
    }

    /** The feature's status tracker. */
    public final Object get() {
        return statusFactory.get();
    }

    public final ShakeWinStatus getStatus() {
        return (ShakeWinStateTracker) statusFactory.get();
    }

    public final ShakeWinStatus getShakeWin() {
        return getStatus();
    }

    public final Config getConfig() {
        return config;
    }

    public final Client getClient() {
        return client;
    }

    /** Where the Shake'n'Win frontend is served from: the "frontend_url" preference, empty when unset. */
    public static final class Config {
        public final LruCache2<String> frontendUrl;

        public Config(SharedPreferences prefs) {
            this.frontendUrl = new LruCache2<>(prefs.getString("frontend_url", ""));
        }
    }

    /** Stand-in for the Shake'n'Win server's client (see the class comment). */
    public static final class Client implements ResultListener9 {
        /** The Opera account token the user signed in with, null when signed out. */
        public String accountToken;
        /** The last access token the server issued; the stand-in issues none. */
        public String accessToken;
        /** The phone number waiting for verification. */
        public String pendingPhone;

        /** Asks the server for a new access token: none can be had. */
        public final void fetchAccessToken(Callback<String> request) {
            accessToken = null;
            request.onResult2(null);
        }

        public final void fetchCachedAccessToken(Callback<String> request) {
            request.onResult2(accessToken);
        }

        public final void login(String accountToken) {
            this.accountToken = accountToken;
        }

        public final void logout() {
            accountToken = null;
            accessToken = null;
            pendingPhone = null;
        }

        /** Starts verifying a phone number; without the server it stays unverified. */
        public final void verifyPhone(String countryPrefix, String phoneNumber) {
            pendingPhone = countryPrefix + phoneNumber;
        }

        /** Registers a push token with the server: it cannot be reached, so no answer comes. */
        @Override
        public final void onRequest(DelegatingCallback request, String installationId, String fcmToken) {
        }

        @Override
        public final void onTitle(String token) {
            this.accessToken = token;
        }

        /** No token is issued (see the class comment). */
        @Override
        public final void onState(Callback<Token> callback) {
            callback.onResult2(null);
        }

        @Override
        public final void onPair(String accessToken, String refreshToken) {
            this.accessToken = accessToken;
        }

        @Override
        public final void onClear() {
            accessToken = null;
        }

        @Override
        public final void fetchValue(Callback<String> callback) {
            callback.onResult2(accessToken);
        }

        @Override
        public final void onResult(Callback<String> result) {
            result.onResult2(accessToken);
        }

        @Override
        public final void onReset() {
            accessToken = null;
        }

        /** The server's user status: none can be fetched, so no answer comes. */
        @Override
        public final void fetchList(Callback<ShakeWinStatus.State> callback) {
        }
    }
}

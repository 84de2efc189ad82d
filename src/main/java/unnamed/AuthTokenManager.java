/*
 * Obtains and renews session tokens for the user API. getToken queues each caller in
 * pendingCallbacks and, only while refreshTokenCache is null, creates a fresh cache and starts an
 * asynchronous read of "KEY_REFRESH_TOKEN" on the token storage worker, handing the result to a
 * NotifyCallback around that cache. refreshToken posts a known token to "api/v1/user/refresh";
 * with a null token it falls back to requestNewToken, which posts the current access and refresh
 * keys to "api/v1/user/new".
 */
package unnamed;

import com.opera.api.Callback;

import java.util.ArrayList;

public final class AuthTokenManager implements UserApiClient.Store {
    public final TokenStorage store;
    public final SessionClient api;
    public final Provider4<String> refreshKeySource;
    public final Provider4<String> accessKeySource;
    /**
     * Set by createTokenCache; while it is non-null, getToken only queues callers and starts no
     * new storage read.
     */
    public DelegatingCallback<String> refreshTokenCache;
    public final ListenerList<Callback<AccountStatus>> listeners;
    /**
     * Created lazily by the first getToken call; holds the callbacks waiting for a token.
     */
    public ArrayList pendingCallbacks;

    public AuthTokenManager(SessionClient apiExecutor, TokenStorage tokenStorage, Provider4<String> accessKeyProvider, Provider4<String> refreshKeyProvider) {
        this.listeners = new ListenerList<>();
        this.api = apiExecutor;
        this.store = tokenStorage;
        this.accessKeySource = (Provider4<String>) (Provider4) accessKeyProvider;
        this.refreshKeySource = (Provider4<String>) (Provider4) refreshKeyProvider;
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 22);
        // Overwrites any callback the storage notifier already held with a dispatcher bound to
        // this manager.
        tokenStorage.notifier.callback = dispatcher;
    }

    public final void requestNewToken(Callback<String> callback) {
        // Both keys are read on every call, so a changed key applies to the next request.
        String accessKey = accessKeySource.get();
        String refreshKey = refreshKeySource.get();
        RefreshAccessKeyAction action = new RefreshAccessKeyAction(this, 5, callback);
        SessionClient apiClient = api;
        apiClient.submit("api/v1/user/new", new CreateNewUserSession(apiClient, accessKey, refreshKey, action));
    }

    public final void getToken(Callback<String> callback) {
        DelegatingCallback<String> pendingCallback;
        NotifyCallback notify;
        if(pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(callback);
        if(refreshTokenCache != null) {
            return;
        }
        pendingCallback = createTokenCache();
        notify = new NotifyCallback(this, 6, pendingCallback);
        TokenStorage s = store;
        ActionCallback6 action0 = new ActionCallback6(2, s, "KEY_REFRESH_TOKEN", notify);
        s.worker.submit(action0);
    }

    public final void refreshToken(String refreshToken, Callback<String> callback) {
        // With no refresh token there is nothing to renew, so a new session is requested instead.
        if (refreshToken == null) {
            requestNewToken(callback);
            return;
        }
        RefreshResultAction action = new RefreshResultAction(this, 4, callback);
        SessionClient service = this.api;
        service.submit("api/v1/user/refresh", new GetValidUserSession(1, service, refreshToken, action));
    }

    // Detaches any previous cache before creating a new one.
    public final DelegatingCallback<String> createTokenCache() {
        DelegatingCallback<String> callback = this.refreshTokenCache;
        if(callback != null) {
            // Clearing the old cache's delegate detaches it from its DispatchCallback8 before the
            // field is replaced.
            callback.delegate = null;
            this.refreshTokenCache = null;
        }

        this.refreshTokenCache = new DelegatingCallback<>(new DispatchCallback8(this, 16));
        return this.refreshTokenCache;
    }
}

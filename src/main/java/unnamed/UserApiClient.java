/*
 * Manages a user's auth tokens and a few user API requests. Token storage goes through an
 * AuthTokenManager: each call posts a read, write, pair or clear task on its storage's taskQueue
 * and gets the result through a wrapping callback. onState caches one Token. While that token is
 * missing or expired, onState queues callers in pendingCallbacks and starts a single fetch tracked
 * by pendingFetch; notifyWaiters hands the current token to every queued caller and empties the
 * queue. The submit methods send requests through SessionClient to fixed API paths.
 */
package unnamed;

import com.opera.android.shakewin.ShakeWinStatus;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Date;

public final class UserApiClient implements ResultListener9 {
    public final SessionClient api;
    public final Store store;
    public Token token = null;
    public ArrayList pendingCallbacks;
    public DelegatingCallback<Token> pendingFetch;

    public UserApiClient(SessionClient api, TokenStorage storage, Provider4<String> accessKeySource, Provider4<String> refreshKeySource) {
        this.api = api;
        // store always holds an AuthTokenManager, and each method below casts it back to that
        // type.
        this.store = new AuthTokenManager(api, storage, accessKeySource, refreshKeySource);
    }

    @Override
    public final void fetchValue(Callback<String> callback) {
        AuthTokenManager manager = (AuthTokenManager) store;
        AccessTokenCallback readCallback = new AccessTokenCallback(manager, 2, callback);
        TokenStorage storage = manager.store;
        // Reads the value under KEY_ACCESS_TOKEN; AccessTokenCallback receives it along with the
        // caller's callback.
        StorageReadTask task = new StorageReadTask(2, storage, "KEY_ACCESS_TOKEN", readCallback);
        storage.taskQueue.post(task);
    }

    @Override
    public final void fetchList(Callback<ShakeWinStatus.State> callback) {
        AuthTokenManager manager = (AuthTokenManager) store;
        // The callback is also added to the manager's listeners, besides getting this read's
        // result through UserInfoCallback.
        manager.listeners.add((Callback) callback);
        UserInfoCallback infoCallback = new UserInfoCallback(0, callback);
        TokenStorage storage = manager.store;
        StorageReadTask task = new StorageReadTask(2, storage, "KEY_ACCESS_TOKEN", infoCallback);
        storage.taskQueue.post(task);
    }

    @Override
    public final void onPair(String accessToken, String refreshToken) {
        StringPair pair = new StringPair(accessToken, refreshToken);
        AuthTokenManager manager = (AuthTokenManager) store;
        DelegatingCallback<String> resultCallback = manager.createTokenCache();
        CompletionCallback completion = new CompletionCallback2(resultCallback, 12);
        TokenStorage storage = manager.store;
        // Both tokens are written together as one pair task, and its completion goes to the
        // manager's token cache through CompletionCallback2.
        StoragePairTask task = new StoragePairTask(2, storage, pair, completion);
        storage.taskQueue.post(task);
    }

    @Override
    public final void onTitle(String value) {
        AuthTokenManager manager = (AuthTokenManager) store;
        DelegatingCallback<String> resultCallback = manager.createTokenCache();
        ForwardingCallback forwarding = new ForwardingCallback(manager, 3, resultCallback);
        TokenStorage storage = manager.store;
        StorageWriteTask task = new StorageWriteTask(6, storage, value, forwarding);
        storage.taskQueue.post(task);
    }

    @Override
    public final void onClear() {
        AuthTokenManager manager = (AuthTokenManager) store;
        DelegatingCallback<String> resultCallback = manager.createTokenCache();
        TokenStorage storage = manager.store;
        StorageClearTask task = new StorageClearTask(storage, 2, resultCallback);
        storage.taskQueue.post(task);
    }

    @Override
    public final void onResult(Callback<String> anon) {
        ((AuthTokenManager) store).getToken(anon);
    }

    @Override
    public final void onRequest(DelegatingCallback callback, String accessToken, String refreshToken) {
        // Reads the stored access token first; TokenExchangeCallback receives it with the given
        // tokens and callback.
        fetchValue(new TokenExchangeCallback(this, accessToken, refreshToken, callback));
    }

    @Override
    public final void onReset() {
        // Clearing the delegate detaches the in-flight fetch from this client; queued callers are
        // then given a null token.
        if (pendingFetch != null) {
            pendingFetch.delegate = null;
            pendingFetch = null;
        }
        token = null;
        notifyWaiters();
    }

    @Override
    public final void onState(Callback<Token> af) {
        boolean needsFetch = false;
        // A null token always needs a fetch; a kind 0 token needs one once its expiry is before
        // now, and other kinds are reused without an expiry check.
        if (token == null) {
            needsFetch = true;
        } else if (token.kind == 0) {
            Date now = new Date();
            needsFetch = token.expiry.before(now);
        }

        if (needsFetch) {
            token = null;
            if (pendingCallbacks == null) {
                pendingCallbacks = new ArrayList();
            }
            pendingCallbacks.add(af);

            // Three calls while the token is missing queue three callbacks but start one
            // fetchValue, because later calls find pendingFetch set.
            if (pendingFetch != null) {
                return;
            }

            pendingFetch = new DelegatingCallback(new DispatchCallback8(this, 15));
            fetchValue(new DispatchCallback(this, 4, pendingFetch));
        } else {
            af.onResult(token);
        }
    }

    public final void notifyWaiters() {
        ArrayList<Callback> list = pendingCallbacks;
        if (list == null) {
            return;
        }
        // The list is detached before the loop, so a callback that calls onState again adds to a
        // fresh list, not the one being iterated.
        pendingCallbacks = null;
        for (Callback af : list) {
            af.onResult(token);
        }
    }

    public final void registerFcmToken(String token, String name, String mime, Callback<FcmTokenAction> callback,
                                       boolean flag) {
        // With a null token no request is sent and the callback gets NoOpAction (nothing to record).
        if (token == null) {
            callback.onResult(FcmTokenAction.NoOpAction.INSTANCE);
        } else {
            CallbackWrapper delegate = new CallbackWrapper(this, callback, flag, name, mime);
            // The token parameter shadows the cached field; CallbackWrapper carries the flag, name
            // and mime for the reply.
            this.api.submit("api/v1/user/fcm-token",
                    new FcmRequest(this.api, token, name, mime, delegate));
        }
    }

    public final void fetchShakes(Callback callback, String deviceId, boolean flag) {
        if (deviceId == null) {
            // A null deviceId sends nothing and passes null to the callback.
            callback.onResult(null);
        } else {
            ShakesCallback shakes = new ShakesCallback(this, callback, flag);
            api.submit("api/v1/shakes",
                    new DispatchCallback6(3, api, deviceId, shakes));
        }
    }

    public interface Store {

    }
}

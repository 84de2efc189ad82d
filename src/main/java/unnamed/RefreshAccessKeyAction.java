package unnamed;

import com.opera.api.Callback;

/**
 * What a sign-in answer does, by kind. Kind 5 (AuthTokenManager.requestNewToken): a new user
 * session's tokens are stored and the access token goes to the callback; a failure gives null.
 */
public final class RefreshAccessKeyAction implements Callback<LoginResult> {
    public final Object target;
    public final int kind;
    public final Callback<String> callback;

    public RefreshAccessKeyAction(Object target, int kind, Callback<String> callback) {
        this.target = target;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult2(LoginResult result) {
        switch (kind) {
            case 5: {
                AuthTokenManager manager = (AuthTokenManager) target;
                if (result instanceof LoginResult.Success) {
                    NamePair tokens = ((LoginResult.Success) result).tokens;
                    TokenStorage storage = manager.store;
                    storage.taskQueue.post(new StoragePairTask(2, storage, new StringPair(tokens.name, tokens.value),
                            () -> callback.onResult(tokens.name)));
                } else {
                    callback.onResult(null);
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

package unnamed;

import com.opera.api.Callback;

/**
 * What a token refresh answer does, by kind. Kind 4 (AuthTokenManager.refreshToken): new tokens
 * are stored and the access token goes to the callback; a refused refresh token ends the session,
 * so a new one is requested; any other failure gives null.
 */
public final class RefreshResultAction implements Callback<RefreshResult> {
    public final Object target;
    public final int kind;
    public final Callback<String> callback;

    public RefreshResultAction(Object target, int kind, Callback<String> callback) {
        this.target = target;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult2(RefreshResult result) {
        switch (kind) {
            case 4: {
                AuthTokenManager manager = (AuthTokenManager) target;
                if (result instanceof RefreshResult.Success) {
                    NamePair tokens = ((RefreshResult.Success) result).tokens;
                    TokenStorage storage = manager.store;
                    storage.taskQueue.post(new StoragePairTask(2, storage, new StringPair(tokens.name, tokens.value),
                            () -> callback.onResult(tokens.name)));
                } else if (result instanceof RefreshResult.Rejected) {
                    manager.requestNewToken(callback);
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

package unnamed;

import com.opera.api.Callback;

/**
 * A stored value read, handed on by kind. Kind 6 (AuthTokenManager.getToken): the stored refresh
 * token is read; the manager refreshes the session with it (or asks for a new one when none is
 * stored), and the access token goes to the token cache.
 */
public final class NotifyCallback implements Callback<String> {
    public final Object target;
    public final int kind;
    public final Callback<String> callback;

    public NotifyCallback(Object target, int kind, Callback<String> callback) {
        this.target = target;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult2(String value) {
        switch (kind) {
            case 6:
                ((AuthTokenManager) target).refreshToken(value, callback);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

package unnamed;

import com.opera.android.oauth2.OperaAccessToken;

/**
 * The callbacks side of an Opera account sign-in: keeps the last access token handed to it (null
 * clears it), CallbackDispatcher3 kind 1.
 */
public final class SignInCallbacks {
    public OperaAccessToken accessToken;
}

package unnamed;

import com.melritra.AccessToken;

/** A successful social sign-in: its access token. */
public final class FacebookLoginResult {
    public final AccessToken accessToken;

    public FacebookLoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }
}

package unnamed;

import com.opera.android.oauth2.OperaAccessToken;

import org.json.JSONException;

/**
 * A request to the account server for one resource (path, e.g. "me") made with an access token:
 * the answer's body is handed to parseResponse, and onComplete is told when the request is done.
 */
public abstract class OperaRequest {
    public final OperaAccessToken accessToken;
    public final String path;

    public OperaRequest(OperaAccessToken accessToken, String path) {
        this.accessToken = accessToken;
        this.path = path;
    }

    public abstract void parseResponse(String response) throws JSONException;

    public abstract void onComplete();
}

package unnamed;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the account a stored user token describes. The token is either the account JSON itself
 * or a signed token whose middle part is the base64url account JSON. Its "state" is
 * "anonymous" for an account without sign-in (as the account API's "me" reply gives it), and
 * "phone_verified" tells a verified phone number.
 */
public final class AccountJsonParser {
    private AccountJsonParser() {
    }

    /** What the account status needs: signed in, and phone verified. */
    public static final class Account {
        public final boolean signedIn;
        public final boolean phoneVerified;

        public Account(boolean signedIn, boolean phoneVerified) {
            this.signedIn = signedIn;
            this.phoneVerified = phoneVerified;
        }
    }

    /**
     * @throws IllegalArgumentException when a signed token's payload is not base64
     * @throws JSONException when the account is not a JSON object
     */
    public static Account parse(String token) throws JSONException {
        String json = token.trim();
        if (!json.startsWith("{")) {
            String[] parts = json.split("\\.");
            if (parts.length < 2) {
                throw new IllegalArgumentException("not an account token");
            }
            json = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), java.nio.charset.StandardCharsets.UTF_8);
        }
        JSONObject object = new JSONObject(json);
        boolean signedIn = !"anonymous".equals(object.optString("state", "anonymous"));
        return new Account(signedIn, object.optBoolean("phone_verified"));
    }
}

/*
 * Parses the account JSON from the "me" request into one AccountInfoTask and hands it to
 * MainThread.post, so parsing runs on the caller's thread while delivery is posted. parseResponse
 * is final, so subclasses cannot change how fields are mapped.
 */
package unnamed;

import com.opera.android.oauth2.OperaAccessToken;
import com.opera.android.utilities.MainThread;

import org.json.JSONException;

public abstract class AccountInfoRequest extends OperaRequest {
    public AccountInfoRequest(OperaAccessToken accessToken) {
        super(accessToken, "me");
    }

    @Override
    public final void parseResponse(String response) throws JSONException {
        JsonObjectWrapper json = new JsonObjectWrapper(response);
        String id = json.getString("id");
        String state = json.getString("state");
        String pendingEmail = json.optStringOrDefault("pending_email", null);
        boolean verified = json.getBoolean("verified");

        // A pending email wins over state: it becomes the reported email and forces isAnonymous to
        // false, even when state is "anonymous".
        boolean hasPendingEmail = (pendingEmail != null);
        boolean isAnonymous;
        String email;
        if (hasPendingEmail) {
            isAnonymous = false;
            email = pendingEmail;
        } else {
            isAnonymous = "anonymous".equals(state);
            // The email key is read only for non-anonymous accounts with no pending email, so for
            // state "anonymous" email stays null and no email key is needed.
            email = isAnonymous ? null : json.getString("email");
        }
        boolean isDeleted = "deleted".equals(state);

        // Optional profile strings are passed through nullToEmpty before they reach the task.
        String name = StringUtils.nullToEmpty(json.optString("fullname"));
        String username = StringUtils.nullToEmpty(json.optString("username"));
        String pictureUri = StringUtils.nullToEmpty(json.optString("profile_image_url"));
        boolean isDefaultPictureUrl = json.optBoolean("is_profile_image_url_default");
        boolean has2FA = json.optBoolean("has_2fa");

        MainThread.post(new AccountInfoTask(
                this, id, email, isAnonymous, isDeleted, verified, hasPendingEmail, name, username,
                pictureUri, isDefaultPictureUrl, has2FA));
    }
}

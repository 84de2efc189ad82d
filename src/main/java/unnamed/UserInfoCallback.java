package unnamed;

import com.opera.api.Callback;

import org.json.JSONException;

/**
 * Turns a stored account value into the account's status for a callback, by kind. Kind 0
 * (UserApiClient.fetchList) answers with the status the stored account JSON gives, as the token
 * manager tells its listeners on every change (CallbackDispatcher kind 22): phone verified over
 * signed in over anonymous; NONE when there is no account or it cannot be read.
 */
public final class UserInfoCallback implements Callback<String> {
    public final int kind;
    public final Callback callback;

    public UserInfoCallback(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult2(String accountJson) {
        switch (kind) {
            case 0: {
                AccountStatus status = AccountStatus.NONE;
                if (accountJson != null) {
                    try {
                        AccountJsonParser.Account account = AccountJsonParser.parse(accountJson);
                        status = account.phoneVerified ? AccountStatus.PHONE_VERIFIED
                                : account.signedIn ? AccountStatus.SIGNED_IN : AccountStatus.ANONYMOUS;
                    } catch (IllegalArgumentException | JSONException ignore) {
                    }
                }
                callback.onResult2(status);
                return;
            }
            default:
                throw new IllegalStateException("Unknown callback kind " + kind);
        }
    }
}

package unnamed;

import com.opera.android.oauth2.OAuth2Account;
import com.opera.android.oauth2.OperaAccessToken;
import com.opera.api.Callback;

import java.util.List;

/**
 * Hands an access token of the account on to the next step; the kind picks the step. Kind 1
 * (AccountManager2 at start): the social accounts linked to the account, asked with the token,
 * go to the callback as a List of LinkedAccounts.Entry; without a token the callback hears null.
 */
public final class AccessTokenRelay implements Callback<OperaAccessToken> {
    public final OAuth2Account account;
    public final int kind;
    public final Callback<List<LinkedAccounts.Entry>> callback;

    public AccessTokenRelay(OAuth2Account account, int kind, Callback callback) {
        this.account = account;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult2(OperaAccessToken token) {
        switch (kind) {
            case 1:
                if (token == null) {
                    callback.onResult(null);
                    return;
                }
                account.requestLinkedAccounts(token, callback);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

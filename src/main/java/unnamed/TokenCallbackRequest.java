/*
 * When the account info request completes, calls the callback's onResult2 with null, so the
 * callback learns only that the request finished.
 */
package unnamed;

import com.opera.android.oauth2.OperaAccessToken;
import com.opera.api.Callback;

public final class TokenCallbackRequest extends AccountInfoRequest
{
	public final Callback callback;

	public TokenCallbackRequest(OperaAccessToken token, Callback callback) {
		super(token);
		this.callback = callback;
	}

	@Override
	public final void onComplete() {
		callback.onResult2(null);
	}
}

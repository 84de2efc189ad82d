/*
 * Passes the response's "result" string on to the callback. If that field cannot be read, the
 * callback gets null first, and then the JSONException is rethrown to the caller.
 */
package unnamed;

import com.opera.android.wallet2.ResponseCallback;
import com.opera.android.wallet2.WalletRpc;
import com.opera.api.Callback;

import org.json.JSONException;

public final class WalletResponseCallback implements WalletRpc.ResponseListener {
	public final Callback callback;

	public WalletResponseCallback(ResponseCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onResponse(JsonObjectWrapper result) throws JSONException {
		try {
			callback.onResult2(result.getString("result"));
		} catch (JSONException exception) {
			callback.onResult2(null);
			throw exception;
		}
	}
}

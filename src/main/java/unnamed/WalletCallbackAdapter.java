/*
 * Turns a wallet RPC response into a callback result. An error object with code -32001 yields an
 * empty list, and any other response goes to WalletRpc.parseResult with WalletRpc.Wallet as the
 * target type.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.opera.android.wallet2.WalletRpc;
import com.opera.api.Callback;

import org.json.JSONException;

public final class WalletCallbackAdapter implements WalletRpc.ResponseHandler {
    public final Callback callback;

    public WalletCallbackAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void handle(JsonObjectWrapper jsonObjectReader) throws JSONException {
        boolean hasErrorCode;
        JsonObjectWrapper error = jsonObjectReader.optJsonObject("error");
        // A response with no error object, or with an error of another code, is not this case and
        // goes to parseResult as well.
        if (error == null || error.optInt(0, "code") != -32001) {
            hasErrorCode = false;
        } else {
            hasErrorCode = true;
        }
        Callback callback = this.callback;
        if (hasErrorCode) {
            com.google.common.collect.UnmodifiableListIterator ignored = ImmutableList.of().listIterator();
            callback.onResult2(ImmutableList.of());
        } else {
            WalletRpc.parseResult(callback, jsonObjectReader, WalletRpc.Wallet.class);
        }
    }
}

/*
 * An OAuthClient backed by shared preferences keyed by wallet ID. Each call fetches the
 * preferences from the supplier and answers synchronously, and no method invokes its error
 * callback.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.opera.api.Callback;

public final class SharedPrefsStore2 implements OAuthClient {
    public SharedPrefsStore2(Context context, TaskExecutor taskExecutor, String id) {
        prefsSupplier = PrefsUtil.createSupplier(context, taskExecutor, id);
    }

    public final SharedPreferencesSupplier prefsSupplier;

    @Override
    public final void authenticate(Callback callback, Callback errorCallback, String walletId, String entryId) {
        // Hands the preferences, wallet ID and entry ID to ViewInflater.putString, then reports
        // true without checking the outcome.
        ViewInflater.putString(prefsSupplier.get(), walletId, entryId);
        callback.onResult2(true);
    }

    @Override
    public final void checkAvailable(String walletId, Callback<Boolean> callback, Callback<JsonRpc.ErrorCode> errorCallback) {
        // Passes the wallet ID to Iterators.removeKey and always reports true.
        Iterators.removeKey(prefsSupplier.get(), walletId);
        callback.onResult2(true);
    }

    @Override
    public final void fetchToken(String walletId, Callback<String> callback, Callback<JsonRpc.ErrorCode> errorCallback) {
        // Reports the stored string, or null when the key is absent.
        callback.onResult2(prefsSupplier.get().getString(walletId, null));
    }
}

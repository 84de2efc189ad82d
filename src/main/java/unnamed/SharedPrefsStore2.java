package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.opera.api.Callback;

/**
 * OAuthClient backed by SharedPreferences from a supplier. errorCallback is never invoked by these
 * methods.
 */
public final class SharedPrefsStore2 implements OAuthClient {
    public SharedPrefsStore2(Context context, TaskExecutor taskExecutor, String id) {
        prefsSupplier = PrefsUtil.createSupplier(context, taskExecutor, id);
    }

    public final SharedPreferencesSupplier prefsSupplier;

    @Override
    public final void authenticate(Callback callback, Callback errorCallback, String str, String str2) {
        ViewInflater.putString(prefsSupplier.get(), str, str2);
        callback.onResult2(true);
    }

    @Override
    public final void checkAvailable(String str, Callback<Boolean> callback, Callback<JsonRpc.ErrorCode> errorCallback) {
        Iterators.removeKey(prefsSupplier.get(), str);
        callback.onResult2(true);
    }

    @Override
    public final void fetchToken(String str, Callback<String> callback, Callback<JsonRpc.ErrorCode> errorCallback) {
        callback.onResult2(prefsSupplier.get().getString(str, null));
    }
}

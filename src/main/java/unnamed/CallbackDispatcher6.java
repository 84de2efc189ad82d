package unnamed;

import com.opera.android._ads.AdsFacade;
import com.opera.android.wallet.ens.CachedResolver;
import com.opera.android.wallet.ens.Resolver;
import com.opera.android.wallet2.DappSession;
import com.opera.android.wallet2.WalletRequest;
import com.opera.android.wallet2.Web3Provider;
import com.opera.api.Callback;

import java.util.Iterator;

import org.json.JSONException;

/**
 * One callback class serving several call sites. kind picks the branch and decides how arg1 to
 * arg3 and the result are cast.
 */
public final class CallbackDispatcher6 implements Callback {

    // Selects which of the forwarded callbacks this instance handles.
    public final int kind;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    public CallbackDispatcher6(int kind, Object arg1, Object arg2, Object arg3) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onResult2(Object result) {

        // Any kind other than 0 to 5 falls to the wallet approval branch.
        switch (kind) {
            case 0: {
                AdsFacade facade = (AdsFacade) arg1;
                JsonObjectWrapper info = (JsonObjectWrapper) arg2;
                Callback callback = (Callback) arg3;
                JsonObjectWrapper extra = (JsonObjectWrapper) result;
                try {
                    // Records the last cache preload outcome, then copies every entry of the
                    // incoming object into info before handing it to the sink.
                    String lastError = facade.bannerController.lastError;
                    info.putObject(lastError == null ? "success" : "error: ".concat(lastError), "lastCachePreloadFetchResult");
                    Iterator<String> keys = extra.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        info.putObject(extra.getValue(key), key);
                    }
                    facade.debugInfoSink.accept(info);
                } catch (JSONException e) {
                }
                // This runs even after a JSON error, so the caller always receives info, possibly
                // only partly filled.
                callback.onResult2(info);
                return;
            }
            case 1:
            case 2:
            case 3:
            case 4:
                // Media track menu (1), purchase flow (2), history loader (3) and sites fetch (4):
                // nothing in the app makes these kinds.
                return;
            case 5: {
                CachedResolver resolver = (CachedResolver) arg1;
                CachedResolver.CacheKey key = (CachedResolver.CacheKey) arg2;
                Callback callback = (Callback) arg3;
                Resolver.ResolveResult resolution = (Resolver.ResolveResult) result;
                // The resolution is stored before the callback runs, so the cache already holds it
                // when the caller continues.
                resolver.store(key, resolution);
                callback.onResult2(resolution);
                return;
            }
            default: {
                DappSession session = (DappSession) arg1;
                Web3Provider.Session providerSession = (Web3Provider.Session) arg2;
                WalletRequest request = (WalletRequest) arg3;
                Boolean approved = (Boolean) result;
                // The approval flag is forwarded together with the provider session id and the
                // request.
                session.updateSession(providerSession.code, request, approved);
                return;
            }
        }
    }
}

/*
 * A deferred supplier whose get runs one of three tasks chosen by kind, casting its two stored
 * objects to match. Nothing is cached, so each get call repeats its task.
 */
package unnamed;

import com.opera.android.OperaApplication;
import com.opera.android._ads.AdRequest;
import com.opera.android.messengers.MessengerRegistry;

public final class ProviderSwitch implements Supplier2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public ProviderSwitch(Object provider, int kind, Object arg0) {
        this.kind = kind;
        arg1 = provider;
        arg2 = arg0;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object arg0 = arg2;
        Object provider = arg1;
        // Kind 0 builds a messenger registry, and kind 1 asks the ad source's handler for ads with
        // the request info. Any other kind inserts an engine into the search database.
        switch (kind) {
            case 0:
                OperaApplication op = (OperaApplication) provider;
                return new MessengerRegistry(op, (BrowserEventSink) arg0);
            case 1:
                AdsSource source = (AdsSource) provider;
                AdRequest.RequestInfo result = (AdRequest.RequestInfo) arg0;
                AdRequestLoader request = source.handler;
                return request.getAds(result);
            default:
                SearchEngineManager mgr = (SearchEngineManager) provider;
                SuggestionProvider2.ProviderFactory arch = (SuggestionProvider2.ProviderFactory) arg0;
                SearchEngineDatabase db = mgr.database;
                // The database is closed even when the insert throws; on success the insert's
                // result is returned.
                try {
                    return db.insertEngine(arch);
                } finally {
                    db.close();
                }
        }
    }
}

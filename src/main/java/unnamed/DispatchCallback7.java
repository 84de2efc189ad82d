package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android._ads.AdsFacade;
import com.opera.android.privacy_monitor.PrivacyMonitor;
import com.opera.android.privacy_monitor.PrivacyMonitorDetailsFragment;
import com.opera.android.privacy_monitor.PrivacyMonitorFragment;
import com.opera.android.wallet.ens.CachedResolver;
import com.opera.android.wallet.ens.Resolver;
import com.opera.api.Callback;

import java.util.concurrent.TimeUnit;

/**
 * Runs one of several unrelated continuations chosen by kind. What primary, secondary and tertiary
 * hold depends on the kind, and any kind above 4 takes the default branch.
 */
public final class DispatchCallback7 implements Callback {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * A Callback second argument is stored in secondary. Java picks this overload over the next
     * one whenever that argument's static type is Callback.
     */
    public DispatchCallback7(int i, Callback callback, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = callback;
        this.tertiary = obj2;
    }

    /**
     * The last two arguments are stored swapped: the secondary parameter goes into tertiary and
     * the tertiary parameter into secondary.
     */
    public DispatchCallback7(int kind, Object primary, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.tertiary = secondary;
        this.secondary = tertiary;
    }

    @Override // com.opera.api.Callback
    public final void onResult2(Object obj) {
        PageHost host;
        int dispatchKind = 0;
        int callbackKind = 1;
        switch (this.kind) {
            case 0:
                AdsFacade facade = (AdsFacade) this.primary;
                Callback callback = (Callback) this.secondary;
                JsonObjectWrapper request = (JsonObjectWrapper) obj;
                CallbackDispatcher6 dispatcher = new CallbackDispatcher6(dispatchKind, facade, request, callback);
                AdRequestLog log = facade.bannerController.requestLog;
                JsonObjectWrapper out = new JsonObjectWrapper();
                JsonArrayWrapper out2 = new JsonArrayWrapper();
                // The cutoff is now minus 21,600,000 ms.
                long j = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(6L);
                // Drop entries received more than six hours ago
                while (!log.entries.isEmpty()) {
                    // The loop stops at the first recent entry, so pruning relies on entries being
                    // kept oldest first. A stale entry behind a newer one survives.
                    if (((AdRequestLog.Entry) log.entries.get(0)).receivingTime >= j) {
                        break;
                    }
                    log.entries.remove(0);
                }
                for (AdRequestLog.Entry entry : log.entries) {
                    JsonObjectWrapper item = new JsonObjectWrapper();
                    item.putObject(entry.placementId, "placementId");
                    item.putObject(entry.result, "result");
                    item.putObject(Timestamps.format(entry.requestTime), "requestTime");
                    item.putObject(Timestamps.format(entry.receivingTime), "receivingTime");
                    out2.add(item);
                }
                out.putObject(out2, "adRequests");
                dispatcher.onResult2(out);
                return;
            case 1:
                AccountSyncState.Lookup lookup = (AccountSyncState.Lookup) this.primary;
                Iterable iterable = (Iterable) this.tertiary;
                String itemId = ((AccountList.Item) this.secondary).id;
                String result = (String) obj;
                lookup.getClass();
                // A cancelled lookup ignores the result and never calls finish.
                if (!lookup.cancelled) {
                    // A null result ends this item at once without starting a fetch.
                    if (result == null) {
                        lookup.finish(itemId);
                    } else {
                        okhttp3.OkHttpClient mBClient = lookup.outer.client;
                        DispatchCallback dispatchCallback = new DispatchCallback(lookup, callbackKind, itemId);
                        new AccountSyncState.Fetch(result, mBClient, iterable, dispatchCallback).start();
                    }
                }
                return;
            case 2:
                PrivacyMonitorFragment page = (PrivacyMonitorFragment) this.primary;
                PrivacyMonitor.Item entry2 = (PrivacyMonitor.Item) this.tertiary;
                View view = (TextView) this.secondary;
                View clicked = (View) obj;
                MeterViewState state = MeterViewState.OPENED;
                MyPrivacyMeterView myPrivacyMeterView = page.meterView;
                myPrivacyMeterView.setState(state);
                // A standalone page dismisses itself from the host before opening the entry as a
                // separate fragment. Otherwise the details replace this page inside the host.
                if (page.standalone) {
                    Fragment fragment = page.getParentFragment();
                    if (!(fragment instanceof PageHost)) {
                        fragment = null;
                    }
                    host = (PageHost) fragment;
                    if (host != null) {
                        host.dismiss(page.getParentFragmentManager());
                    }
                    FragmentRequest.forFragmentWithId(new MonitorEntryFragment(entry2), -1).showOn(view.getContext());
                } else {
                    PrivacyMonitorDetailsFragment details = new PrivacyMonitorDetailsFragment(entry2, page.monitor);
                    Fragment fragment2 = page.getParentFragment();
                    if (!(fragment2 instanceof PageHost)) {
                        fragment2 = null;
                    }
                    host = (PageHost) fragment2;
                    // Without a PageHost parent, this branch shows nothing.
                    if (host != null) {
                        host.showPage(page.getParentFragmentManager(), details, true);
                    }
                }
                return;
            case 3:
                ClearCategory.Downloads downloads = (ClearCategory.Downloads) this.primary;
                Callback callback2 = (Callback) this.secondary;
                ClearCategory.HistoryParams historyParams = (ClearCategory.HistoryParams) this.tertiary;
                Long l = (Long) obj;
                int size = downloads.items.size();
                // The flag is set before the callback runs, so the callback already sees it.
                downloads.counted = true;
                callback2.onResult2(ClearCategory.subtitle(historyParams, l, size, R.plurals.count_files, R.string.settings_option_clear_downloads_none_subtitle));
                return;
            case 4:
                NameLookup nameLookup = (NameLookup) this.primary;
                Callback callback3 = (Callback) this.secondary;
                String name = (String) this.tertiary;
                String value = (String) obj;
                // A null value is forwarded as null without touching the store.
                if (value == null) {
                    int unusedCount = NameLookup.lookupCount;
                    nameLookup.getClass();
                    callback3.onResult2(null);
                    return;
                }
                LazyStore lazyStore = LazyStore.from(nameLookup.store);
                // The lookup continues only once the store has loaded.
                lazyStore.runWhenLoaded(new NameLookupTask(nameLookup, callback3, value, name, lazyStore));
                return;
            default:
                CachedResolver cachedResolver = (CachedResolver) this.primary;
                CachedResolver.CacheKey key = (CachedResolver.CacheKey) this.tertiary;
                Callback callback4 = (Callback) this.secondary;
                Resolver.ResolveResult resolveResult = (Resolver.ResolveResult) obj;
                int flags = CachedResolver.FLAG_NONE;
                // The result is cached before it is forwarded, so anything the callback triggers
                // can hit the cache.
                cachedResolver.store(key, resolveResult);
                callback4.onResult2(resolveResult);
                return;
        }
    }
}

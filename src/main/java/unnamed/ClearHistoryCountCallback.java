/*
 * Turns a history item count into a subtitle string for the clear-data settings. It adds the size
 * of the helper's identity map, after the helper's store has loaded into it, to the incoming
 * count. The resulting text goes to the wrapped callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.browser.operb.R;

import java.util.IdentityHashMap;

import org.chromium.base.Callback;

public final class ClearHistoryCountCallback implements Callback {

    public final ClearCategory.HistoryParams params;
    public final com.opera.api.Callback callback;

    public ClearHistoryCountCallback(ClearCategory.HistoryParams params, com.opera.api.Callback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be an Integer; a null result would throw when it is unboxed.
        int itemCount = (Integer) result;
        Integer count;

        ClearCategory.HistoryParams params = this.params;
        com.opera.android.messengers.MessengerRegistry clearDataWorker = params.worker;
        {
            ClearDataHelper clearDataHelper = (ClearDataHelper) clearDataWorker.clearDataHelper;
            // The helper is created only on the first call and is cached on the worker, so later
            // calls reuse the same helper and its map.
            if (clearDataHelper == null) {
                clearDataHelper = new ClearDataHelper(params.context, params.source, clearDataWorker);
                clearDataWorker.clearDataHelper = clearDataHelper;
            }

            IdentityHashMap<HistoryKey, NavigationSnapshots.Snapshot> items = clearDataHelper.states;
            clearDataHelper.store.load(items);

            count = items.size() + itemCount;
        }
        String str;
        // A total of zero uses the fixed "none" subtitle. Any other total, for example 3, picks
        // the plural form for 3 and passes 3 as the format argument.
        if (count == 0) {
            str = params.context.getString(R.string.settings_option_clear_browsing_history_none_subtitle);
        } else {
            Resources resources = params.context.getResources();
            str = resources.getQuantityString(R.plurals.count_items, count.intValue(), count);
        }
        callback.onResult(str);
    }
}

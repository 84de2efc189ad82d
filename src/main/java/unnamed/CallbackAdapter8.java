/*
 * Routes one asynchronous result to one of two targets, chosen by kind at construction. Kind 0
 * treats the target as an AutofillAddressAndCardStorageTracker and the result as a List. Every
 * other kind treats them as an AutofillLoader and its LoadResult, so a mismatched pair fails with
 * ClassCastException.
 */
package unnamed;

import com.opera.android.trackers.AutofillAddressAndCardStorageTracker;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;

public final class CallbackAdapter8 implements Callback {
    // Selects which kind of target this callback updates.
    public final int kind;
    public final Object target;

    public CallbackAdapter8(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult2(Object result) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                AutofillAddressAndCardStorageTracker tracker = (AutofillAddressAndCardStorageTracker)target;
                List entries = (List)result;
                boolean enabled = !entries.isEmpty();
                tracker.view.setHasItems(enabled, true);
                break;
            default:
                AutofillLoader autofillLoader = (AutofillLoader)target;
                AutofillLoader.LoadResult lr = (AutofillLoader.LoadResult)result;
                // An empty load leaves the loader's current entries untouched; otherwise the
                // loader gets its own ArrayList copy of them.
                if (!lr.entries.isEmpty()) {
                    autofillLoader.setEntries(new ArrayList<>(lr.entries));
                }
                break;
        }

    }
}

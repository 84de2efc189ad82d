/*
 * Callback whose action is chosen by the id fixed at construction. Id 0 sorts a string result into
 * the banner blocker's shared state, id 1 calls onNotified on the result, and any other id only
 * casts the result to Boolean.
 */
package unnamed;

import com.opera.android.browser.BannerBlockerHelper;
import com.opera.api.Callback;

import java.util.Arrays;

public final class MultiCallback2 implements Callback {
    public final int callbackId;

    public MultiCallback2(int callbackId) {
        this.callbackId = callbackId;
    }

    @Override
    public final void onResult2(Object obj) {
        switch (this.callbackId) {

            case 0: {
                String it = (String) obj;
                if (it.isEmpty()) {
                    BannerBlockerHelper.state = 1;
                } else {
                    // binarySearch needs knownValues to be sorted. An empty string gives state 1,
                    // a listed value gives 3, and any other value gives 2.
                    BannerBlockerHelper.state = Arrays.binarySearch(BannerBlockerHelper.knownValues, it) >= 0 ? 3 : 2;
                }
                return;
            }
            case 1: {
                ((Notifiable) obj).onNotified();
                return;
            }
            default: {
                // Result is only type-checked; nothing else to do.
                Boolean value = (Boolean) obj;
                return;
            }
        }
    }
}

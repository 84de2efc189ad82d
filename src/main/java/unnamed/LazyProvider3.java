/*
 * Produces one value on demand, choosing how by a kind code fixed at construction and casting the
 * stored source object to the type that kind expects. The kinds cover a browser service, a VPN
 * manager, a sync controller, a window, a height, and a field from the install referrer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity2;
import com.opera.android.OperaApplication;
import com.opera.android.media.MediaPlayerFullscreenFragment;

import java.util.TreeMap;

public final class LazyProvider3 implements Provider4 {
    /**
     * Values 0 to 5 pick their own branch in get. Any other value runs the referrer lookup in
     * default.
     */
    public final int kind;
    public final Object source;

    public LazyProvider3(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int id = this.kind;
        Object object = this.source;
        // Case order does not matter here: 0 takes its own branch even though it comes after
        // default, and only kinds outside 0 to 5 reach default.
        switch(id) {
            case 1: {
                Activity activity = (BrowserActivity2)object;
                TreeMap map = BrowserActivity2.themeIncognitoMap;
                int state = OperaApplication.FLAGS_NONE;
                return ((OperaApplication)activity.getApplication()).getVpnManager();
            }
            case 2: {
                return new AccountSyncController((AccountSyncState)object);
            }
            case 3: {
                Fragment fragment = (MediaPlayerFullscreenFragment)object;
                int state = MediaPlayerFullscreenFragment.DEFAULT_INDEX;
                return fragment.requireActivity().getWindow();
            }
            case 4:
            case 5: {
                // Kinds 4 and 5 share this branch and give the same result.
                return ((TabManager)object).getHeight();
            }
            default: {
                Context context = (Context)object;
                // Fields are picked by position from the referrer for source 1. Field 4 is
                // returned only when field 1 equals shake_and_win, and any other case returns
                // null.
                String referrer = InstallReferrerHelper.getReferrerBySource(context, 1);
                String source = Checks.extractField(1, referrer);
                if (ObjectUtils.areEqual(source, "shake_and_win")) {
                    return Checks.extractField(4, referrer);
                }
                return null;
            }
            case 0: {
                return ((BrowserActivity.ServiceHost)object).outer.getService(BrowserService.class);
            }
        }
    }
}

package unnamed;

import android.text.TextUtils;

import com.opera.android.browser.Tab;
import com.opera.android.feed.ofeed.OfeedMetadataCollector;

/**
 * A check on a tab, picked by kind. Kind 15 (OfeedMetadataCollector): a page loaded through the
 * browser VPN is not reported to the news backend.
 */
public final class TabExclusionCheck {
    public final Object target;
    public final int kind;

    public TabExclusionCheck(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final boolean apply(Tab tab) {
        switch (kind) {
            case 15: {
                OfeedMetadataCollector collector = (OfeedMetadataCollector) target;
                String url = tab.getUrl();
                return !TextUtils.isEmpty(url) && collector.vpnManager.isProxiedUrl(url);
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}

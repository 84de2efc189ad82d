/*
 * Reacts to the ad blocking setting being switched on by passing the active tab's URL, converted
 * by one native call, to a second native call. The constructor attaches a settings listener and a
 * tab manager listener; the tab manager's destroy callback detaches both, so neither outlives the
 * manager.
 */
package unnamed;

import J.N;

import android.text.TextUtils;

import com.opera.android.browser.BrowserDataManager;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.settings.SettingsManager;

public final class AdBlockingController {
    /**
     * Removes itself as well as the settings listener, so nothing stays registered once the tab
     * manager is destroyed.
     */
    public final TabManager.Listener browserDestroyListener = new TabManager.Listener() {
        @Override
        public final void onDestroy() {
            AdBlockingController.this.browserManager.removeListener(AdBlockingController.this.browserDestroyListener);
            AdBlockingController.this.settingsManager.removeListener(AdBlockingController.this.adBlockingListener);
        }
    };
    public final TabManager browserManager;
    public final SettingChangeListener adBlockingListener = new SettingChangeListener() {
        @Override
        public final void onSettingChanged(String key) {
            // Only the ad_blocking key counts, and only while the setting reads as on; switching
            // it off does nothing here.
            if ("ad_blocking".equals(key) && AdBlockingController.this.settingsManager.getAdBlocking()) {
                Tab tab = AdBlockingController.this.browserManager.activeTab;
                if (tab != null) {
                    String tabUrl = tab.getUrl2();
                    if (!TextUtils.isEmpty(tabUrl)) {
                        // Skipped when there is no active tab, the tab URL is empty, or the
                        // converted URL is empty; TextUtils.isEmpty also treats null as empty.
                        String url = N.MpCt7siL(tabUrl);
                        if (!TextUtils.isEmpty(url)) {
                            Object callbacks = BrowserDataManager.callbacks;
                            N.MvtgjDJV(url);
                        }
                    }
                }
            }
        }
    };
    public final SettingsManager settingsManager;

    public AdBlockingController(TabManager browserManager, SettingsManager settingsManager) {
        this.browserManager = browserManager;
        this.settingsManager = settingsManager;
        browserManager.addListener(this.browserDestroyListener);
        settingsManager.addListener(this.adBlockingListener);
    }
}

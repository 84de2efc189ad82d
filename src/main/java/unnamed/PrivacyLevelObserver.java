/*
 * Recomputes the privacy footer mode on every state change. It ignores the value passed in and
 * rereads the suppression setting, the current URL and the incognito flag.
 */
package unnamed;

import android.net.Uri;

import com.opera.android.privacy_monitor.PrivacyMonitor;

public final class PrivacyLevelObserver implements Consumer3 {
    public final PrivacyPresenter presenter;
    public final PrivacyMonitor.Settings privacySettings;
    public final NonNullLiveData currentUrl;
    public final NonNullLiveData incognitoFlag;

    public PrivacyLevelObserver(
            PrivacyPresenter presenter, PrivacyMonitor.Settings privacySettings,
            LruCache2 currentUrl, LruCache2 incognitoFlag) {
        this.presenter = presenter;
        this.privacySettings = privacySettings;
        this.currentUrl = currentUrl;
        this.incognitoFlag = incognitoFlag;
    }

    @Override // Consumer3
    public final void onStateChanged(Object c) {
        boolean isSuppressed = privacySettings.suppressed.getValue().booleanValue();
        String url = (String) currentUrl.getValue();
        boolean isIncognito = ((Boolean) incognitoFlag.getValue()).booleanValue();
        // The URL must be non-null for Uri.parse. For example, when not suppressed, with a URL
        // that isHttpUrl accepts, in incognito, this gives SHOW_INCOGNITO_FOOTER; suppression or a
        // rejected URL gives HIDE_ALL whatever the incognito flag.
        boolean showFooter = !isSuppressed && UrlUtils.isHttpUrl(Uri.parse(url));
        PrivacyMonitor.FooterModel.Mode state =
                showFooter == false ?
                PrivacyMonitor.FooterModel.Mode.HIDE_ALL :
                isIncognito ? PrivacyMonitor.FooterModel.Mode.SHOW_INCOGNITO_FOOTER :
                PrivacyMonitor.FooterModel.Mode.SHOW_SITE_SETTINGS;
        presenter.setValue(state);
    }
}

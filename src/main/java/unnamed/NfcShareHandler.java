/*
 * Keeps the URL to share over NFC in an atomic reference that tab events update and the NFC push
 * callback reads. A qualifying navigation start stores the URL's external form, or null for an
 * internal URL. Selecting a tab stores its URL, or null if the tab is closed. A null value makes
 * the callback send no message. Without an NFC adapter, neither observer nor callback is
 * registered.
 */
package unnamed;

import android.app.Activity;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.NfcEvent;

import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;

import java.util.concurrent.atomic.AtomicReference;

import org.chromium.content_public.browser.NavigationHandle;

public final class NfcShareHandler {
	public final AtomicReference<String> pendingUrl = new AtomicReference<>();

	public NfcShareHandler(Activity activity, TabManager tabManager) {
		NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
		if (nfcAdapter == null) {
			return;
		}
		tabManager.addTabObserver(new EmptyTabObserver() {
			@Override
			public void onNavigationStarted(BrowserTab tab, NavigationHandle navigation) {
				if (navigation.i || !navigation.g || navigation.c) {
					return;
				}
				String url = navigation.e.f();
				pendingUrl.set(UrlUtils.isInternalUrl(url) ? null : BrowserUtils.getExternalUrlWithFallback(url));
			}

			@Override
			public void onTabSelected(Tab tab) {
				pendingUrl.set(tab.isClosed2() ? null : tab.getUrl2());
			}
		});
		nfcAdapter.setNdefPushMessageCallback(new NfcAdapter.CreateNdefMessageCallback() {
			@Override
			public NdefMessage createNdefMessage(NfcEvent event) {
				String url = pendingUrl.get();
				if (url == null) {
					return null;
				}
				// The URL becomes a single absolute-URI record with no type or id, encoded in the
				// platform's default charset.
				NdefRecord record = new NdefRecord(NdefRecord.TNF_ABSOLUTE_URI, url.getBytes(), null, null);
				return new NdefMessage(new NdefRecord[] { record });
			}
		}, activity);
	}
}

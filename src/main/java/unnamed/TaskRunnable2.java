/*
 * Runs one of several deferred tasks chosen by an action code, reading its three arguments from
 * untyped fields. The meaning and cast type of kind, second and third depend on the action, so the
 * constructor's arguments must match the case that will run.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.opera.android.browser.BrowserUtils;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.flow.SendToMyFlow;
import com.opera.android.sync.SyncStateManager;
import com.opera.android.utilities.AdvertisingInfoProvider;
import com.opera.api.Callback;

public final class TaskRunnable2 implements Runnable {
	/**
	 * 0 builds a client info JSON, 1 sends a page to the flow, 2 applies a sync toggle, and any
	 * other value replaces a feed item.
	 */
	public final int action;
	public final Object kind;
	public final Object second;
	public final Object third;

	public TaskRunnable2(int action, Object kind, Object second, Object third) {
		this.action = action;
		this.kind = kind;
		this.second = second;
		this.third = third;
	}

	@Override
	public final void run() {
		switch(this.action) {
			case 0: {
				final ClientInfoProvider clientInfoProvider = (ClientInfoProvider)this.kind;
				final Context context = (Context)this.second;
				final Callback callback = (Callback) this.third;
				JsonObjectWrapper object = new JsonObjectWrapper();
				ClientInfoProvider.ClientInfo deviceInfo = clientInfoProvider.deviceInfo;
				// Without device info the callback still runs, but it receives an empty object.
				if (deviceInfo != null) {
					// putObject takes the value first and the key second.
					object.putObject(deviceInfo.appSignature, "version");
					object.putObject(clientInfoProvider.deviceInfo.referrer, "opid");
					object.putObject(AdvertisingInfoProvider.getAdvertisingId(), "gaid");
					object.putObject(
							AbTestingConfig.getInstance(context)
									.getGroup(),
							"abGroup");
					object.putObject(
							clientInfoProvider.deviceInfo
									.adId,
							"country");
				}
				callback.onResult2(object);
				break;
			}
			case 1: {
				final SendToMyFlow flow = (SendToMyFlow)this.kind;
				final Uri pageUrl = (Uri)this.second;
				final String text = (String)this.third;
				if (!flow.isReady()) {
					// When the flow is not ready, a new task with the same arguments is queued. It
					// checks readiness again when it runs, so the send happens only once the flow
					// is ready.
					flow.runWhenReady(new TaskRunnable2(1, flow, pageUrl, text));
				}
				else {
					final String url = BrowserUtils.getExternalUrlWithFallback(pageUrl.toString());
					flow.send(url, text);
				}
				break;
			}
			case 2: {
				final SyncSettingsFragment fragment = (SyncSettingsFragment)this.kind;
				final SyncDataType syncItem = (SyncDataType)this.second;
				final OperaSwitch operaSwitch = (OperaSwitch)this.third;
				// With sync active the data type is marked selected in the pending changes.
				// Otherwise the switch is turned back off and nothing is recorded.
				if (SyncStateManager.isSyncActive()) {
					fragment.pendingChanges.setTypeSelected(syncItem, true);
				}
				else {
					operaSwitch.setChecked(false);
				}
				break;
			}
			default: {
				// Reached for every action code other than 0, 1 and 2.
				final FeedRecyclerView adapter = (FeedRecyclerView)this.kind;
				final FeedItem oldItem = (FeedItem)this.second;
				final FeedItem newItem = (FeedItem)this.third;
				adapter.replaceItem(oldItem, newItem);
				break;
			}
		}
	}
}

/*
 * Runs one of many deferred actions, picked by switch_field, on target with argument. Each kind
 * casts both objects to the types it expects, so a mismatched pairing fails with
 * ClassCastException only when run() executes. Most kinds forward argument to a method of target
 * and return. A few first clear pending state so the called code can start new work. Any kind
 * without its own case is treated as a proxy-change Intent for Chromium's ProxyChangeListener.
 */
package unnamed;

import com.google.android.exoplayer2.video.VideoSize;

import J.N;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.net.ProxyInfo;
import android.os.BaseBundle;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import com.opera.ad.mraid.MRAIDView;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.live_score.LiveScoreViewModel;
import com.opera.android.live_score.LiveScoreState;
import com.opera.android.settings.SettingsManager;
import com.opera.android.widget.GraphView;
import com.opera.api.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.chromium.net.ProxyChangeListener;

public final class DispatchRunnable2 implements Runnable {

	public final int switch_field;
	public final Object target;
	public final Object argument;

	public DispatchRunnable2(Object target, int switch_field, Object argument) {
		this.switch_field = switch_field;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run() {
		int kind = switch_field;
		int trailingCount = 0;
		ProxyChangeListener.a proxyConfig = null;
		switch (kind) {
			case 0:
			case 1:
			case 2:
			case 4:
				// Kinds 0, 1, 2 and 4 were library internals with no maker: the social SDK's input-field tracking and
				// ExoPlayer's audio/video renderer events and codec flush.
				return;
			case 3:
				// fail() throws in every branch, so the statement after it is never reached.
				ErrorHelper.fail(target);
				throw null;
			case 5:
				{
					MRAIDView mraidView = (MRAIDView) target;
					String html = (String) argument;
					if (mraidView.G == 3) {
						throw null;
					}
					mraidView.v.setWebChromeClient(null);
					mraidView.v.setWebViewClient(null);
					(mraidView.w = mraidView.H()).loadData(html, "text/html", "UTF-8");
					MRAIDView.c current = mraidView.x = mraidView.w;
					mraidView.V = true;
					mraidView.z(current);
					return;
				}
			case 6:
				((com.opera.android.TextReceiver) target).receive((String) argument);
				return;
			case 7:
				{
					ConnectionTask.FailureCallback callback = (ConnectionTask.FailureCallback) target;
					Throwable error = (IOException) argument;
					error.getMessage();
					// Only the owner's handleFailure() is called; the IOException itself is not
					// passed on.
					callback.this$0.handleFailure();
					return;
				}
			case 8:
				{
					NavigationEventRelay relay = (NavigationEventRelay) target;
					NavigationEvent event = (NavigationEvent) argument;
					// The event object is forwarded unchanged; kind 9 does the same for the
					// dispatcher's observer.
					relay.listener.onNavigationEvent(event);
					return;
				}
			case 9:
				{
					com.opera.android.browser.NavigationDispatcher dispatcher = (com.opera.android.browser.NavigationDispatcher) target;
					NavigationEvent event = (NavigationEvent) argument;
					dispatcher.observer.handleNavigationEvent(event);
					return;
				}
			case 10:
				{
					LiveScoreViewModel viewModel = (LiveScoreViewModel) target;
					// The header's observer is taken off the score state (refresh and onDestroy).
					LiveScoreObserver observer = (LiveScoreObserver) argument;
					viewModel.stateData.removeObserver(observer);
					return;
				}
			case 11:
				((Callback) target).onResult(ResultMapper.map((ResponseData) argument));
				return;
			case 12:
				{
					GraphView graph = (GraphView) argument;
					ArrayList list = StatsManager.getInstance(graph.getContext()).dataSavingsStore.getEntries();
					Resources resources = graph.getResources();
					// maxBars is how many 24dp bars fit across the measured width: a 720px view
					// where 24dp is 72px gives 10, and an unmeasured view (width 0) gives 0.
					int maxBars = graph.getMeasuredWidth() / DisplayUtils.dpToPx(24.0F, resources);
					// Count the entries from the first non-empty one among the last maxBars
					for (int index = Math.max(0, list.size() - maxBars); index < list.size(); index++) {
						if (((StatsManager.DataSavingsDayStats) list.get(index)).getSavedBytes() != 0L) {
							trailingCount = list.size() - index;
							break;
						}
					}
					// At least three bars are shown, but never more than fit. With 30 entries,
					// maxBars 10 and the first non-zero day at index 26, trailingCount is 4 and 4
					// bars show. If those ten days are all zero, 3 bars show. If maxBars is 0, the
					// loop is skipped and 0 bars show.
					int barCount = Math.min(Math.max(3, trailingCount), maxBars);
					DataSavingsSeries data = new DataSavingsSeries(list);
					new GraphController(data, barCount).attach(graph);
					return;
				}
			case 13:
				{
					// The onboarding ad-block page declined: ad blocking off, and the decline reported as
					// the other onboarding pages report theirs (Priority3.low).
					SettingsManager settings = (SettingsManager) target;
					BrowserEventSink analytics = (BrowserEventSink) argument;
					settings.setAdBlocking(false);
					analytics.onUnitEvent(Priority3.low, BrowserEventSink.UnitDetails.DEFAULT);
					return;
				}
			case 14:
				{
					OnboardingFragment2.ButtonState slot = (OnboardingFragment2.ButtonState) target;
					Runnable task = (Runnable) argument;
					// The finished fade is cleared before the action runs, so the action may start
					// another fade.
					slot.animator = null;
					task.run();
					return;
				}
			case 15:
				{
					SuggestionUpdateCallback task = (SuggestionUpdateCallback) target;
					List results = (List) argument;
					SuggestionController loader = task.owner;
					// The pending task is cleared before the results are delivered, so onResults
					// may start another query. The results are paired with lastQuery as it stands
					// when this runs.
					loader.pendingTask = null;
					loader.listener.onResults(loader.lastQuery, results);
					return;
				}
			case 16:
				{
					com.opera.android.touch.TouchDevices connection = (com.opera.android.touch.TouchDevices) target;
					Callback callback = (Callback) argument;
					// joinCall is cleared even when no callback is given; a non-null callback
					// always receives SUCCESS.
					connection.joinCall = null;
					if (callback != null) {
						callback.onResult(com.opera.android.touch.TouchDevices.ResultCode.SUCCESS);
					}
					return;
				}
			case 17:
				{
					com.opera.android.ui.ShowRequest request = (com.opera.android.ui.ShowRequest) target;
					com.opera.android.ui.UiRequest.Dismissal.DismissReason cause = (com.opera.android.ui.UiRequest.Dismissal.DismissReason) argument;
					com.opera.android.ui.ShowRequest.Listener listener = request.listener;
					if (listener != null) {
						// The listener must be a ListenerAdapter whose target is a
						// BarStateListener, or the casts fail.
						com.opera.android.ui.BarStateListener host = (com.opera.android.ui.BarStateListener) ((ListenerAdapter) listener).target;
						Pair current = host.current;
						// Only a bar that is still shown is torn down: its view leaves the
						// container, the pair's first element is finished with the dismissal
						// reason, and current is nulled so that a repeat dismissal does nothing.
						if (current != null) {
							View second = (View) current.second;
							host.container.removeView(second);
							host.current.first.finish(cause);
							host.current = null;
						}
					}
					return;
				}
			case 18:
				((ResultConsumer) target).consume(((ResultSupplier) argument).get());
				return;
			case 19:
				{
					Web3PermissionController controller = (Web3PermissionController) target;
					ChromiumContent content = (ChromiumContent) argument;
					// requestPending is cleared first, even when the content is destroyed and the
					// rest is skipped.
					controller.requestPending = false;
					if (!content.isDestroyed()) {
						Web3PermissionController.Request request = controller.pendingRequest;
						if (request != null && request.state == 0 && request != null) {
							// Only a request still in state 0 is taken out of the content's queue.
							content.requestQueue.remove(request);
						}
						String origin = controller.pendingOrigin;
						// The grant goes ahead only while pendingOrigin equals the value
						// N.MpCt7siL returns for the content's current URL. The WEB3 permission is
						// then stored as GRANTED under the content's isPrivate flag.
						if (origin != null && origin.equals(N.MpCt7siL(content.getUrl()))) {
							controller.pendingCallback = null;
							content.setBlocked(false);
							controller.onGranted(content, controller.pendingOrigin, 1);
							PermissionManager.instance.setPermission(content.isPrivate, controller.pendingOrigin, PermissionType.WEB3, Permission.GRANTED, true);
						}
					}
					return;
				}
			case 20:
				((com.opera.android.wallpaper.NetworkWallpaperSource.FetchListener) target).onLoaded((List) argument);
				return;
			default:
				{
					ProxyChangeListener.ProxyReceiver receiver = (ProxyChangeListener.ProxyReceiver) target;
					Intent intent = (Intent) argument;
					int receiverId = ProxyChangeListener.ProxyReceiver.b;
					BaseBundle extras = intent.getExtras();
					// Without extras proxyConfig stays null, which selects the second native call
					// below.
					if (extras != null) {
						proxyConfig = ((ProxyChangeListener.a) null).a((ProxyInfo) extras.get("android.intent.extra.PROXY_INFO"));
					}
					ProxyChangeListener listener = receiver.this$0;
					long nativePtr = listener.c;
					// A zero nativePtr skips both native calls, so the change is dropped.
					if (nativePtr != 0L) {
						if (proxyConfig != null) {
							N.MyoFZt$2(nativePtr, listener, proxyConfig.a, proxyConfig.b, proxyConfig.c, proxyConfig.d);
						} else {
							N.MCIk73GZ(nativePtr, listener);
						}
					}
					return;
				}
		}
	}
	/** Kind 3: the deferred failure is thrown on the thread that runs the task. */
	public static final class ErrorHelper {
		/**
		 * Unchecked throwables are rethrown as they are and checked ones are wrapped in
		 * RuntimeException. Anything else, null included, becomes an IllegalStateException
		 * carrying its text, for example "null".
		 */
		public static void fail(Object error) {
			if (error instanceof RuntimeException) {
				throw (RuntimeException) error;
			}
			if (error instanceof Error) {
				throw (Error) error;
			}
			if (error instanceof Throwable) {
				throw new RuntimeException((Throwable) error);
			}
			throw new IllegalStateException(String.valueOf(error));
		}
	}
}

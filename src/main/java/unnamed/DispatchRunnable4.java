package unnamed;

import J.N;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import com.opera.android.BrowserActivity;
import com.opera.android.IntentRouter;
import com.opera.android._ads.AdsLoader2;
import com.opera.android._ads.AdsLoader2.LoadTask;
import com.opera.android.account.auth.AuthClient;
import com.opera.android.browser.PageStateController;
import com.opera.android.browser.SearchEngineLoader;
import com.opera.android.browser.TabManager;
import com.opera.android.favorites.FavoritesAdapter;
import com.opera.android.favorites.FavoritesDiffCallback;
import com.opera.android.favorites.FavoritesUpdateCallback;
import com.opera.android.favorites.SuggestedFavoritesController2;
import com.opera.android.flow.MyFlowFragment;
import com.opera.android.live_score.LiveScoreListener;
import com.opera.android.touch.TouchDevices;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one of many small tasks chosen by taskId. The payload is cast to whatever type that case
 * expects, so a taskId paired with the wrong payload type throws ClassCastException when the task
 * runs.
 */
public final class DispatchRunnable4 implements Runnable  {
	public final int taskId;
	public final Object payload;

	public DispatchRunnable4(Object payload, int taskId) {
		this.taskId = taskId;
		this.payload = payload;
	}

	@Override
	public final void run() {
		// Any taskId not listed, including negative ones, falls to the default branch, which
		// treats the payload as a ViewContext.
		switch (taskId) {
			// Kinds 0 (the player library's own UI lambda), 1 (AlphaAnimatedViews), 2 (SurfaceOwner), 3 (Snapper), 4
			// (ValueCache), 5 (the ad url cache), 7 (UiDialogQueue.Entry), 12 (BarHelper), 14 (BrowserFragment), 28
			// (DeviceRemoval/MessengerStore) and the default (ViewContext's cache) have no maker in the tree or the
			// first commit (DispatchRunnable hands kinds 22 and 25 here): they went with their missing classes and
			// members.
			case 27: {
				// The observer hub's reconnect timer: retryTimer is cleared before connect(), which
				// returns early while a retry is pending.
				RpcObserverHub hub = (RpcObserverHub)payload;
				hub.retryTimer = null;
				hub.connect();
				break;
			}
			case 26: {
				((MyFlowFragment)payload).scrollToBottomButton.setVisibility(View.VISIBLE);
				break;
			}
			case 25: {
				LinkOptionsSheet linkOptionsSheet = (LinkOptionsSheet)payload;
				ClipboardManager clipboard = (ClipboardManager) linkOptionsSheet.getContext2().getSystemService("clipboard");
				// getSystemService may return null, and then nothing is copied. The URL is used as
				// both the clip label and the clip text.
				if (clipboard != null) {
					String url = linkOptionsSheet.url;
					clipboard.setPrimaryClip(ClipData.newPlainText(url, url));
				}
				break;
			}
			case 24: {
				((TouchDevices) ((PushContext)payload).get()).startInputMonitor();
				break;
			}
			case 23: {
				((LiveScoreListener)payload).onRefresh();
				break;
			}
			case 22: {
				SuggestedFavoritesController2 controller = (SuggestedFavoritesController2)payload;
				// ready is set even while hidden. Pending suggestions are submitted only if the
				// controller is visible at this moment.
				controller.ready = true;
				if (controller.visible) {
					controller.adapter.submit(controller.pendingSuggestions);
				}
				break;
			}
			case 21: {
				FavoritesAdapter.ItemModel itemModel = (FavoritesAdapter.ItemModel)payload;
				ArrayList list = new ArrayList<>();
				// The rows shown are the enabled extra rows.
				CollectionUtils.toCollection(CollectionUtils.filter(itemModel.extraRows, entry -> entry.enabled), list);
				// The diff runs while itemModel still holds its old items. The new list is
				// assigned before updates are dispatched, so the update callback sees the new
				// contents. Move detection is on.
				DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FavoritesDiffCallback(itemModel, list), true);
				itemModel.rows = list;
				diffResult.dispatchUpdatesTo(new FavoritesUpdateCallback(itemModel));
				break;
			}
			case 20: {
				((Refreshable)payload).onRefresh();
				break;
			}
			case 19: {
				Callback callback = (Callback)payload;
				callback.onResult(Boolean.FALSE);
				break;
			}
			case 18: {
				RequestDispatcher.PendingRequest pendingRequest = (RequestDispatcher.PendingRequest)payload;
				// The request is removed from the pending set before its callback runs, so the
				// callback never sees it as still pending.
				pendingRequest.this$0.pendingRequests.remove(pendingRequest);
				List errors = ListUtils.toList(pendingRequest.errors);
				boolean hasFatalError = false;
				// A single fatal error turns the whole result into a Failure that carries every
				// error. Non-fatal errors are not included in a Success.
				for (Object error : errors) {
					if (((RequestError) error).fatal) {
						hasFatalError = true;
						break;
					}
				}
				RequestResult result;
				if (hasFatalError) {
					result = new RequestResult.Failure<>(errors);
				} else {
					List items = ListUtils.toList(pendingRequest.items);
					QueryModels.Query query = pendingRequest.query;
					String key = query.key;
					List<String> tags = query.tags;
					List<String> categories = query.categories;
					boolean includeAll = query.includeAll;
					boolean strict = query.strict;
					QueryModels.QueryResult queryResult = new QueryModels.QueryResult(key, items, tags, categories, includeAll, strict);
					result = new RequestResult.Success<>(queryResult);
				}
				pendingRequest.callback.onResult(result);
				break;
			}
			case 17: {
				N.MZdYbHPD();
				break;
			}
			case 16: {
				((AdShowGate.ResultCallback)payload).onResult(false);
				break;
			}
			case 15: {
				SearchEngineLoader loader = (SearchEngineLoader)payload;
				// The timeout reports no result only while finished is false, so a finished load
				// is not reported twice.
				if (!loader.finished) {
					loader.deliverEmpty();
				}
				break;
			}
			case 13: {
				((PageStateController.PendingTransition)payload).cancel();
				break;
			}
			case 11: {
				ItemListLoader loader = (ItemListLoader)payload;
				for (ItemStore.Entry entry : loader.entries) {
					ItemStore store = loader.store;
					store.put(entry.key, entry.value);
				}
				break;
			}
			case 10: {
				// A failed load (the loader's request callback): without a cooldown the loader is idle
				// again; with one it waits for the cooldown (state 2) and then retries, as maybeLoad does.
				AdsLoader2 adsLoader = ((LoadTask)payload).outer;
				LoadCooldown cooldown = adsLoader.loader;
				if (cooldown == null) {
					adsLoader.state = 0;
				} else {
					adsLoader.state = 2;
					cooldown.runWhenReady(adsLoader.retryTask);
				}
				break;
			}
			case 9: {
				AuthClient.deliverResult((AuthClient) payload, null, null, null);
				break;
			}
			case 8: {
				((LinkHandler) ((IntentRouter)payload).services.get(LinkHandler.class)).handleLink();
				break;
			}
			case 6: {
				TabManager tabManager = ((BrowserActivity)payload).tabManager;
				// tabManager can be null here, and then nothing is trimmed.
				if (tabManager != null) {
					tabManager.trimMemory();
				}
				break;
			}
		}
	}
}

/*
 * Runs one of many small deferred tasks chosen by taskId. The payload is cast to whatever type
 * that task needs, so a payload of the wrong type throws ClassCastException when the task runs.
 * Ids 0 to 28 each have their own case, and any other id falls to the default, which prunes a view
 * context's cache of entries older than three days. Most cases make a single call on the payload.
 * The longer cases update stored history, diff favorites rows, collect request results, keep a
 * capped list of expiring URLs, release a surface, and lay out items between a container and its
 * overflow.
 */
package unnamed;

import J.N;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.SurfaceTexture;
import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.opera.android.BrowserActivity;
import com.opera.android.IntentRouter;
import com.opera.android._ads.AdsLoader2;
import com.opera.android._ads.AdsLoader2.LoadTask;
import com.opera.android.account.auth.AuthClient;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.BrowserFragmentFrameLayout;
import com.opera.android.browser.PageStateController;
import com.opera.android.browser.SearchEngineLoader;
import com.opera.android.browser.TabManager;
import com.opera.android.favorites.FavoritesAdapter;
import com.opera.android.favorites.FavoritesDiffCallback;
import com.opera.android.favorites.FavoritesUpdateCallback;
import com.opera.android.favorites.SuggestedFavoritesController2;
import com.opera.android.flow.MyFlowFragment;
import com.opera.android.live_score.LiveScoreListener;
import com.opera.android.messengers.MessengerStore;
import com.opera.android.touch.TouchDevices;
import com.opera.android.ui.UiDialogQueue;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class DispatchRunnable4 implements Runnable  {
	public final int taskId;
	public final Object payload;

	public DispatchRunnable4(Object payload, int taskId) {
		this.taskId = taskId;
		this.payload = payload;
	}

	@Override
	public final void run() {
		switch (taskId) {
			case 28: {
				DeviceRemoval deviceRemoval = (DeviceRemoval)payload;
				deviceRemoval.pendingId = null;
				deviceRemoval.label = "";
				MessengerStore messengerStore = deviceRemoval.store;
				Set<HistoryKey> set = messengerStore.getHistory();
				// The history is saved only when the key was really present, so removing a missing
				// key writes nothing.
				if (set.remove(deviceRemoval.key)) {
					messengerStore.saveHistory(set);
				}
				break;
			}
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
				if (clipboard != null) {
					String url = linkOptionsSheet.entry.tertiaryText;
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
				// ready is set even when the controller is hidden. The pending suggestions are
				// submitted now only if it is visible.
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
				// The diff is computed before rows is replaced, so it compares the current rows
				// with the new list. The true argument asks DiffUtil to detect moved rows as well.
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
				// finish() is called before the results are read. The scan then stops at the first
				// result whose enabled flag is set.
				pendingRequest.finish();
				List errors = ListUtils.toList(pendingRequest.results);
				boolean hasFatalError = false;
				for (Object error : errors) {
					if (((OnboardingConfig) error).enabled) {
						hasFatalError = true;
						break;
					}
				}
				// The callback takes an Either: Right carries every error when one is fatal, else Left
				// carries the response built from the request and the collected items.
				Either result;
				if (hasFatalError) {
					result = new Either.Right(errors);
				} else {
					List items = ListUtils.toList(pendingRequest.pendingItems);
					RequestModel.Request query = pendingRequest.request;
					result = new Either.Left(new RequestModel.Response(query.key, items, query.names, query.params));
				}
				pendingRequest.responseCallback.onResult(result);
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
			case 14: {
				BrowserFragment fragment = (BrowserFragment)payload;
				// Skips the update when the fragment is stopped or has no view.
				if (!fragment.isStopped && fragment.getView() != null) {
					fragment.updateViewState(false);
				}
				break;
			}
			case 13: {
				((PageStateController.PendingTransition)payload).cancel();
				break;
			}
			case 12: {
				BarHelper barHelper = (BarHelper)payload;
				barHelper.controller.getView().hide(barHelper.target);
				break;
			}
			case 11: {
				ItemListLoader loader = (ItemListLoader)payload;
				// Each entry is stored under its name. A repeated name ends with the value of its
				// last entry, as far as store.put replaces values.
				for (Items.Item entry : loader.entries) {
					ItemStore2 store = loader.store;
					store.put(entry.name, entry.value);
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
				((IntentRouter)payload).services.get(LinkHandler.class).handleLink();
				break;
			}
			case 7: {
				((UiDialogQueue.Entry) (UiRequestCoordinator.WeakHandle)payload).fire();
				break;
			}
			case 6: {
				TabManager tabManager = ((BrowserActivity)payload).tabManager;
				if (tabManager != null) {
					// When the activity has no tab manager yet, nothing is trimmed.
					tabManager.trimMemory();
				}
				break;
			}
			case 5: {
				String url = (String)payload;
				long currentTimeMillis = System.currentTimeMillis();
				// Expiry time in seconds, 30 minutes from now
				Long expiry = (TimeUnit.MINUTES.toMillis(30L) + currentTimeMillis) / 1000L;
				Pair pair = new Pair<>(url, expiry);
				CappedArrayList missingUrls = AdUtils.cache;
				missingUrls.items.add(pair);
				int size = missingUrls.items.size();
				int maxSize = missingUrls.maxSize;
				// For example, with maxSize 10, adding an 11th entry clears the oldest one. The
				// backing array is also trimmed when size had reached at least twice maxSize, for
				// example 20.
				if (size > maxSize) {
					// Keep only the newest maxSize entries
					missingUrls.items.subList(0, missingUrls.items.size() - maxSize).clear();
					if (size >= maxSize * 2) {
						missingUrls.items.trimToSize();
					}
				}
				StringBuilder builder = new StringBuilder();
				// Each entry is appended to the builder in list order, oldest first.
				CollectionUtils.forEach(Collections.unmodifiableList(missingUrls.items), item -> { new DelegatingCallback3(builder, 5).appendEntry(item); return kotlin.Unit.INSTANCE; });
				String serialized = builder.toString();
				// The stored value is cut just before the last "PlaceHolder" in the built string,
				// so the final marker is dropped.
				AdUtils.putAdConfig("missingUrls", serialized.substring(0, serialized.lastIndexOf("PlaceHolder")));
				break;
			}
			case 4: {
				((ValueCache)payload).clear();
				break;
			}
			case 3: {
				Snapper.startSnappingAnimationIfNeeded((Snapper)payload);
				break;
			}
			case 2: {
				SurfaceOwner surfaceOwner = (SurfaceOwner)payload;
				Surface surface = surfaceOwner.surface;
				if (surface != null) {
					// Listeners are told before anything is released, and only when a surface
					// existed.
					for (SurfaceOwner.Listener listener : surfaceOwner.listeners) {
						listener.onSurfaceReleased();
					}
				}
				SurfaceTexture surfaceTexture = surfaceOwner.surfaceTexture;
				if (surfaceTexture != null) {
					surfaceTexture.release();
				}
				if (surface != null) {
					surface.release();
				}
				// Both fields are nulled so a later run of this task releases nothing twice.
				surfaceOwner.surfaceTexture = null;
				surfaceOwner.surface = null;
				break;
			}
			case 1: {
				AlphaAnimatedViews views = (AlphaAnimatedViews)payload;
				ViewGroup itemContainer = views.itemContainer;
				if (itemContainer != null) {
					ViewGroup overflowContainer = views.overflowContainer;
					if (overflowContainer != null) {
						View rootView = views.rootView;
						int availableWidth = rootView.getWidth() - rootView.getPaddingLeft() - rootView.getPaddingRight();
						// Move every overflowed item back, keeping the last child of the overflow container
						while (overflowContainer.getChildCount() > 1) {
							// Taking the child at count - 2 and inserting it at index 0 each time
							// restores the original order. For example, overflow [a, b, c, last]
							// yields items [a, b, c, ...].
							int index = overflowContainer.getChildCount() - 2;
							View child = overflowContainer.getChildAt(index);
							overflowContainer.removeViewAt(index);
							itemContainer.addView(child, 0);
						}
						View overflowButton = views.overflowButton;
						if (overflowButton != null) {
							overflowButton.setVisibility(View.GONE);
						}
						int totalWidth = AlphaAnimatedViews.measureWidth(views.leadingView);
						// The last child of itemContainer is left out of the width sum and is
						// never moved.
						int itemCount = itemContainer.getChildCount() - 1;
						for (int i = 0; i < itemCount; i++) {
							totalWidth += AlphaAnimatedViews.measureWidth(itemContainer.getChildAt(i));
						}
						// For example, with available width 100, leading view 20 and items 30, 30,
						// 30, the total is 110. The overflow button adds 10 for 120, and removing
						// the first item leaves 90, so one item moves to the overflow.
						if (totalWidth > availableWidth) {
							if (overflowButton != null) {
								overflowButton.setVisibility(View.VISIBLE);
								totalWidth += AlphaAnimatedViews.measureWidth(overflowButton);
							}
							// Take leading items until the rest fits
							ArrayList list = new ArrayList<>();
							for (int i = 0; i < itemCount; i++) {
								View child = itemContainer.getChildAt(i);
								totalWidth -= AlphaAnimatedViews.measureWidth(child);
								list.add(child);
								if (totalWidth <= availableWidth) {
									break;
								}
							}
							if (!list.isEmpty()) {
								itemContainer.removeViews(0, list.size());
								for (int i = 0; i < list.size(); i++) {
									int insertIndex = overflowContainer.getChildCount() - 1;
									// Each moved item goes just before the overflow container's
									// last child, so they keep their order there.
									overflowContainer.addView((View) list.get(i), insertIndex);
								}
							}
							// Returning here skips the show animation whenever items had to
							// overflow.
							return;
						}
						View animatedView = views.animatedView;
						if (animatedView != null && animatedView.getVisibility() == View.VISIBLE) {
							ValueAnimator showAnimator = views.showAnimator;
							// The show animation is started only if it is not already running, and
							// the hide animation is cancelled first so the two do not fight.
							if (!showAnimator.isStarted()) {
								views.hideAnimator.cancel();
								showAnimator.start();
							}
						}
					}
				}
				break;
			}
			case 0:
				// Kind 0 was ExoPlayer's own player-view callback (library internals, no maker).
				break;
			default: {
				ViewContext viewContext = (ViewContext)payload;
				// The cutoff is the current time minus 3 days in milliseconds. Cache entries older
				// than that are deleted.
				long cutoff = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3L);
				viewContext.cache.deleteOlderThan(cutoff);
			}
		}
	}
}

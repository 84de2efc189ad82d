/*
 * Routes one result callback to a handler chosen by the type fixed at construction; target is the
 * object acted on. Each case casts target and the result value without checking, so a mismatched
 * type, target or value raises ClassCastException. Types 0 to 25 each have their own case, and
 * every other value falls through to the view-holder detach handler.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.browser.operb.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.ImmutableList;
import com.opera.android.account.auth.EditProfileAuthActivity;
import com.opera.android.downloads.DownloadService;
import com.opera.android.premium.ui.RestorePurchaseHandler;
import com.opera.android.suggestion.Suggestion;
import com.opera.android.suggestion.SuggestionListCallback;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;
import com.opera.android.favorites.FavoriteItem.FavoriteEvent;
import com.google.common.collect.UnmodifiableListIterator;

public final class DispatchCallback9 implements Callback {

    public final int type;
    public final Object target;

    public DispatchCallback9(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult2(Object value) {
        switch (type) {
            // Loads the auth URL only when the activity is not destroyed, the outcome is SUCCESS
            // and getAuthUrl returns non-null; any other result is ignored.
            case 0: {
                EditProfileAuthActivity editProfileAuthActivity = (EditProfileAuthActivity) target;
                com.opera.android.touch.SyncManager.Outcome outcome = (com.opera.android.touch.SyncManager.Outcome) value;

                if (!editProfileAuthActivity.destroyed && outcome == com.opera.android.touch.SyncManager.Outcome.SUCCESS) {
                    Uri authUrl = editProfileAuthActivity.getAuthUrl();
                    if (authUrl != null) {
                        editProfileAuthActivity.loadUri(authUrl, false);
                        return;
                    }
                }
                return;
            }

            // The observer must actually be an OmniBar.BarObserver, and the boolean shows or hides
            // its bottom sheet.
            case 1: {
                com.opera.android.bar.OmniBox.OmniBoxObserver omniBoxObserver = (com.opera.android.bar.OmniBox.OmniBoxObserver) target;
                boolean booleanValue = (Boolean) value;

                ((com.opera.android.bar.OmniBar.BarObserver) omniBoxObserver).omniBar.bottomSheet.setShown(booleanValue);
                return;
            }

            // A null or root folder titles the toolbar with the bookmarks string resource, and any
            // other folder uses its own title.
            case 2: {
                com.opera.android.bookmarks.BookmarksFragment fragment = (com.opera.android.bookmarks.BookmarksFragment) target;
                com.opera.android.bookmarks.BookmarkFolderEntry entry = (com.opera.android.bookmarks.BookmarkFolderEntry) value;

                int defaultValue = com.opera.android.bookmarks.BookmarksFragment.DEFAULT_VALUE;
                fragment.toolbar.setTitle(entry == null || entry.isRoot() ? fragment.getString(R.string.profile_tab_bookmarks) : entry.getTitle());
                return;
            }

            // The monitor's task runs only once the download coordinator reports itself ready.
            case 3: {
                com.opera.android.downloads.NetworkStateMonitor controller = (com.opera.android.downloads.NetworkStateMonitor) target;
                DownloadCoordinator serviceHandle = (DownloadCoordinator) value;

                controller.getClass();
                // The monitor's set-up step is DispatchRunnable5 kind 13 (IndexedTask was its other name).
                DispatchRunnable5 task = new DispatchRunnable5(controller, 13);
                serviceHandle.runWhenReady(task);
                return;
            }

            // Only a revision of -1 is changed, to 2; the event itself is not read.
            case 4: {
                com.opera.android.favorites.FavoritesSync sync = (com.opera.android.favorites.FavoritesSync) target;
                FavoriteEvent event = (FavoriteEvent) value;

                if (sync.revision == -1) {
                    sync.revision = 2;
                    return;
                }
                return;
            }

            // Skipped for a closed tab. The description falls back from og:description to
            // twitter:description to description, treating null and empty alike, and whatever
            // results is passed on with the tab title.
            case 5: {
                PageMetaReader reader = (PageMetaReader) target;
                List list = (List) value;

                com.opera.android.browser.BrowserTab tab = reader.tab;
                if (tab.isClosed()) {
                    return;
                }

                String title = tab.getTitle();
                String description = PageMetaReader.findMeta("og:description", list);

                if (TextUtils.isEmpty(description)) {
                    description = PageMetaReader.findMeta("twitter:description", list);
                    if (TextUtils.isEmpty(description)) {
                        description = PageMetaReader.findMeta("description", list);
                    }
                }

                PageDescription pageDescription = new PageDescription(title, description);
                reader.callback.onResult2(pageDescription);
                return;
            }

            case 6:
                com.opera.android.live_score.LiveScoreView.onScoreUpdate((com.opera.android.live_score.LiveScoreView) target, (ScoreData) value);
                return;

            // Ignored once the listener has finished. Tag ordinal 0 delivers a success, 1 delivers
            // a failure, and any other ordinal is dropped.
            case 7: {
                Outcomes.Listener listener = (Outcomes.ThemeListenerImpl) target;
                Responses.Event event = (Responses.Event) value;

                if (!listener.finished) {
                    int ordinal = event.tag.ordinal();
                    Object obj = event.value;

                    if (ordinal == 0) {
                        listener.onValue((Responses.Success) obj);
                        return;
                    } else if (ordinal == 1) {
                        listener.onError((Responses.Failure) obj);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }

            // Only clears the stored dialog reference; the dismiss reason is not examined.
            case 8: {
                PremiumFragment host = (PremiumFragment) target;
                com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason dismissReason = (com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason) value;

                host.verificationDialog = null;
                return;
            }

            // busy is cleared before refresh runs; the result value is not read.
            case 9: {
                Controller controller = (Controller) target;
                Outcomes.ThemeResult result = (Outcomes.ThemeResult) value;

                controller.busy = false;
                controller.refresh();
                return;
            }

            // Detaches from the owner's lifecycle, disconnects and drops any pending restore
            // listener, and sets restoringState to false, all before notifying the listener. Which
            // listener method is called depends on isSuccess.
            case 10: {
                RestorePurchaseHandler restorePurchaseHandler = (RestorePurchaseHandler) target;
                VpnRepository.RestoreResult themeResult = (VpnRepository.RestoreResult) value;

                restorePurchaseHandler.owner.getLifecycle().removeObserver(restorePurchaseHandler);
                DelegatingCallback restoreListener = restorePurchaseHandler.restoreListener;

                if (restoreListener != null) {
                    restoreListener.delegate = null;
                    restorePurchaseHandler.restoreListener = null;
                }

                restorePurchaseHandler.restoringState.setValue(Boolean.FALSE);

                if (themeResult.isSuccess()) {
                    restorePurchaseHandler.listener.onRestoreCancelled();
                    return;
                } else {
                    restorePurchaseHandler.listener.onRestoreEmpty();
                    return;
                }
            }

            case 11: {
                com.opera.android.shakewin.ShakeWinFcmRegistrar registrar = (com.opera.android.shakewin.ShakeWinFcmRegistrar) target;
                FcmTokenAction action = (FcmTokenAction) value;

                // The token request is cleared before the scope is handed to the action.
                registrar.tokenRequest = null;
                action.apply(registrar.lock);
                return;
            }

            // Passes on only the pair's name.
            case 12: {
                DelegatingCallback delegatingCallback = (DelegatingCallback) target;
                NamePair namePair = (NamePair) value;

                delegatingCallback.onResult2(namePair.name);
                return;
            }

            // A null config means cancel. A busy loader drops its pending request, clears the
            // active URL under the cache lock, forgets its key and returns to IDLE, while an idle
            // loader is left alone. A non-null config goes to cancelRequest instead.
            case 13: {
                OnboardingConfig onboardingConfig = (OnboardingConfig) target;
                AsyncLoader asyncLoader = (AsyncLoader) value;

                if (onboardingConfig == null) {
                    if (asyncLoader.isBusy()) {
                        DelegatingCallback pendingRequest = asyncLoader.pendingRequest;
                        if (pendingRequest != null) {
                            pendingRequest.delegate = null;
                            asyncLoader.pendingRequest = null;
                        }

                        LoadCoordinator cache = asyncLoader.cache;
                        synchronized (cache.lock) {
                            cache.activeUrl = null;
                            kotlin.Unit unit = kotlin.Unit.INSTANCE;
                        }

                        asyncLoader.currentKey = null;
                        asyncLoader.setState(AsyncLoader.LoadState.IDLE);
                        return;
                    }
                    return;
                } else {
                    asyncLoader.cancelRequest(onboardingConfig);
                    return;
                }
            }

            // Replaces the whole item list before notifying, so observers read the new items.
            case 14: {
                ListSection.Binder binder = (ListSection.Binder) target;
                List items = (List) value;

                binder.items = items;
                binder.notifyChanged();
                return;
            }

            case 15: {
                com.opera.android.suggested_sites.SuggestedSitesModel model = (com.opera.android.suggested_sites.SuggestedSitesModel) target;
                List sites = (List) value;

                model.getClass();
                // An empty result also resets sites to the shared empty list. sitesSource is updated
                // in both cases.
                if (sites.isEmpty()) {
                    com.google.common.collect.UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
                    model.sites = ImmutableList.of();
                }
                model.sitesSource.setValue(sites);
                return;
            }

            // Each string becomes one Suggestion that uses the string for two of its text fields
            // and fixed values for the rest, in list order.
            case 16: {
                SuggestionListCallback suggestionListCallback = (SuggestionListCallback) target;
                ImmutableList suggestions = (ImmutableList) value;

                int size = suggestions.size();
                ArrayList arrayList = new ArrayList(size);

                UnmodifiableListIterator listIterator = suggestions.listIterator(0);
                while (listIterator.hasNext()) {
                    String str = (String) listIterator.next();
                    arrayList.add(new Suggestion(11, str, "", str, null, null, 2000, "", 0, -1));
                }

                suggestionListCallback.onSuggestions(arrayList);
                return;
            }

            case 17: {
                TabLayout tabLayout = (TabLayout) target;
                ColorStateList colorStateList = (ColorStateList) value;

                // A new ripple color list redraws every tab's background (the same instance is a
                // no-op).
                tabLayout.setTabRippleColor(colorStateList);
                return;
            }

            case 18: {
                TextInputLayout textInputLayout = (TextInputLayout) target;
                ColorStateList colorStateList = (ColorStateList) value;

                // Compared by reference, so only a different instance is applied.
                if (textInputLayout.getCounterOverflowTextColor() != colorStateList) {
                    textInputLayout.setCounterOverflowTextColor(colorStateList);
                    return;
                }
                return;
            }

            // Types 19 and 20 both forward to static handlers, with the value cast to Long.
            case 19:
                com.opera.android.touch.PairingRequest.onRequestId((com.opera.android.touch.PairingRequest) target, (Long) value);
                return;

            case 20:
                com.opera.android.touch.SyncMessageHandler.clearAndFail((com.opera.android.touch.SyncMessageHandler) target, (Long) value);
                return;

            // Clears the finished refresh call before resuming, and processes pending work only
            // when some is queued.
            case 21: {
                com.opera.android.touch.TouchDevices syncQueue = (com.opera.android.touch.TouchDevices) target;
                RefreshResult refreshResult = (RefreshResult) value;

                syncQueue.refreshCall = null;
                syncQueue.resumePending();

                if (!syncQueue.pending.isEmpty()) {
                    syncQueue.processPending();
                    return;
                }
                return;
            }

            // Posts the observer's IndexedRunnable of kind 6 to the main thread instead of running
            // it here.
            case 22: {
                PrefsObserver observer = (PrefsObserver) target;
                SharedPreferences sharedPreferences = (SharedPreferences) value;

                int mode = PrefsObserver.DEFAULT_MODE;
                observer.getClass();
                com.opera.android.utilities.MainThread.post(new IndexedRunnable(observer, 6));
                return;
            }

            // Wraps the setting key in an IndexedJob of kind 11 and hands it to runAction.
            case 23: {
                TranslationController translationController = (TranslationController) target;
                SettingKey settingKey = (SettingKey) value;

                translationController.getClass();
                IndexedJob job = new IndexedJob(translationController, 11, settingKey);
                translationController.runAction(job);
                return;
            }

            // Acts only when the loader's bitmap differs by reference from the drawable's. It then
            // swaps the bitmap, drops the cached shader from both the drawable and its paint, and
            // invalidates the drawable so it redraws.
            case 24: {
                com.opera.android.wallpaper.WallpaperLoader source = (com.opera.android.wallpaper.WallpaperLoader) target;
                com.opera.android.wallpaper.RoundedPreviewDrawable drawable = (com.opera.android.wallpaper.RoundedPreviewDrawable) value;

                Bitmap bitmap = source.bitmap;
                if (bitmap != drawable.bitmap) {
                    drawable.bitmap = bitmap;
                    drawable.shader = null;
                    drawable.paint.setShader(null);
                    drawable.invalidateSelf();
                    return;
                }
                return;
            }

            // Marks the loader finished and stores the result first, then copies and clears the
            // callback list before notifying. This way each queued callback runs once, and the
            // list can change during the loop without disturbing it.
            case 25: {
                com.opera.android.wallpaper.WallpaperLoader loader = (com.opera.android.wallpaper.WallpaperLoader) target;
                com.opera.android.wallpaper.Result result = (com.opera.android.wallpaper.Result) value;

                loader.finished = true;
                loader.result = result;

                List pendingCallbacks = loader.callbacks;
                ArrayList<Callback> snapshot = new ArrayList<>(pendingCallbacks);
                pendingCallbacks.clear();

                for (Callback callback : snapshot) {
                    callback.onResult2(loader.result);
                }
                return;
            }

            // Any type outside 0 to 25 lands here, and the value is told that the target holder
            // has detached.
            default: {
                ItemViewHolder2 holder = (ItemViewHolder2) target;
                ((FeedRecyclerView.ViewHolderRegistry.ViewHolderObserver) value).onDetached(holder);
                return;
            }
        }
    }
}

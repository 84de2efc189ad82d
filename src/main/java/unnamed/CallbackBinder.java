/*
 * Adapts a pair of objects to many unrelated callback interfaces. Each instance holds a target and
 * an argument. Whichever interface method is invoked casts those two to the types it expects and
 * forwards the event, for example queuing a task, caching page metadata, opening a settings screen
 * or starting a split-install monitor. The methods share no state beyond the two fields and do not
 * call each other, except that the Play Core task result feeds onSuccess. A binder only works
 * through the interface it was built for; any other method fails its casts.
 */
package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.vellatec.AppsFlyerLib;
import com.google.android.gms._ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.opera.android.FragmentRequest;
import com.opera.android.live_score.LiveScoreController;
import com.opera.android.media.MediaInfoStore;
import com.opera.android.media.MediaSource;
import com.opera.android.settings.EditCardSettingsFragment;
import com.opera.android.settings.LanguageSettingsFragment;
import com.opera.android.splitinstall.MonitorSplitInstallSession;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.wallpaper.BorderDecoration;
import com.opera.android.wallpaper.WallpaperGalleryBinder;
import com.opera.android.wallpaper.WallpaperAdapter;
import com.opera.android.wallpaper.WallpaperManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.common.internal.Preconditions;

public final class CallbackBinder implements ShakeDetector.ShakeListener, AdvertisingIdListener, DataCallback, AlertDialogRequest.ButtonListener, ResultListener, EditCardSettingsFragment.EditCardListener, TesterCallback, ResultCallback10, FieldIndexMap.IndexListener, Provider4, LanguageSettingsFragment.TranslateBehaviorListener, ErrorHandler, SuggestionListAdapter.CustomizeViewHolder.CustomizeListener, BorderDecoration.PositionPredicate, Supplier3 {
    /**
     * Primary object of the callback; its type depends on the method that will be called, such as
     * a TaskOwner for postEvent or a WebPageMetaCache for onResult(WebPageMeta).
     */
    public final Object target;
    /**
     * Second object paired with target and cast per method: a String name, a WallpaperManager, a
     * List to fill, an int[] of indices and so on; methods that dereference it throw
     * NullPointerException on null.
     */
    public final Object argument;

    public CallbackBinder(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void postEvent(Object value) {
        // The event value becomes the task's data and the bound argument its name; either cast
        // throws ClassCastException if the binder was built for another callback.
        String name = (String) this.argument;
        TaskOwner provider = (TaskOwner) this.target;
        String data = (String) value;
        // The getClass call only forces a NullPointerException if getInstance returns null;
        // enqueue itself is static.
        TaskQueue.getInstance().getClass();
        TaskQueue.enqueue(new QueuedTask(data, name, 0, 1, provider));
    }

    @Override
    public final boolean isPositionSelected(int position) {
        WallpaperGalleryBinder binder = (WallpaperGalleryBinder) this.target;
        WallpaperManager manager = (WallpaperManager) this.argument;
        binder.getClass();
        // True only when the item at position is a WallpaperAdapter.WallpaperItem and is not where
        // the current wallpaper sits: with the current wallpaper at 3, position 3 gives false, a
        // wallpaper item at 5 gives true, and a non-wallpaper item at 5 gives false.
        return !(binder.adapter.findPosition(manager.getCurrentWallpaperId()) == position || !(binder.adapter.getItem(position) instanceof WallpaperAdapter.WallpaperItem));
    }

    @Override
    public final void accept(Object obj, Object key) {
        MediaInfoStore store = (MediaInfoStore) this.target;
        List list = (List) this.argument;
        // The key is looked up as a player MediaItem; a key with no source adds nothing to the
        // list.
        MediaSource source = store.getSource((com.google.android.exoplayer2.MediaItem) key);
        if (source != null) {
            // A found source adds exactly one entry. When seekPosition is Integer.MIN_VALUE it is
            // a MediaInfo2 of track index, URI string (null without a URI), download total bytes
            // (0 without a download) and title; otherwise the entry is null.
            list.add(source.seekPosition == Integer.MIN_VALUE
                    ? new MediaSource.MediaInfo2(source.trackIndex, source.uri != null ? source.uri.toString() : null, source.download != null ? source.download.totalBytes : 0L, source.title)
                    : null);
        }
    }

    @Override
    public final void onResult(WebPageMeta meta) {
        WebPageMetaCache cache = (WebPageMetaCache) this.target;
        WebPageMetaCache.PendingUpload upload = (WebPageMetaCache.PendingUpload) this.argument;
        // The request for upload.url is over, so the loading flag is cleared whether or not
        // metadata came back.
        cache.loading = false;
        String url = upload.url;
        // Only non-null metadata is stored: after ensureLoaded on the store, any old entry for the
        // URL is removed and replaced, then the map is saved.
        if (meta != null) {
            cache.store.ensureLoaded();
            cache.metaData.remove(url);
            cache.metaData.put(url, meta);
            cache.saveMetaData();
        }
        // Iterates over a copy because matching entries are removed from pendingUploads inside the
        // loop, which would break iteration of the live list.
        for (WebPageMetaCache.PendingUpload pending : new ArrayList<WebPageMetaCache.PendingUpload>(cache.pendingUploads)) {
            if (!url.equals(pending.url)) {
                continue;
            }
            // Every pending entry for this URL is dropped. Only entries not yet marked uploaded
            // get meta, possibly null, passed to their callback.
            if (!pending.uploaded) {
                pending.data.onResult(meta);
            }
            cache.pendingUploads.remove(pending);
        }
        // Moves on to the next queued upload once all entries for this URL are settled.
        cache.uploadNext();
    }

    @Override
    public final void onResult(ToggleState2 state) {
        LiveScoreController controller = (LiveScoreController) this.target;
        ResultCallback10 callback = (ResultCallback10) this.argument;
        controller.getClass();
        // The caller's callback gets the state before analytics is logged. Ordinal 0 logs
        // DISABLED, 1 logs ENABLED, and any other ordinal logs nothing.
        callback.onResult(state);
        int ordinal = state.ordinal();
        if (ordinal == 0) {
            controller.analytics.forward(ActionType.DISABLED);
        } else if (ordinal == 1) {
            controller.analytics.forward(ActionType.ENABLED);
        }
    }

    public final void showMenu() {
        SuggestionListAdapter adapter = (SuggestionListAdapter) this.target;
        View view = (View) this.argument;
        adapter.getClass();
        // Opens the search settings screen through a FragmentRequest shown on the clicked view's
        // context; the adapter and its footer are only null-checked.
        Context context = view.getContext();
        adapter.footer.getClass();
        new FragmentRequest(new FragmentRequest.FragmentTarget(null, SearchSettingsFragment.class), null, 1, 4099, null, true, Arrays.asList(new FragmentRequest.Option[0]), true).showOn(context);
    }


    public final void onAdInfo(AdvertisingIdClient.Info info) {
        Activity activity = (Activity) this.target;
        Context context = (Context) this.argument;
        String id = info.getId();
        // The advertising ID is passed on only when limit-ad-tracking is off and the ID is
        // non-empty; tracking starts with activity and context in every case.
        if (!info.isLimitAdTrackingEnabled()) {
            if (!TextUtils.isEmpty(id)) {
                AppsFlyerLib.getInstance().setOaidData(id);
            }
        }
        AppsflyerGlobals.startTracking(activity, context);
    }


    public final void initAttribution() {
        TaskConfig config = (TaskConfig) this.target;
        String apiKey = (String) this.argument;
        // Each stage sits behind a Logger3.isCrashing check and a catch that hands any Throwable
        // to handleThrowable, so no exception leaves this method.
        if (!Logger3.isCrashing(AppIndexing.class)) {
            try {
                // A null config counts as retry disabled.
                boolean retryEnabled = config != null && config.retryOnFailure;
                AppContext appContext = AppContext.INSTANCE;
                PlatformChecks platformChecks = PlatformChecks.INSTANCE;
                boolean checksEnabled = false;
                if (!Logger3.isCrashing(PlatformChecks.class)) {
                    try {
                        platformChecks.refresh();
                        checksEnabled = PlatformChecks.FLAG.isEnabled();
                    } catch (Throwable t) {
                        // A throw during refresh leaves checksEnabled false, which skips the task
                        // below.
                        Logger3.handleThrowable(PlatformChecks.class, t);
                    }
                }
                // The RunnableTask with the API key is considered only when retryOnFailure is set
                // and the PlatformChecks flag read after refresh is enabled.
                if (retryEnabled && checksEnabled) {
                    AppIndexing appIndexing = AppIndexing.INSTANCE;
                    appIndexing.getClass();
                    if (!Logger3.isCrashing(appIndexing)) {
                        try {
                            // Once the static initialized flag is set, later calls no longer queue
                            // the task.
                            if (!AppIndexing.initialized) {
                                AppIndexing.initialized = true;
                                AppContext.getExecutor().execute(new RunnableTask(apiKey, 1));
                            }
                        } catch (Throwable t) {
                            Logger3.handleThrowable(appIndexing, t);
                        }
                    }
                }
            } catch (Throwable t) {
                Logger3.handleThrowable(AppIndexing.class, t);
            }
        }
    }


    @Override
    public final Object get() {
        Intent intent = (Intent) this.target;
        ((IntentResolver) this.argument).getClass();
        // Resolution is done by the static IntentResolver.resolve on the bound intent; the
        // resolver argument is only null-checked.
        return IntentResolver.resolve(intent);
    }


    @Override
    public final void onBehaviorSelected(int behavior) {
        com.opera.android.settings.LanguageSettingsFragment fragment = (com.opera.android.settings.LanguageSettingsFragment) this.target;
        LanguageEntryInfo info = (LanguageEntryInfo) this.argument;
        // The picked rule (0 always, 1 never translate) replaces the language's earlier one; the
        // page's list follows the repository's rules.
        fragment.languageRepository.setLanguageRule(info.language, behavior);
    }

    @Override
    public final void onClicked() {
        ClickTarget target = (ClickTarget) this.target;
        Context context = (Context) this.argument;
        target.getClass();
        // AppTask and TaskRunnable are both built around the same target with code 8 and paired in
        // a TaskCallback2, which is shown on the context as a fragment with id 0.
        AppTask appTask = new AppTask(target, 8, context);
        TaskCallback2 callback = new TaskCallback2(new TaskRunnable(target, 8), appTask);
        FragmentRequest.forFragmentWithId(callback, 0).showOn(context);
    }
    // The player library's listener event (ListenerSet.ListenerEvent.invoke) went with the library: no maker in the app.

    @Override
    public final void onEditCard(EditCardSettingsFragment fragment) {
        AutofillActionsImpl actions = (AutofillActionsImpl) this.target;
        Function1 callback = (Function1) this.argument;

        // The Function1 is wrapped and installed as the fragment's address callback before the
        // fragment is shown, so it is already in place when the screen can use it.
        fragment.addressCallback = new FunctionCallbackAdapter(callback);

        // The fragment is shown on the autofill actions' own context, not one supplied by the
        // caller.
        FragmentRequest request = FragmentRequest.forFragmentWithId(fragment, 4099);
        request.showOn(actions.context);
    }

    @Override
    public final void onSuccess(Object value) {
        DelayedLaunchFragment fragment = (DelayedLaunchFragment) this.target;
        SplitInstallManager manager = (SplitInstallManager) this.argument;
        // The task result must be an Integer; any other value throws ClassCastException.
        Integer moduleId = (Integer) value;

        int initialState = DelayedLaunchFragment.INITIAL_STATE;
        Context context = fragment.requireContext();
        int installRequestCode = fragment.installRequestCode;
        UiTaskRunner uiTaskRunner = new UiTaskRunner(fragment, 2);
        SwitchCallback5 switchCallback = new SwitchCallback5(fragment, 15);
        // Starts monitoring the split install for that id, passing the fragment's request code, UI
        // runner, switch callback and an intent-sender launcher. The returned session is kept on
        // the fragment.
        MonitorSplitInstallSession session = MonitorSplitInstallSession.start(
                context,
                manager,
                moduleId,
                new CallbackAdapter7(fragment, 22)::startIntentSender,
                fragment,
                installRequestCode,
                uiTaskRunner,
                switchCallback
        );
        fragment.splitInstallSession = session;
    }

    @Override
    public final BasePendingResult fetchValues(CastSession session) {
        FieldIndexMap indexMap = (FieldIndexMap) this.target;
        int[] indices = (int[]) this.argument;

        indexMap.getClass();

        int inputLength = indices.length;
        int[] resolved = new int[inputLength];
        int validCount = 0;

        int i = 0;
        while (i < indices.length) {
            int index = indices[i];
            // Indices at or past the table's end are skipped, and the rest are mapped through the
            // table in order: table {5,7,9} with indices {2,4,0} gives resolved {9,5,0} and
            // validCount 2.
            if (index < indexMap.table.length) {
                resolved[validCount++] = indexMap.table[index];
            }
            i++;
        }

        if (validCount == 0) {
            // No usable index yields null rather than a pending result.
            return null;
        }

        BasePendingResult result;
        // One value goes out as a SingleResult keyed by it; the example above, with two values,
        // takes the MultiResult branch.
        if (validCount == 1) {
            int key = resolved[0];
            session.getClass();
            // checkMainThread throws when not on the main thread, before the connection is even
            // looked at.
            Preconditions.checkMainThread("Must be called from the main thread.");

            // A disconnected session gets a failed result instead of having the request queued.
            if (!session.isConnected()) {
                result = CastSession.createFailedResult();
            } else {
                SingleResult singleResult = new SingleResult(session, key);
                CastSession.enqueue(singleResult);
                result = singleResult;
            }
        } else {
            if (validCount < inputLength) {
                // The buffer was sized for every input index, so it is trimmed to validCount when
                // some were skipped: {9,5,0} becomes {9,5}.
                resolved = Arrays.copyOf(resolved, validCount);
            }
            session.getClass();
            Preconditions.checkMainThread("Must be called from the main thread.");

            if (!session.isConnected()) {
                result = CastSession.createFailedResult();
            } else {
                // The request is queued on the session, and the same object is returned as the
                // pending result the caller waits on.
                MultiResult multiResult = new MultiResult(session, resolved);
                CastSession.enqueue(multiResult);
                result = multiResult;
            }
        }

        return result;
    }


    /** A finished Play Core task: a successful one hands its result on to onSuccess. */
    @Override
    public final void onResult(com.google.android.play.core.tasks.Task task) {
        // Failed or cancelled tasks are dropped without any call or report.
        if (task.isSuccessful()) {
            onSuccess(task.getResult());
        }
    }
}

/*
 * One class implements many single-method callback interfaces, so one instance can serve wherever
 * any of them is expected. Most methods are stateless adapters that cast their argument and then
 * build or call one object, such as a request task, an ad candidate, a view item, a
 * text-suggestion host or a decoded track choice. onCompleted sets one of three feature switches,
 * two of them behind a CrashShield guard. onResult either queues a script download when a newer
 * modification time arrives, or runs a pending action.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlefen.Leanplum;
import com.evlefen.internal.ApiConfigLoader;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.opera.android.custom_views.LineHeaderTextView;
import com.opera.android.nightmode.NightModeOnboarding;
import com.opera.api.Callback;

import java.util.Date;
import java.util.List;

import org.chromium.content.browser.input.TextSuggestionHost;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;

/**
 * One class serves many callback interfaces. callbackId selects the behaviour of onCompleted
 * and onResult, and the other methods ignore it.
 */
public final class MiscCallbacks implements AsyncValues.Receiver, BundleState.Creator, ListenerSet.Notifier,
        com.google.android.exoplayer2.drm.DrmSessionManager.b, ApiConfigLoader.KeyListener, ResultFactory, FeatureManager.Callback,
        com.opera.android.theme.ThemeManager.Listener, BindingAdapter.Binder, ViewFactory, ListenerSet.Dispatcher,
        PlayerCore.ListenerEvent, RequestFactory, NightModeOnboarding.Listener,
        com.opera.android.ui.UiRequests.Cancellable, CandidateStore.Mapper, WebViewCallback,
        com.opera.android.wallet.ens.EnsResolver.Listener, com.opera.android.wallet.ens.EnsLookup.Callback,
        TaskFactory.Builder, WebContentsImpl.UserDataFactory {
    /**
     * Fixed at construction; the switches in onCompleted and onResult read it on every call.
     */
    public final int callbackId;

    public MiscCallbacks(int callbackId) {
        this.callbackId = callbackId;
    }

    @Override
    public final HttpRequestTask createRequest(RequestSpec spec, HttpClient client) {
        int priority = RequestDefaults.PRIORITY;
        // Wraps the spec and the client in a new HttpRequestTask.
        return new HttpRequestTask(spec, client);
    }

    @Override
    public final AdCandidate toCandidate(Object obj, int position, double weight) {
        // obj is cast to AdItem, so any other type throws ClassCastException. The numeric id is
        // passed as its decimal string, and the label appears twice in the argument list.
        AdItem item = (AdItem) obj;
        String label;
        return new AdCandidate(-1, -1, -1, Long.toString(item.id), item.source, label = item.label, item.detail, 3, 3, position, weight, item.extras, null, label);
    }

    @Override
    public final void resumeWebView(Object obj) {
        ((WebView) obj).onResume();
    }

    @Override
    public final void onCompleted(boolean enabled) {
        switch (this.callbackId) {
            // Callback 0: true sets AppEventsTracker.enabled, while false only reads INSTANCE and
            // leaves the flag unchanged.
            case 0:
                if (enabled) {
                    AppEventsTracker.enabled = true;
                } else {
                    AppEventsTracker tracker = AppEventsTracker.INSTANCE;
                }
                return;
            // Callback 1: only true has any effect, turning FeatureRunner on and starting it
            // unless CrashShield has blocked that class.
            case 1:
                if (enabled) {
                    FeatureRunner runner = FeatureRunner.INSTANCE;
                    // Any Throwable from setting the flag or starting the runner goes to
                    // CrashShield.report and does not propagate.
                    if (!CrashShield.isBlocked(FeatureRunner.class)) {
                        try {
                            FeatureRunner.enabled = true;
                            FeatureRunner.INSTANCE.start();
                        } catch (Throwable th) {
                            CrashShield.report(FeatureRunner.class, th);
                        }
                    }
                }
                return;
            // Every other id, including negative ones, copies the value into
            // FeatureFlagHolder.enabled under the same CrashShield guard.
            default:
                FeatureManager manager = FeatureManager.INSTANCE;
                if (enabled) {
                    FeatureFlagHolder holder = FeatureFlagHolder.INSTANCE;
                    if (!CrashShield.isBlocked(FeatureFlagHolder.class)) {
                        try {
                            FeatureFlagHolder.enabled.set(true);
                        } catch (Throwable th) {
                            CrashShield.report(FeatureFlagHolder.class, th);
                        }
                    }
                } else {
                    FeatureFlagHolder holder = FeatureFlagHolder.INSTANCE;
                    if (!CrashShield.isBlocked(FeatureFlagHolder.class)) {
                        try {
                            FeatureFlagHolder.enabled.set(false);
                        } catch (Throwable th) {
                            CrashShield.report(FeatureFlagHolder.class, th);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.callbackId) {
            // Callback 8: obj must be a Long, and it is compared as epoch milliseconds with the
            // time stored in the ad_config preferences.
            case 8:
                Long lastModified = (Long) obj;
                AdLog log = OmidConfig.log;
                List<String> domains = AdDomains.domains;
                long storedModified = ((AdPreferences.Holder) null).instance.context.getSharedPreferences("ad_config", 0)
                        .getLong("OmIdJsLibLastModified", 0L);
                // A download is queued only when a stored time exists and is older than the new
                // one. For example, stored 1000 and received 2000 gives compareTo < 0, so the
                // download is queued. A stored 0 counts as no time, so nothing happens, and equal
                // times also skip the download.
                if (storedModified != 0L && new Date(storedModified).compareTo(new Date(lastModified.longValue())) < 0) {
                    DownloadManager manager = DownloadManager.get();
                    OmidScriptHandler handler = new OmidScriptHandler();
                    manager.getClass();
                    DownloadManager.enqueue(new DownloadTask("https://cdn.example/om/omjs/Service/omsdk-v1.js", handler, 1, 4));
                }
                return;
            // Any other id treats obj as a PendingAction.Handler and runs it.
            default:
                ((PendingAction.Handler) obj).handle();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // obj must be a View, and it is wrapped in a new ViewItem.
        return new ViewItem((View) obj);
    }

    @Override
    public final CallbackTask createTask(Callback callback) {
        WorkerPool pool = com.opera.android.utilities.Workers.DEFAULT;
        return new CallbackTask(callback);
    }

    /**
     * Tells a player listener that its tracks changed to the empty track groups and the empty
     * selections.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlayerEvents.Listener) obj).onTracksChanged(TrackGroupList.EMPTY, PlayerCore.EMPTY_SELECTIONS);
    }

    @Override
    public final Object create(WebContents webContents) {
        return new TextSuggestionHost(webContents);
    }

    @Override
    public final BundleState fromBundle(Bundle bundle) {
        int[] indices;
        TrackChoice defaultChoice = TrackChoice.DEFAULT;
        ItemCreator primaryCreator = TrackChoice.FACTORY.primaryCreator;
        // The two lists are decoded from bundle keys 0 and 1, using the primary creator and the
        // secondary creator.
        ImmutableSequence first = TrackChoice.decodeList(primaryCreator, BundleUtils.getBundleList(bundle, TrackChoice.keyFor(0)));
        ImmutableSequence second = TrackChoice.decodeList(((TrackChoice.Factory) null).secondaryCreator, BundleUtils.getBundleList(bundle, TrackChoice.keyFor(1)));
        // Key 2 holds the index order. When it is absent, the order defaults to identity over the
        // first list, so a first list of 3 items gives {0, 1, 2}.
        int[] intArray = bundle.getIntArray(TrackChoice.keyFor(2));
        if (intArray != null) {
            indices = intArray;
        } else {
            int size = first.size;
            indices = new int[size];
            for (int i = 0; i < size; i++) {
                indices[i] = i;
            }
        }
        return new TrackChoice.Decoded(first, second, indices);
    }

    @Override
    public final void onDialogResult(com.opera.android.ui.UiDialogManager.Dialog.Result result) {
        int mode = com.opera.android.BrowserActivity.DEFAULT_MODE;
    }

    @Override
    public final void bindHeader(Object obj, RecyclerView.ViewHolder holder) {
        // The holder must be a WallpaperSections HeaderHolder, and the title is formatted by
        // TextFormats before it is set.
        com.opera.android.wallpaper.WallpaperSections.Header header = (com.opera.android.wallpaper.WallpaperSections.Header) obj;
        ((LineHeaderTextView) ((com.opera.android.wallpaper.WallpaperSections.HeaderHolder) holder).binding.titleView).setText(TextFormats.format(header.title));
    }

    @Override
    public final void bind(Object obj, ValueHolder holder) {
        BoundItem item = (BoundItem) obj;
    }

    @Override
    public final void cancel() {
        SyncState state = com.opera.android.touch.SyncManager.state;
    }

    @Override
    public final void onKeysLoaded(String appId, String accessKey) {
        // Passes both loaded values straight to the SDK's setAppIdForDevelopmentMode.
        Leanplum.setAppIdForDevelopmentMode(appId, accessKey);
    }

    @Override
    public final BasePendingResult execute(ApiClientWrapper client) {
        TrackSelectionList selections = PlayerCore.EMPTY_SELECTIONS;
        // The main-thread check runs before the client is looked at.
        ThreadChecks.checkMainThread("Must be called from the main thread.");
        BasePendingResult result;
        // A disconnected client yields an already-failed result. Otherwise a PendingCall is queued
        // through ApiClientWrapper and returned as the result to wait on.
        if (!client.isConnected()) {
            result = ApiClientWrapper.failedResult();
        } else {
            PendingCall call = new PendingCall(client);
            ApiClientWrapper.enqueue(call);
            result = call;
        }
        return result;
    }

    @Override
    public final void release() {
    }
}

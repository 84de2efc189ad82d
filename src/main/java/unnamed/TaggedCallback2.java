/*
 * Routes many callback interfaces to one object that holds a single target and an int kind. Each
 * interface method casts target to the type it needs and acts on it. Some methods serve more than
 * one target, and for those, kind picks the branch. Among its tasks are building a spinner
 * drawable for a RecyclerView, fetching popular events over HTTP and turning them into an item
 * snapshot, handling dialog and selection results, and filtering suggested sites. Apart from the
 * two final fields there is no state, so each method works only if the caller paired a target of
 * the right type with the matching kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.LongSparseArray;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.vellatec.R;
import com.google.common.collect.ImmutableList;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserActivity.OfflineCheck;
import com.opera.android.BrowserActivity.Starter;
import com.opera.android.BrowserActivity2;
import com.opera.android.FocusRegistry;
import com.opera.android.FocusStack;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.Tab;
import com.opera.android.browser.UrlMangler;
import com.opera.android.browser.dialog.CaptureDevicesDialog;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.SideMarginContainer;
import com.opera.android.firebase.TokenSync;
import com.opera.android.media.MediaInfoStore;
import com.opera.android.media.MediaSession2;
import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.UiRequestCoordinator.UiRequest;
import com.opera.android.vpn.VpnProStateController;
import com.opera.android.wallpaper.BorderDecoration;
import com.opera.android.requests.RequestManager;

import java.io.IOException;
import java.util.Collections;

import org.json.JSONException;
import com.google.common.collect.UnmodifiableListIterator;

/**
 * Shared callback for several unrelated targets; {@code kind} selects the behaviour
 * of methods that are used by more than one of them.
 */
public final class TaggedCallback2 implements ListenerSet.ListenerEvent, TimedTask.Callback2, AsyncFunction, Runnable, PendingAction.Callback, TranslationSheetView.TranslationHost, ValueFunction, Task2, StartableTask, Cancellable, MediaInfoStore.ReadyListener, AlertDialogRequest.ButtonListener, AutofillManager.AutofillCallback, SideMarginContainer.MarginChangeListener, ErrorListener, Filter2, ClickAction2, Provider4, AlertDialogRequest.OnFinishedListener, BorderDecoration.DrawableProvider, Supplier3, Mapper {
    /**
     * Chooses the branch in apply, compute, onCategorySelected, invoke and run. Any value other
     * than the explicit case label falls to the default branch.
     */
    public final int kind;

    /**
     * Each method casts this to its own expected type, so a target of the wrong type fails with
     * ClassCastException when that method is called.
     */
    public final Object target;

    public TaggedCallback2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable;
        // Builds an accent-coloured progress spinner, layers it over a tinted circle background,
        // and wraps the result in an RtlGravityDrawable.
        RecyclerView recyclerView = (RecyclerView) this.target;
        final Context context = recyclerView.getContext();
        androidx.swiperefreshlayout.widget.CircularProgressDrawable gradientBuilder =
                new androidx.swiperefreshlayout.widget.CircularProgressDrawable(context);
        gradientBuilder.setStyle(1);
        int[] colors = {ThemeAttributes2.resolveColorWithDefault(context, R.attr.colorAccent)};
        // The one accent colour, from colour index 0.
        gradientBuilder.setColorSchemeColors(colors);
        // Redraws once the style and colour scheme have both been applied.
        gradientBuilder.invalidateSelf();
        Drawable wrap = AnimatableWrapperDrawable.wrap(gradientBuilder);
        Drawable drawableRes = DrawableUtils2.getDrawableRes(context, com.browser.operb.R.drawable.circle_40);
        DrawableUtils.tintDrawable(drawableRes, ThemeAttributes2.resolveColorWithDefault(context, com.browser.operb.R.attr.wallpaperPreviewSelectedCircleColor));
        drawable = new RtlGravityDrawable(DrawableUtils.combineLayers(drawableRes, wrap), 17, false);
        // The decorator instance is not kept, so only what its constructor does with recyclerView
        // takes effect.
        new RecyclerViewDecorator(recyclerView, drawable);
        return drawable;
    }

    @Override
    public void onEntryChanged(Object entry) {
        final DomainFilter filter = (DomainFilter) this.target;
        final CachedEndpoint cachedEndpoint = (CachedEndpoint) entry;
        // The endpoint's single domain is wrapped in a list because the host check takes a
        // collection of domains.
        if (ArrayUtils.isHostInDomains(filter.host, Collections.singletonList(cachedEndpoint.domain))) {
            // On a match, a kind-5 ListenerRunnable for this endpoint is run over every entry of
            // the shared endpoint cache.
            ViewFinder.forEach(AdConfig.endpointCache.entrySet(), new ListenerRunnable(cachedEndpoint, 5));
        }
    }

    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 returns the incoming Result unchanged. The getClass call only forces a null check
        // on the holder. Any other kind treats the argument as an index into the holder's
        // endpoints.
        switch (i) {
            case 0:
                ResultHolder resultHolder = (ResultHolder) obj2;
                Result result = (Result) obj;
                resultHolder.getClass();
                return result;
            default:
                EndpointHolder endpointHolder = (EndpointHolder) obj2;
                Integer index = (Integer) obj;
                return endpointHolder.endpoints.get(index.intValue());
        }
    }

    @Override
    public void onMarginChanged(boolean hasMargin) {
        ((FadingScrollView) this.target).edgeFader.setActive(hasMargin);
    }

    @Override
    public void cancel() {
        ((RequestManager.Request) this.target).callback = null;
    }

    @Override
    public Object compute(Object obj) {
        int i = this.kind;
        ItemStateController.Snapshot snapshot = null;
        Object obj2 = this.target;
        // Kind 0 fetches popular events synchronously on the calling thread. It returns a
        // Snapshot, or null when the call, the HTTP status or the JSON parse fails. Any other kind
        // forwards an Integer and FlowMessage pair to the messenger and returns null.
        switch (i) {
            case 0:
                final ItemStateController itemStateController = (ItemStateController) obj2;
                // The stored key supplies the preferred language in name and an optional country
                // in namespace.
                LowerCaseKey lowerCaseKey = itemStateController.stateStore.get();
                final TournamentEventsParser tournamentEventsParser = itemStateController.settingsRepo;
                tournamentEventsParser.getClass();
                HttpRequest.Builder builder = new HttpRequest.Builder();
                // Appends the path segments q/popular_events to the configured primary URI.
                // Language and country then follow as query parameters.
                okhttp3.HttpUrl.Builder urlBuilder = okhttp3.HttpUrl.get(tournamentEventsParser.events.get().primaryUri.toString()).newBuilder().addPathSegments("q/popular_events");
                urlBuilder.addQueryParameter("user_preferred_language", lowerCaseKey.name);
                String country = lowerCaseKey.namespace;
                // When namespace is null, the country parameter is left out entirely.
                if (country != null) {
                    urlBuilder.addQueryParameter("user_preferred_country", country);
                }
                builder.url = urlBuilder.build();
                final HttpRequest request = builder.build();
                SourcePairHolder popularEvents;
                try {
                    // execute blocks until the server answers, so this branch must not run on the
                    // main thread.
                    final Article response = tournamentEventsParser.tournaments.get().newCall(request).execute();
                    try {
                        // A non-success status gives null without an exception, the same as a
                        // parse failure.
                        if (response.isSuccessful()) {
                            popularEvents = TournamentEventsParser.parse(new JsonObjectWrapper(response.body.string()));
                        } else {
                            popularEvents = null;
                        }
                    } catch (Throwable error) {
                        // Closes the response on the failure path and rethrows. A close error is
                        // attached as suppressed, so the original error is the one that surfaces.
                        try {
                            response.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    response.close();
                } catch (JSONException | IOException unused) {
                    popularEvents = null;
                }
                if (popularEvents != null) {
                    // Posts the raw parsed result to the main thread as a kind-13 callback. This
                    // happens before any snapshot is built, even when there are no events.
                    itemStateController.scheduler.postOnMain(new PairedTaggedCallback(itemStateController, 13, popularEvents)).buildAndRun(null);
                    if (!popularEvents.first.build().isEmpty()) {
                        // Maps label ids to their names so events can be matched to them.
                        LongSparseArray labelNamesById = new LongSparseArray<>();
                        ImmutableList labels = popularEvents.second.build();
                        int eventIndex = 0;
                        // Builds an id-to-name map from the labels. If two labels share an id, the
                        // later one replaces the earlier.
                        UnmodifiableListIterator listCursor = labels.listIterator(0);
                        while (listCursor.hasNext()) {
                            EventData.Label label = (EventData.Label) listCursor.next();
                            labelNamesById.put(label.id, label.name);
                        }
                        ImmutableList.Builder items = new ImmutableList.Builder<>();
                        ImmutableList.Builder sourceData = new ImmutableList.Builder<>();
                        // Events with no matching label are dropped, but eventIndex still
                        // advances, so each kept item carries its original position. Example:
                        // events with ids 1, 7 and 2 and labels for 1 and 2 give items at
                        // positions 0 and 2.
                        while (true) {
                            ImmutableList.Builder events = popularEvents.first;
                            if (eventIndex >= events.build().size()) {
                                return new ItemStateController.Snapshot(items.build(), sourceData.build());
                            }
                            ItemFeed.VersionedItemData versionedItemData = (ItemFeed.VersionedItemData) events.build().get(eventIndex);
                            String labelName = (String) labelNamesById.get(versionedItemData.id);
                            if (labelName != null) {
                                items.add(ItemStateController.toItemModel(versionedItemData, labelName, eventIndex));
                                sourceData.add(versionedItemData);
                            }
                            eventIndex++;
                        }
                    }
                    ImmutableList empty;
                    // An empty event list gives a snapshot of two empty lists rather than null, so
                    // callers can tell "no events" apart from "fetch failed".
                    snapshot = new ItemStateController.Snapshot(empty = ImmutableList.of(), empty);
                }
                return snapshot;
            default:
                com.opera.android.touch.FlowMessenger flowMessenger = (com.opera.android.touch.FlowMessenger) obj2;
                Pair pair = (Pair) obj;
                flowMessenger.getClass();
                // A null pair is ignored, and nothing is sent.
                if (pair != null) {
                    flowMessenger.notifyNew((Integer) pair.first, Collections.singletonList((FlowMessage) pair.second));
                }
                return null;
        }
    }

    @Override
    public void onError(Exception exc) {
        DelayedLaunchFragment delayedLaunchFragment = (DelayedLaunchFragment) this.target;
        int i = DelayedLaunchFragment.INITIAL_STATE;
        // Any load error cancels the delayed launch through the fragment's listener. The exception
        // itself is not inspected.
        delayedLaunchFragment.getListener().onLaunchCancelled();
    }

    @Override
    public void onCategorySelected(int position) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            // Kind 9 stores the id of the microphone at the chosen position. Other kinds map the
            // position to a report category.
            case 9:
                CaptureDevicesDialog captureDevicesDialog = (CaptureDevicesDialog) obj;
                captureDevicesDialog.selectedMicrophone = captureDevicesDialog.microphoneDevices.get(position).id;
                return;
            default:
                ReportDialog reportDialog = (ReportDialog) obj;
                reportDialog.getClass();
                // Positions 0 to 5 map in order to CRASHES, UI, SLOW, FEATURES, COMPATIBILITY and
                // OTHER. Any other position, such as 7 or -1, also gives OTHER.
                if (position == 0) {
                    reportDialog.category = ErrorCategory.CRASHES;
                    return;
                } else if (position == 1) {
                    reportDialog.category = ErrorCategory.UI;
                    return;
                } else if (position == 2) {
                    reportDialog.category = ErrorCategory.SLOW;
                    return;
                } else if (position == 3) {
                    reportDialog.category = ErrorCategory.FEATURES;
                    return;
                } else if (position == 4) {
                    reportDialog.category = ErrorCategory.COMPATIBILITY;
                    return;
                } else if (position == 5) {
                    reportDialog.category = ErrorCategory.OTHER;
                    return;
                } else {
                    reportDialog.category = ErrorCategory.OTHER;
                    return;
                }
        }
    }

    @Override
    public Object get() {
        // Reads flags from the target Intent through IntentUtils with a fixed argument of 64.
        return IntentUtils.extractFlags((Intent) this.target, 64);
    }

    @Override
    public void onClicked() {
        BrowserActivity2 browserActivity2 = (BrowserActivity2) this.target;
        // Asks the activity to make sure storage permission is held before a page is saved
        // offline.
        OfflinePageSaver.ensureStoragePermission(browserActivity2, true);
    }

    @Override
    public void invoke(Object obj) {
        // Kind 0 passes the player's current media metadata to the listener given as the argument.
        // Any other kind only null-checks the StateMarker.
        switch (this.kind) {
            case 0:
                com.google.android.exoplayer2.Player mediaSessionHolder = (com.google.android.exoplayer2.Player) this.target;
                ((com.google.android.exoplayer2.Player.Listener) obj).onMediaMetadataChanged(mediaSessionHolder.getMediaMetadata());
                return;
            default:
                ((StateMarker) obj).getClass();
                return;
        }
    }

    @Override
    public void onDialogFinished(AlertDialogRequest alertDialogRequest, UiRequest.DismissReason dismissReason) {
        VpnProStateController vpnProStateController = (VpnProStateController) this.target;
        // Results from a dialog that is no longer the current one are ignored.
        if (alertDialogRequest == vpnProStateController.dialog) {
            vpnProStateController.dialog = null;
            // Only a dismissal by the user clears the expected state. Other dismiss reasons just
            // drop the dialog reference.
            if (dismissReason == UiRequest.DismissReason.USER_INTERACTION) {
                vpnProStateController.setExpected(false);
            }
        }
    }

    @Override
    public void onMediaReady() {
        MediaSession2 mediaSession = (MediaSession2) this.target;
        // Activates the media session as soon as its media info is ready.
        mediaSession.activate();
    }

    @Override
    public Object getValue(kotlin.coroutines.Continuation continuation) {
        // Returns the stored alpha directly, without suspending or using the continuation.
        return ((VpnIconTinter) this.target).disabledAlpha;
    }

    @Override
    public void onTextChanged(UiRequest uiRequest, String text) {
        ResultProvider.Listener listener = (ResultProvider.Listener) this.target;
        // A non-null text reports result code 0 and a null text reports 3. The target must also
        // implement SuggestionSource.Callback, or the cast fails.
        Integer resultCode = text != null ? 0 : 3;
        ((SuggestionSource.Callback) listener).onResult(resultCode);
    }

    @Override
    public void onAdded(String guid) {
        AddCreditCardFragment addCreditCardFragment = (AddCreditCardFragment) this.target;
        int i = AddCreditCardFragment.DEFAULT_FLAGS3;
        // The new guid goes to the optional address callback. The settings store is then updated
        // with VALUE_1 whether or not that callback exists.
        AddressCallback addressCallback = addCreditCardFragment.addressCallback;
        if (addressCallback != null) {
            addressCallback.onAdded(guid);
        }
        addCreditCardFragment.settingsStore.update(OrdinalFlag.VALUE_1);
    }

    @Override
    public void onSuccess(Object result) {
        TokenSync.SyncRunnable syncRunnable = (TokenSync.SyncRunnable) this.target;
        String token = (String) result;
        syncRunnable.getClass();
        // Wraps the fetched token in a SyncResult tagged 1 and hands it back to the sync runnable.
        syncRunnable.onResult(new TokenSync.SyncResult(1, token));
    }

    @Override
    public void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kind 5 shows the offline prompt only when the active tab exists, is not private,
            // shows an error page and is not closed. The tab must also not be in reader mode or
            // loading, and its URL must not already be an offline one.
            case 5:
                BrowserActivity browserActivity = ((OfflineCheck) obj).activity;
                Tab tab = browserActivity.tabs.activeTab;
                if (tab != null && !tab.isPrivate() && tab.isShowingErrorPage() && !tab.isClosed2()) {
                    boolean isReaderModeOrLoading = BrowserUtils.isReaderModeUrl(tab.getUrl()) || tab.isLoading();
                    if (isReaderModeOrLoading || UrlMangler.isOffline(tab.getUrl())) {
                        return;
                    }
                    BrowserActivity.showOfflinePrompt(browserActivity);
                    return;
                }
                return;
            default:
                // Other kinds forward a back press to the current focus listener, if there is one.
                FocusStack focusStack = (FocusStack) obj;
                FocusRegistry.FocusListener focusListener = focusStack.currentListener;
                if (focusListener != null) {
                    focusListener.onBackPressed2();
                    return;
                }
                return;
        }
    }

    @Override
    public void start() {
        ((Starter) this.target).activity.updateState(true);
    }

    @Override
    public boolean test(Object item) {
        SuggestedSitesManager suggestedSitesManager = (SuggestedSitesManager) this.target;
        FavoriteRecord suggestedSite = (FavoriteRecord) item;
        suggestedSitesManager.getClass();
        String url = suggestedSite.url;
        // Keeps a site only when it is not blocked, not already suggested and not already added.
        if (suggestedSitesManager.isBlocked(url) || suggestedSitesManager.isSuggested(url)) {
            return false;
        }
        return !suggestedSitesManager.isAdded(url);
    }
}

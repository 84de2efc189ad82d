/*
 * Turns incoming intents and typed queries into deferred Action objects that the caller runs
 * later. resolveIntentAction and resolveSearchAction each pull a URL or query out of the intent
 * and reject what they cannot open. They then give resolveUrlAction first claim on special,
 * callback, protocol and share URLs. Anything it leaves unclaimed becomes a BrowserNavigator
 * request wrapped in a ValueAction, which posts it on the EventBus when executed. The nested
 * Action classes only store an activity or context in their constructors and do their work in
 * execute(), and a null result from a resolve method means the input opens nothing.
 */
package com.opera.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.defaultbrowser.DefaultBrowserHelper;
import com.opera.android.defaultbrowser.DefaultBrowserPrompt;
import com.opera.android.downloads.DownloadUtils;
import com.opera.android.flow.MyFlowFragment;
import com.opera.android.media.MediaSession2;
import com.opera.android.media.MediaPlayerFragment;
import com.opera.android.media.MediaPlayerFullscreenFragment;
import com.opera.android.shakewin.ShakeWinStatus;
import com.opera.android.ui.UiRequestCoordinator;

import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.AppServices;
import unnamed.BrowserEvent;
import unnamed.BrowserEventSink;
import unnamed.ConcatUtil;
import unnamed.Consumer3;
import unnamed.DataSavingsFragment;
import unnamed.DeepLinkRouter;
import unnamed.DefaultBrowserRequest;
import unnamed.Dispatcher2;
import unnamed.DrawableUtils2;
import unnamed.EventBus;
import unnamed.FileUtils;
import unnamed.FragmentAction;
import unnamed.FragmentHost;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.FragmentUtils;
import com.opera.android.settings.SettingsManager;
import unnamed.IncognitoMode;
import unnamed.TabOpenMode;
import unnamed.IntentBridge;
import unnamed.IntentUtils;
import unnamed.LoadState2;
import com.google.android.exoplayer2.MediaItem;
import unnamed.MediaPlayerOrigin;
import unnamed.PageOpener;
import unnamed.PlayerContentType;
import unnamed.ProtocolRequest;
import unnamed.ProtocolRequestEvent;
import unnamed.RouteChecker;
import unnamed.ShakeAction;
import unnamed.ShakeEvent;
import unnamed.ShakeSource;
import unnamed.ShakeWinSource;
import unnamed.ShareTarget;
import unnamed.WallpaperSeasonPicker;
import unnamed.StatusFragment;
import unnamed.StringKey2;
import unnamed.TaskExecutor;
import unnamed.TaskScheduler;
import unnamed.UriHelper;
import unnamed.UrlRequest;
import unnamed.UrlUtils;
import unnamed.ViewFinder;
import unnamed.ViewUtils;
import unnamed.VpnStateSource;

public final class IntentRouter {
    public final HashMap extraHeaders = new HashMap<>();
    public final Context context;
    public final TaskExecutor settings;
    /**
     * Supplies components to services, which forwards each lookup here at call time instead of
     * keeping the result.
     */
    public final IntentBridge bridge;
    /** The bridge's component lookup, under the name the deferred actions use. */
    public final Services services = new Services() {
        @Override
        public <T> T get(Class<T> type) {
            return bridge.getService(type);
        }
    };

    /**
     * Type-keyed component lookup, implemented by the services field.
     */
    public interface Services {
        <T> T get(Class<T> type);
    }

    /**
     * A unit of work built while an intent is resolved and run later by whoever receives it;
     * execute takes no arguments, so every input must be captured in the implementing object.
     */
    public interface Action {
        void execute();
    }

    public interface Callback2 {
        void onResult();
    }

    /**
     * Delays showing a fragment request until execute, then shows it on the context given at
     * construction.
     */
    public static final class ActionWrapper implements Action {
        public final FragmentRequest request;
        public final Context context;

        public ActionWrapper(FragmentRequest fragmentRequest, Context context) {
            this.request = fragmentRequest;
            this.context = context;
        }

        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
            this.request.showOn(this.context);
        }
    }

    /**
     * Forwards execute to the callback's onResult.
     */
    public static final class ChainedAction implements Action {
        public final Callback2 callback;

        public ChainedAction(Callback2 callback2, Intent intent) {
            this.callback = callback2;
        }

        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
            this.callback.onResult();
        }
    }

    public static final class CompressionAction implements Action {
        public final BrowserActivity activity;
        public final Intent intent;

        public CompressionAction(Intent intent, BrowserActivity browserActivity) {
            this.activity = browserActivity;
            this.intent = intent;
        }

        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
            // A missing extra counts as false, which turns compression off.
            boolean booleanExtra = this.intent.getBooleanExtra("com.opera.android.EXTRA_ENABLE_COMPRESSION", false);
            BrowserActivity browserActivity = this.activity;
            FragmentManager Q = browserActivity.fragmentManager();
            DataSavingsFragment dataSavingsFragment = (DataSavingsFragment) FragmentUtils.findFragment(Q, DataSavingsFragment.class);
            // An existing data-savings screen is brought forward by popping back to its
            // "data-savings" entry; flag 0 keeps that entry on the stack, so no second copy is
            // added.
            if (dataSavingsFragment != null) {
                Q.popBackStack("data-savings", 0);
            } else {
                // Otherwise a new fragment is created and shown with a fade; in both branches the
                // observer below is attached to the instance found or created here.
                browserActivity.prepareForFragment(1);
                dataSavingsFragment = new DataSavingsFragment();
                browserActivity.uiRequestCoordinator.showFragment(FragmentRequest.forFragmentWithId(dataSavingsFragment, FragmentTransaction.TRANSIT_FRAGMENT_FADE));
            }
            // The intent's choice is applied once the data-savings screen is in front, so the user
            // sees its switch change.
            final SettingsManager settings = OperaApplication.fromActivity(browserActivity).getSettingsManager();
            dataSavingsFragment.getLifecycle().addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
                @Override
                public void onResume(androidx.lifecycle.LifecycleOwner owner) {
                    // Removing itself first makes the setting apply on the first resume only, not
                    // each time the screen comes back.
                    owner.getLifecycle().removeObserver(this);
                    // Writes 1 for enabled and 0 for disabled under the "compression" key.
                    settings.setIntSetting(booleanExtra ? 1 : 0, "compression");
                }
            });
        }
    }

    public static final class DefaultBrowserAction implements Action {
        public final Context context;

        public DefaultBrowserAction(Context context) {
            this.context = context;
        }

        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
            Context context = this.context;
            // A new helper is built on each run, with the request derived from the same context.
            new DefaultBrowserHelper(context).requestDefaultBrowser(DefaultBrowserRequest.forContext(context));
        }
    }

    public static final class DefaultBrowserSettingsAction implements Action {
        public final Context context;

        public DefaultBrowserSettingsAction(Context context) {
            this.context = context;
        }

        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
            BrowserActivity browserActivity = ViewUtils.findBrowserActivity(this.context);
            // Nothing happens when the context does not lead to a BrowserActivity.
            if (browserActivity == null) {
                return;
            }
            DefaultBrowserPrompt prompt = browserActivity.defaultBrowserPrompt.get();
            // The task enqueues the prompt sheet on the activity's sheet queue, which shows it in turn.
            prompt.new PromptTask().run();
        }
    }

    public static final class MediaPlayerAction implements Action {
        public final BrowserActivity activity;
        public final boolean reportPlayback;

        public MediaPlayerAction(BrowserActivity browserActivity, boolean reportPlayback) {
            this.activity = browserActivity;
            this.reportPlayback = reportPlayback;
        }

        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
            boolean reportPlayback = this.reportPlayback;
            BrowserActivity browserActivity = this.activity;
            // Analytics are sent only when requested and only if the player has a current item; an
            // audio file is reported as AUDIO and any other file type as VIDEO.
            if (reportPlayback) {
                MediaSession2 session = ((OperaApplication) browserActivity.getApplication()).getMediaPlayerController();
                MediaItem mediaItem = session.player.getCurrentMediaItem();
                MediaPlayerOrigin origin = MediaPlayerOrigin.INTENT;
                if (mediaItem != null) {
                    AppServices.getAnalytics().reportMediaPlayerOpened(origin,
                            session.player.getDuration(),
                            session.getFileType(mediaItem) == DownloadUtils.FileType.AUDIO
                                    ? PlayerContentType.AUDIO : PlayerContentType.VIDEO);
                }
            }
            // Set when any MediaPlayerFragment or MediaPlayerFullscreenFragment is already in the
            // fragment manager; each fullscreen one also triggers a CLOSE_SYSTEM_DIALOGS broadcast
            // on versions before Android 12 (S).
            boolean discoveredDownloads = false;
            for (Fragment fragment : browserActivity.fragmentManager().getFragments()) {
                if (!(fragment instanceof MediaPlayerFragment)) {
                    if (!(fragment instanceof MediaPlayerFullscreenFragment)) {
                        continue;
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        browserActivity.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
                    }
                }
                discoveredDownloads = true;
            }
            // An existing player means no new one is added, so repeated intents do not stack
            // players.
            if (discoveredDownloads) {
                return;
            }
            browserActivity.prepareForFragment(1);
            browserActivity.uiRequestCoordinator.showFragment(FragmentRequest.forFragmentWithId(new MediaPlayerFragment(), FragmentTransaction.TRANSIT_FRAGMENT_FADE));
        }
    }

    /**
     * Posts a fresh BrowserEvent before the wrapped value, so subscribers receive the two in that
     * order.
     */
    public static final class ReportingAction extends ValueAction {
        public ReportingAction(Object value) {
            super(value);
        }

        @Override // com.opera.android.IntentRouter.ValueAction, com.opera.android.IntentRouter.Action
        public final void execute() {
            EventBus.post(new BrowserEvent());
            super.execute();
        }
    }

    /**
     * Posts the captured object as it is on the EventBus; the resolve methods use it to hand
     * navigation, share and callback objects to the bus.
     */
    public static class ValueAction implements Action {
        public final Object value;

        public ValueAction(Object value) {
            this.value = value;
        }

        @Override // com.opera.android.IntentRouter.Action
        public void execute() {
            EventBus.post(this.value);
        }
    }

    /**
     * Waits for the VPN status source to leave LOADING, then decides once whether to show the
     * status screen.
     */
    public static final class WalletAction implements Action {
        public final BrowserActivity activity;

        public static final class PurchaseStateListener implements Consumer3 {
            public final BrowserActivity activity;
            public final VpnStateSource vpnState;

            public PurchaseStateListener(BrowserActivity browserActivity, VpnStateSource vpnStateSource) {
                this.activity = browserActivity;
                this.vpnState = vpnStateSource;
                // Registering in the constructor means that creating the listener is enough to
                // start it; execute keeps no reference to it.
                vpnStateSource.getStateFlow().observe(browserActivity, this);
            }

            @Override // unnamed.Consumer3
            public final void accept(Object obj) {
                LoadState2 loadState2 = (LoadState2) obj;
                // LOADING is not a final state, so the listener stays registered and waits for the
                // next value.
                if (loadState2 == LoadState2.LOADING) {
                    return;
                }
                // Any other state ends observation, so the decision below is made only once.
                this.vpnState.getStateFlow().removeObserver(this);
                int ordinal = loadState2.ordinal();
                // States with ordinal 1, 2 or 4 show StatusFragment; any other settled state shows
                // nothing.
                if (ordinal == 1 || ordinal == 2 || ordinal == 4) {
                    FragmentRequest.Option[] options = new FragmentRequest.Option[0];
                    FragmentRequest.FragmentTarget fragmentTarget = new FragmentRequest.FragmentTarget(null, StatusFragment.class);
                    new FragmentRequest(fragmentTarget, null, 2, 4099, null, false, Arrays.asList(options), false).showOn(this.activity);
                }
            }
        }

        public WalletAction(BrowserActivity browserActivity) {
            this.activity = browserActivity;
        }

        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
            BrowserActivity browserActivity = this.activity;
            new PurchaseStateListener(browserActivity, OperaApplication.fromActivity(browserActivity).getVpnStatus());
        }
    }

    /**
     * Runs a fragment action only when the gate keeper is enabled and the VPN status then settles
     * on a state with ordinal 0, 3 or 5, while WalletAction reacts to ordinals 1, 2 and 4.
     */
    public static final class WalletGatedAction implements Action {
        public final BrowserActivity activity;
        public final FragmentAction action;

        public static final class WalletStateListener implements Consumer3 {
            public final FragmentHost host;
            public final VpnStateSource vpnState;
            public final FragmentAction action;

            public WalletStateListener(BrowserActivity browserActivity, FragmentHost fragmentHost, VpnStateSource vpnStateSource, FragmentAction fragmentAction) {
                this.host = fragmentHost;
                this.vpnState = vpnStateSource;
                this.action = fragmentAction;
                vpnStateSource.getStateFlow().observe(browserActivity, this);
            }

            @Override // unnamed.Consumer3
            public final void accept(Object state) {
                LoadState2 loadState2 = (LoadState2) state;
                // As in WalletAction, LOADING keeps the listener waiting, and the first other
                // state removes it, so the action runs at most once per execute.
                if (loadState2 == LoadState2.LOADING) {
                    return;
                }
                this.vpnState.getStateFlow().removeObserver(this);
                int ordinal = loadState2.ordinal();
                if (ordinal == 0 || ordinal == 3 || ordinal == 5) {
                    this.host.perform(this.action);
                }
            }
        }

        public WalletGatedAction(BrowserActivity browserActivity, FragmentAction fragmentAction) {
            this.activity = browserActivity;
            this.action = fragmentAction;
        }

        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
            BrowserActivity browserActivity = this.activity;
            OperaApplication app = OperaApplication.fromActivity(browserActivity);
            // With the gate keeper disabled, execute does nothing and no listener is created.
            if (app.getGateKeeper().isEnabled()) {
                new WalletStateListener(browserActivity, browserActivity.fragmentHostProvider.get(), app.getVpnStatus(), this.action);
            }
        }
    }

    /**
     * Returned where a URL is claimed but must not open anything, so resolveIntentAction and
     * resolveSearchAction return it at once instead of falling back to navigation.
     */
    public static final class NoOpAction implements Action {
        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
        }
    }

    public static final class ShakeWinAction implements Action {
        public final Context context;
        public final BrowserEventSink eventSink;
        public final ShakeEvent shakeEvent;

        public ShakeWinAction(Context context, BrowserEventSink browserEventSink, ShakeEvent shakeEvent) {
            this.context = context;
            this.eventSink = browserEventSink;
            this.shakeEvent = shakeEvent;
        }

        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
            ShakeWinSource shakeWinState = OperaApplication.fromContext(this.context).getShakeWinState();
            if (ShakeWinStatus.isEnabled(shakeWinState.getStatus().getState().getValue())) {
                // When the feature is enabled, the Shake'n'Win frontend URL is opened (later, on
                // the main thread) and no intent result is reported here.
                String frontendUrl = shakeWinState.config.frontendUrl.get();
                CallbackDispatcher openFrontend = new CallbackDispatcher(this, 4);
                com.opera.android.utilities.MainThread.post(() -> openFrontend.onResult2(frontendUrl));
                return;
            }
            // Feature unavailable: only report which shake intent was received.
            ShakeSource shakeSource = ShakeSource.INTENT;
            // Event ordinal 11 reports SHAKE_PUZZLE and ordinal 40 reports SHAKE_WIN; any other
            // event reports nothing.
            int ordinal = this.shakeEvent.event.ordinal();
            ShakeAction shakeAction;
            if (ordinal == 11) {
                shakeAction = ShakeAction.SHAKE_PUZZLE;
            } else if (ordinal == 40) {
                shakeAction = ShakeAction.SHAKE_WIN;
            } else {
                shakeAction = null;
            }
            if (shakeAction != null) {
                this.eventSink.onIntentResult(shakeAction, shakeSource);
            }
        }
    }

    public static final class EnableFeatureAction implements Action {
        public final BrowserActivity activity;

        public EnableFeatureAction(BrowserActivity browserActivity) {
            this.activity = browserActivity;
        }

        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
            // Only ever sets the flag to true; this action has no path that turns it off.
            OperaApplication.fromActivity(this.activity).getFeatureFlags().flag.set(true);
        }
    }

    public static final class LaunchSheetAction implements Action {
        public final BrowserActivity activity;
        public final WallpaperSeasonPicker.Config spec;

        public LaunchSheetAction(BrowserActivity browserActivity, WallpaperSeasonPicker.Config spec) {
            this.activity = browserActivity;
            this.spec = spec;
        }

        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
            BrowserActivity browserActivity = this.activity;
            WallpaperSeasonPicker.Config spec = this.spec;
            // The config's wallpaper ids and four labels are passed straight through; the
            // remaining arguments are fixed.
            WallpaperSeasonPicker.show(browserActivity, 2, spec.wallpaperIds, spec.title, spec.message, spec.doneLabel, spec.viewAllLabel, null, false);
        }
    }

    public static final class OpenPageAction implements Action {
        public final BrowserActivity activity;

        public OpenPageAction(BrowserActivity browserActivity) {
            this.activity = browserActivity;
        }

        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
            BrowserActivity browserActivity = this.activity;
            // Overlays are closed first, without animation, and then the page opener opens the
            // activity's current page target.
            browserActivity.closeOverlays(false, false);
            browserActivity.prepareForFragment(1);
            PageOpener.Target pageTarget = browserActivity.pageTarget;
            browserActivity.pageOpener.open(pageTarget);
        }
    }

    public static final class CloseOverlaysAction implements Action {
        public final BrowserActivity activity;
        public final boolean animate;

        public CloseOverlaysAction(BrowserActivity browserActivity, boolean animate) {
            this.activity = browserActivity;
            this.animate = animate;
        }

        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
            // The BrowserEvent is posted only after closeOverlays returns.
            this.activity.closeOverlays(this.animate, false);
            EventBus.post(new BrowserEvent());
        }
    }

    public static final class NewTabAction implements Action {
        public final BrowserActivity activity;
        public final DeepLinkRouter source;

        public NewTabAction(BrowserActivity browserActivity, DeepLinkRouter deepLinkRouter) {
            this.activity = browserActivity;
            this.source = deepLinkRouter;
        }

        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
            BrowserActivity browserActivity = this.activity;
            browserActivity.closeOverlays(false, false);
            // The tab opens with IncognitoMode.PERSISTENT and the deep-link router given at
            // construction.
            browserActivity.openNewTab(IncognitoMode.PERSISTENT, this.source, false, false);
        }
    }

    public static final class FlowMessageAction implements Action {
        public final BrowserActivity activity;
        public final String message;

        public FlowMessageAction(BrowserActivity browserActivity, String message) {
            this.activity = browserActivity;
            this.message = message;
        }

        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
            BrowserActivity browserActivity = this.activity;
            FragmentManager fragmentManager = browserActivity.fragmentManager();
            Fragment fragment = (MyFlowFragment) FragmentUtils.findFragment(fragmentManager, MyFlowFragment.class);
            String message = this.message;
            // An existing flow screen is brought forward by popping back to its "flow" entry, and
            // the message is written into its send_message field right away; if that fragment has
            // no view yet, no text is set.
            if (fragment != null) {
                fragmentManager.popBackStack("flow", 0);
                View view = fragment.getView();
                if (view != null) {
                    ((EditText) ViewFinder.findById(view, R.id.send_message)).setText(message);
                }
            } else {
                browserActivity.prepareForFragment(1);
                MyFlowFragment flowFragment = new MyFlowFragment(browserActivity, browserActivity.flowDependencies, AppServices.getAnalytics());
                // A fragment that is not yet shown has no field to write into, so the text is kept
                // in pendingText instead.
                flowFragment.pendingText = message;
                UiRequestCoordinator coordinator = browserActivity.uiRequestCoordinator;
                FragmentRequest.Option[] options = new FragmentRequest.Option[0];
                FragmentRequest.FragmentTarget fragmentTarget = new FragmentRequest.FragmentTarget(flowFragment, flowFragment.getClass());
                coordinator.showFragment(new FragmentRequest(fragmentTarget, null, 1, -1, null, false, Arrays.asList(options), false));
            }
        }
    }

    public static final class SearchAction implements Action {
        public final BrowserActivity.BrowserRouter handler;
        public final String query;
        public final int origin;
        public final boolean newTab;
        public final IncognitoMode incognitoMode;

        /**
         * execute casts handler back to BrowserActivity.BrowserRouter, so the constructor only
         * accepts that type.
         */
        public SearchAction(BrowserActivity.BrowserRouter browserRouter, String query, int origin, boolean newTab, IncognitoMode incognitoMode) {
            this.handler = browserRouter;
            this.query = query;
            this.origin = origin;
            this.newTab = newTab;
            this.incognitoMode = incognitoMode;
        }

        @Override // com.opera.android.IntentRouter.Action
        public final void execute() {
            // A BrowserEvent is posted before the router's search is started.
            EventBus.post(new BrowserEvent());
            IncognitoMode incognitoMode = this.incognitoMode;
            this.handler.search(this.query, this.origin, this.newTab, incognitoMode, false);
        }
    }

    /**
     * The context is what resolveUrlAction uses for the RouteChecker call and the application
     * lookup.
     */
    public IntentRouter(Context context, Dispatcher2 dispatcher2, IntentBridge intentBridge) {
        this.context = context;
        this.settings = dispatcher2;
        this.bridge = intentBridge;
    }

    /**
     * Builds an https VIEW intent for the Play Store subscriptions page, with the DO_NOT_INTERCEPT
     * extra set; for example ("x", "y") gives /store/account/subscriptions?sku=x&package=y, and a
     * null argument leaves out its parameter.
     */
    public static Intent buildSubscriptionsIntent(String str, String str2) {
        Uri.Builder authority = new Uri.Builder().scheme("https").authority("play.google.com");
        authority.encodedPath("/store/account/subscriptions");
        if (str != null) {
            authority.appendQueryParameter("sku", str);
        }
        if (str2 != null) {
            authority.appendQueryParameter("package", str2);
        }
        Intent putExtra = new Intent("android.intent.action.VIEW", authority.build()).putExtra("com.opera.android.extra.DO_NOT_INTERCEPT", true);
        return putExtra;
    }

    /**
     * Returns the intent's data string normalized through UrlUtils.toUri, or the raw string when
     * that conversion gives null; the manage-space, wallet and site-setting actions, and intents
     * without data, give null, so their data is never treated as a page to open.
     */
    public static String getIntentUrl(Intent intent) {
        String action = intent.getAction();
        if ("com.opera.android.action.SHOW_MANAGE_SPACE".equals(action)) {
            return null;
        }
        if ("com.opera.android.action.SHOW_WALLET".equals(action)) {
            return null;
        }
        if ("com.opera.android.settings.SITE_SETTING".equals(action)) {
            return null;
        }
        String dataString = intent.getDataString();
        if (dataString == null) {
            return null;
        }
        URI uri = UrlUtils.toUri(dataString);
        if (uri != null) {
            return uri.toString();
        }
        return dataString;
    }

    /**
     * Every rejection (empty URL, disallowed or script scheme, DO_NOT_OPEN_TAB) returns null
     * before resolveUrlAction is consulted, and only URLs it leaves unclaimed become a navigation.
     */
    public final Action resolveIntentAction(Intent intent) {
        String intentUrl = getIntentUrl(intent);
        if (TextUtils.isEmpty(intentUrl)) {
            return null;
        }
        if (!IntentUtils.isAllowedScheme(intentUrl)) {
            return null;
        }
        // A script scheme is refused even when the allowed-scheme check above passed.
        if (intentUrl == null || IntentUtils.isScriptScheme(IntentUtils.extractScheme(intentUrl))) {
            return null;
        }
        if (intent.getBooleanExtra("com.opera.android.extra.DO_NOT_OPEN_TAB", false)) {
            return null;
        }
        DeepLinkRouter deepLinkRouter = DeepLinkRouter.External;
        Action resolveUrlAction = resolveUrlAction(deepLinkRouter, intentUrl);
        if (resolveUrlAction != null) {
            return resolveUrlAction;
        }
        String applicationId = intent.getStringExtra("com.android.browser.application_id");
        Context appContext = AppServices.appContext;
        // Open in a new tab unless the intent came from this application itself.
        boolean newTab = applicationId == null || !applicationId.equals(appContext.getPackageName());
        HashMap<String, String> headers = null;
        // A content: URL is loaded as MHTML, marked by the X-Chrome-intent-type header, when its
        // MIME type is multipart/related or message/rfc822, or when the type is empty or
        // application/octet-stream and the path's extension is mhtml; a text/html type never gets
        // the header, whatever the path.
        if (intentUrl.startsWith("content:")) {
            String type = intent.getType();
            boolean isMhtmlType = type != null && (type.equals("multipart/related") || type.equals("message/rfc822"));
            if (isMhtmlType
                    || ((TextUtils.isEmpty(type) || type.equals("application/octet-stream"))
                    && FileUtils.getFileExtension(Uri.parse(intentUrl).getPath()).equals("mhtml"))) {
                headers = new HashMap<>(1);
                headers.put("X-Chrome-intent-type", "multipart/related");
            }
        }
        String url = intentUrl.startsWith("about:") ? "opera://about/" : intentUrl;
        BrowserNavigator.NavigationRequest request;
        // Only the MHTML case has headers; it needs a UrlRequest so the headers travel with the
        // navigation, while plain URLs go through createRequest.
        if (headers != null && !headers.isEmpty()) {
            UrlRequest urlRequest = new UrlRequest(url);
            urlRequest.headers = headers;
            request = new BrowserNavigator.NavigationRequest(urlRequest, deepLinkRouter);
        } else {
            request = BrowserNavigator.createRequest(url, deepLinkRouter, false);
        }
        request.setNewTab(newTab);
        // The navigation happens when the action runs and posts this navigator on the EventBus.
        return new ValueAction(new BrowserNavigator(request));
    }

    /**
     * searchOrigin is the caller's default and may be replaced by the intent's origin extra; a
     * missing query returns null before any extra is read.
     */
    public final Action resolveSearchAction(BrowserActivity.BrowserRouter browserRouter, Intent intent, int searchOrigin) {
        IncognitoMode incognitoMode;
        String query = intent.getStringExtra("query");
        if (query == null) {
            return null;
        }
        // Opening in a new tab is the default when the extra is absent.
        boolean newTab = intent.getBooleanExtra("com.opera.android.EXTRA_SEARCH_IN_NEW_TAB", true);
        int incognitoIndex = intent.getIntExtra("com.opera.android.EXTRA_SEARCH_INCOGNITO_MODE", -1);
        // An out-of-range index, such as -1 or values().length, leaves null, which falls back to
        // PERSISTENT below.
        if (incognitoIndex >= 0 && incognitoIndex < IncognitoMode.values().length) {
            incognitoMode = IncognitoMode.values()[incognitoIndex];
        } else {
            incognitoMode = null;
        }
        if (incognitoMode == null) {
            incognitoMode = IncognitoMode.PERSISTENT;
        }
        if (intent.hasExtra("com.opera.android.EXTRA_SEARCH_URL_ORIGIN")) {
            int originIndex = intent.getIntExtra("com.opera.android.EXTRA_SEARCH_URL_ORIGIN", -1);
            // The extra is an index into ConcatUtil.getOriginTypes(2); an out-of-range index gives
            // 0, as does a table entry of 0, and either way searchOrigin keeps the caller's value.
            int origin = (originIndex < 0 || originIndex >= ConcatUtil.getOriginTypes(2).length) ? 0 : ConcatUtil.getOriginTypes(2)[originIndex];
            // An unknown origin falls back to the caller's default.
            if (origin != 0) {
                searchOrigin = origin;
            }
        }
        // Text that is no address goes through the router's search; an address is opened below,
        // and an empty query returns null.
        if (!TextUtils.isEmpty(query) && !UrlUtils.looksLikeUrl(query)) {
            return new SearchAction(browserRouter, query, searchOrigin, newTab, incognitoMode);
        }
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        DeepLinkRouter deepLinkRouter = DeepLinkRouter.External;
        // Special, callback, protocol and share URLs are claimed here exactly as in
        // resolveIntentAction.
        Action resolveUrlAction = resolveUrlAction(deepLinkRouter, query);
        if (resolveUrlAction != null) {
            return resolveUrlAction;
        }
        if (query.startsWith("about:")) {
            query = "opera://about/";
        }
        BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(query, deepLinkRouter, false);
        request.setNewTab(newTab);
        // PERSISTENT keeps the active tab's privacy; NORMAL and PRIVATE choose one.
        if (incognitoMode == IncognitoMode.PERSISTENT) {
            request.openMode = TabOpenMode.SAME_AS_LAST_ACTIVE;
        } else {
            request.setPrivate(incognitoMode == IncognitoMode.PRIVATE);
        }
        return new ValueAction(new BrowserNavigator(request));
    }

    /**
     * Claims URLs that need special handling and returns null for ordinary ones, so callers fall
     * back to plain navigation; the checks run in this order and the first match wins.
     */
    public final Action resolveUrlAction(DeepLinkRouter deepLinkRouter, String url) {
        // Internal or special URLs become a ShareTarget when RouteChecker allows the route and a
        // NoOpAction otherwise, so they are never returned as null for ordinary navigation.
        if (UrlUtils.isInternalUrl(url) || UrlUtils.isSpecialUrl(url, false)) {
            return RouteChecker.canRoute(3, this.context, Uri.parse(url), deepLinkRouter, 2) ? new ValueAction(new ShareTarget(Uri.parse(url), deepLinkRouter)) : new NoOpAction();
        }
        Uri uri = Uri.parse(url);
        boolean isOfaCallback = DrawableUtils2.isOfaCallback(uri);
        // A callback URL carries its target in the ofa_cb query parameter, which is
        // percent-decoded, so a%20b becomes "a b"; a missing or empty parameter gives NoOpAction.
        if (isOfaCallback) {
            String encodedCallback = uri.getQueryParameter("ofa_cb");
            String callbackUrl = encodedCallback != null ? Uri.decode(encodedCallback) : null;
            if (TextUtils.isEmpty(callbackUrl)) {
                return new NoOpAction();
            }
            return new ValueAction(new StringKey2(callbackUrl));
        }
        // Protocol requests are considered only when canSendCrashReport returns true; a URL that
        // yields no request falls through to the next check.
        if (OperaApplication.fromContext(this.context).canSendCrashReport()) {
            ProtocolRequest protocolRequest = ProtocolRequest.fromUri(Uri.parse(url));
            if (protocolRequest != null) {
                return new ValueAction(new ProtocolRequestEvent(protocolRequest));
            }
        }
        // Last, a Uri that passes UriHelper.matchesPath(uri, 3) becomes a ShareTarget built from
        // the original Uri.
        if (UriHelper.matchesPath(uri, 3)) {
            return new ValueAction(new ShareTarget(uri, deepLinkRouter));
        }
        return null;
    }
}

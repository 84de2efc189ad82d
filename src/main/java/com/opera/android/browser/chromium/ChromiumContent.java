/*
 * Wraps one Chromium WebContents and its native peer, and turns native and WebContents events into
 * calls on a list of ColorCallbackBase observers. The constructor builds the native object and
 * derives a pseudo-random tabId. initialize must then run once to wire the delegates, the media
 * session, the find handler, the stats listener and load tracking. destroy3 tears that down and
 * zeroes nativeHandle, which getTitle, getUrl, loadNative, destroy3 and isDetached check before
 * using the native side. Most @CalledByNative methods and ContentObserver2's overrides end by
 * fanning out to contentObservers, and LoadProgressTracker and NavigationStats feed those
 * observers their load progress and blocking counts.
 */
package com.opera.android.browser.chromium;

import J.N;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import unnamed.BaseActivity;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.browser.Referrer;
import com.opera.android.browser.PageSecurityInfo;
import com.opera.android.browser.SecurityInfo;
import com.opera.android.browser.UrlMangler;
import com.opera.android.browser.WebContentsWrapper;
import com.opera.android.browser.chromium.contextmenu.ContextMenuHelper;
import com.opera.android.browser.dialog.DialogDelegate;
import com.opera.android.media.MediaCaptureNotificationService;
import com.opera.android.suggested_sites.SuggestedSitesManager;
import com.opera.android.utilities.MainThread;
import com.opera.android.utilities.PackageUtils;
import com.opera.api.Callback;

import java.util.HashSet;
import java.util.Map;
import java.util.Random;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.components.navigation_interception.InterceptNavigationDelegate;
import org.chromium.content.browser.RenderWidgetHostViewImpl;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.ViewAndroidDelegate;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.url.GURL;

import unnamed.ChromiumViewCallbacks;
import unnamed.ActivityWindowAndroid;
import unnamed.SitesContext;
import unnamed.ViewUtils;
import unnamed.MyFlowSender;
import unnamed.SettingKey;
import unnamed.TaskRunnable;
import unnamed.PipHelper;
import unnamed.MediaSessionController;
import unnamed.CallbackDispatcher;
import org.chromium.ui.display.DisplayAndroid;
import unnamed.SwitchCallback2;
import unnamed.SwitchCallback3;
import unnamed.PrintAdapter;
import unnamed.SheetPresenter;
import unnamed.RetryableError;
import unnamed.TabListHolder;
import unnamed.UrlPredicate;
import unnamed.TranslationStatus;
import unnamed.DelegateConfig;
import unnamed.DeepLinkRouter;
import unnamed.WalletLink;
import unnamed.WebContentsObserverBase;
import unnamed.ContentViewDelegate;
import unnamed.ViewAndroidDelegateImpl;
import unnamed.CachedEndpoint;
import unnamed.ProgressTicker;
import unnamed.TranslationRequestImpl;
import unnamed.PrintHandle;
import unnamed.UrlResolver;
import unnamed.CertificateUtils;
import unnamed.NativeFindInPageHandler;
import unnamed.PrintManager;
import unnamed.AppContextHolder;
import unnamed.SitesCallback;
import unnamed.SdkConstants;
import unnamed.MenuParams;
import unnamed.UrlUtils;
import unnamed.NavigationDelegate;
import unnamed.MapValueCallback;
import unnamed.AutofillSaveProfileListener;
import unnamed.BrowserEventSink;
import unnamed.ColorCallbackBase;
import unnamed.SuggestedSitesStore;
import unnamed.SecurityLevel;

/**
 * Chromium implementation of {@link com.opera.android.browser.WebContentsWrapper}.
 */
public class ChromiumContent extends WebContentsWrapper {

    /** The tab ids' source: a counter hashed with a seed drawn once per process. */
    public static final class IdGenerator {
        /**
         * Each new id consumes one step of this counter before it is mixed, so consecutive
         * contents hash different inputs.
         */
        public int counter;
        /**
         * Drawn once when the generator is created, so the same counter sequence gives different
         * ids from one process to the next.
         */
        public final int seed = new Random().nextInt();
    }

    /**
     * The one generator shared by the constructor and by didStartNavigationInPrimaryMainFrame, so
     * every id drawn by any content advances the same counter.
     */
    public static final IdGenerator idGenerator = new IdGenerator();

    /**
     * Told onContentShown at the end of initialize and onContentAttached during destroy3.
     * renderProcessGone asks its canScrollContent before reporting a crash.
     */
    public final ChromiumViewCallbacks callbacks;
    /**
     * Nonzero from construction until destroy3 sets it to 0. Zero means the native side is gone
     * and the content must not be used.
     */
    public long nativeHandle;
    /** The page's background colour (ColorController records it to restore it after transparency). */
    public int baseColor;
    /** While set, the native view gets ColorController's fixed colour instead of baseColor. */
    public boolean transparent;

    /**
     * Native focus requests go straight to it through focus(), so it must be set before the native
     * side asks for focus.
     */
    public Container container;

    /**
     * Created in initialize. destroy3 releases its session, cancels any artwork task, hides its
     * notification and clears its references.
     */
    public MediaSessionController selectionHelper;

    /**
     * Set in the constructor and replaced with a fresh hashed id at the start of each navigation
     * whose handle has c false.
     */
    public int tabId;
    /** Find in page of this page, run by the engine on the page's native object. */
    public NativeFindInPageHandler findInPageHandler;
    /**
     * Recorded by createViewDelegate when the view delegate is built.
     */
    public ViewGroup viewGroup;
    /**
     * Created in initialize and destroyed and nulled by destroy3, so between those calls it
     * delivers the WebContents events handled below.
     */
    public ContentObserver2 contentObserver;
    /**
     * Created in initialize and passed to the native side. destroy3 drops the reference.
     */
    public OperaWebContentsDelegate contentsDelegate;

    public TabListHolder contentsParams;
    public Observer observer;
    public AutofillSaveProfileListener pageInfo;
    public BrowserEventSink performanceTracker;
    public NavigationStatsListener statsListener;
    /**
     * Returned to native code by getDialogDelegate. When it is null, permission requests are
     * dropped, while handleDialogAction calls it without a check.
     */
    public DialogDelegate dialogDelegate;
    /**
     * Starts at Integer.MIN_VALUE. getId returns it, and the media capture notification is stopped
     * under it.
     */
    public int navigationId = Integer.MIN_VALUE;

    public boolean primaryFrameDone;
    /**
     * Set by renderProcessGone only while the content is shown. It is cleared by pauseRendering
     * (after it resets the render path) and by destroy3.
     */
    public boolean renderProcessCrashed;
    /**
     * The latest language result. onLanguageDetermined and the navigation callbacks shift it into
     * previousLanguage.
     */
    public LanguageResult currentLanguage;
    public LanguageResult previousLanguage;
    /**
     * When null, onTranslateRequestDone ignores native translate replies.
     */
    public TranslationRequestImpl translateRequest;
    public boolean translationEnabled;
    public int navigationIndex;
    /**
     * getDisplayMode reports 0 as 1, so the native side never sees 0.
     */
    public int displayMode = 1;

    /**
     * Tracks page load progress and tells observers when a load starts, progresses and stops. It
     * only works once initialize enables it.
     */
    public final LoadProgressTracker loadTracker;
    public boolean hasRenderView;
    /**
     * Holds the ad and tracker block counters. These are reset at each navigation start and
     * reported through its listeners.
     */
    public final NavigationStats statsHub;

    /**
     * Cleared when a navigation starts and set from the finished handle's i flag.
     */
    public boolean navigationCommitted;
    /**
     * Nearly every event ends up here. destroy3 tells each observer onDestroyed and then empties
     * the list.
     */
    public final org.chromium.base.b<ColorCallbackBase> contentObservers = new org.chromium.base.b<>();

    /**
     * pauseRendering and resume only act when this actually flips, so the WebContents hide/show
     * calls run once per transition.
     */
    public boolean isShown = true;
    public int activeIndex = -1;
    public int viewHeight;
    public int viewWidth;
    /**
     * Holds the URLs already passed to UrlResolver from the offline branch of
     * didFinishNavigationInPrimaryMainFrame. add returns false for a repeat, so each URL is
     * resolved at most once per content.
     */
    public final HashSet<String> httpsUrls = new HashSet<>();
    /**
     * Set by initialize. resolvePartnerSuggestionUrl answers the native side with an empty string
     * while it is null.
     */
    public SitesContext suggestedSites;

    public ChromiumContent(ChromiumViewCallbacks callbacks, ActivityWindowAndroid window, WebContents webContents, boolean privateMode,
            boolean storeHistory, int disabledFeatures, boolean passBrowserContext) {
        super(window);
        // Mix the generator's counter with its seed to get a fresh id
        IdGenerator generator = idGenerator;
        // The counter is stored back before mixing, so the next call continues from here even if
        // later steps throw.
        int counter = generator.counter + 1;
        generator.counter = counter;
        // Two rounds of shift-xor-multiply mixing, with the seed XORed in between. For counter 1
        // the first steps give 60, then 540, then 573. The int multiplications wrap modulo 2^32 as
        // Java defines, and the unsigned shifts keep negative values from sign-extending.
        int hash = counter >>> 16 ^ (counter ^ 0x3d);
        hash = hash + (hash << 3);
        hash = (hash ^ hash >>> 4) * 668265261;
        hash = generator.seed ^ (hash ^ hash >>> 15);
        hash = hash >>> 16 ^ (hash ^ 0x3d);
        hash = hash + (hash << 3);
        hash = (hash ^ hash >>> 4) * 668265261;
        tabId = hash ^ hash >>> 15;
        loadTracker = new LoadProgressTracker();
        statsHub = new NavigationStats();
        this.callbacks = callbacks;
        this.isPrivate = privateMode;

        // The feature mask ORs 18 when history is not stored and 13 when not private, then clears
        // the caller's disabledFeatures bits. For example, both false gives 18|13 = 31, and
        // disabledFeatures 2 leaves 31 & ~2 = 29.
        nativeHandle = N.MIJLdULo(this, webContents, ((!storeHistory ? 18 : 0) | (privateMode ? 0 : 13)) & ~disabledFeatures, passBrowserContext);
        // A zero pointer from the handle means native creation failed, and the constructor throws
        // instead of returning a half-built content.
        nativePtr = N.M$rBGBlo(nativeHandle);
        if (nativePtr == 0) {
            throw new IllegalStateException("Failed to create a native instance.");
        }
    }

    /**
     * getUrl returns this in place of a WebContents URL whose b flag is false.
     */
    public static final GURL ABOUT_BLANK = new GURL("about:blank");
    /**
     * Fixed at construction. isRestricted reports it.
     */
    public final boolean isPrivate;
    public int flags2;

    @CalledByNative
    public static SSLError createSSLError(int sslErrorCode, long firstValue, long secondValue, long thirdValue) {
        // Codes 0 to 18 are accepted except 12. Any other code, 12 included, becomes the fallback
        // error 11 with all three values set to -1. For example, code 12 gives SSLError(11, -1,
        // -1, -1), while code 5 keeps its own three values.
        boolean known;
        switch (sslErrorCode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                known = true;
                break;
            default:
                known = false;
                break;
        }
        if (!known)
            return new SSLError(11, -1L, -1L, -1L);
        else
            return new SSLError(sslErrorCode, firstValue, secondValue, thirdValue);
    }

    @CalledByNative
    public static SecurityInfo createInsecureSecurityInfo(int securityLevel) {
        // Only level 2 gives an InsecureInfo. Level 0 and every other value give UnknownInfo.
        switch (securityLevel) {
            default:
            case 0:
                return new SecurityInfo.UnknownInfo();
            case 2:
                return new SecurityInfo.InsecureInfo();
        }
    }

    @CalledByNative
    public static SecurityInfo createSecurityInfo(int securityLevel, String host, String subject, String issuer, String date, boolean extendedValidation, boolean isDV, String protocol, SSLError sslError, byte[][] rawDerNegotiatedCertChain) {

        // Level 3 builds a warning that carries an SSLError, defaulting a null one to the same
        // fallback createSSLError uses. Level 1 builds SecureInfo, the only kind given the
        // subject. Every other level, 2 included, gives UnknownInfo. Both certificate-bearing
        // kinds parse the raw DER chain through CertificateUtils.
        switch (securityLevel) {
            default:
                return new SecurityInfo.UnknownInfo();
            case 3:
                if (sslError == null) {
                    sslError = new SSLError(11, -1L, -1L, -1L);
                }
                return new SecurityInfo.InsecureWarningInfo(host, issuer, date, extendedValidation, isDV, protocol, CertificateUtils.parse(rawDerNegotiatedCertChain), sslError);
            case 1:
                return new SecurityInfo.SecureInfo(host, issuer, date, extendedValidation, isDV, protocol, CertificateUtils.parse(rawDerNegotiatedCertChain), subject);
        }
    }

    public interface Observer {
    }

    /** Hands the page's answer to a permission dialog back to the native request. */
    public static final class PermissionCallback {
        public final PermissionDialogDelegate request;

        public PermissionCallback(PermissionDialogDelegate request) {
            this.request = request;
        }
    }

    public interface Container {
        void close();

        void focus();

        /** The container shows the content full screen or not; containers without such a mode ignore it. */
        default void setFullscreenMode(boolean fullscreen) {
        }
    }

    // Discards this content.
    public final void destroy3() {
        // A second call finds the handle already zeroed and returns, so teardown runs at most
        // once.
        if (nativeHandle == 0)
            return;
        // Observers are told while the content is still intact, and only then is the list emptied,
        // so none is called again afterwards.
        for (ColorCallbackBase _observer: contentObservers)
            _observer.onDestroyed(this);
        contentObservers.clear();
        // The media controller is torn down here step by step: session first, then any artwork
        // task and notification when it still has content, then its references.
        MediaSessionController _selectionHelper = this.selectionHelper;
        _selectionHelper.releaseSession();
        if (_selectionHelper.content != null) {
            if (_selectionHelper.artworkTask != null) {
                _selectionHelper.artworkTask.cancel(false);
                _selectionHelper.artworkTask = null;
            }
            _selectionHelper.hideNotification();
            _selectionHelper.notificationBuilder = null;
        }
        _selectionHelper.sessionManager = null;
        _selectionHelper.content = null;
        callbacks.onContentAttached(this);
        if (contentObserver != null) {
            contentObserver.destroy();
            contentObserver = null;
        }
        if (statsListener != null) {
            statsHub.listeners.removeListener(statsListener);
            statsListener = null;
        }
        // The tracker is marked cancelled before its ticker stops, so any later start, progress or
        // finish call on it does nothing.
        renderProcessCrashed = false;
        LoadProgressTracker _loadTracker = loadTracker;
        _loadTracker.cancelled = true;
        _loadTracker.ticker.stop();
        destroy();
        // Zeroed only after the inherited destroy has run. From here on isDetached is true and the
        // handle-checking methods bail out.
        nativeHandle = 0;
        contentsDelegate = null;
    }

    /** The id its tab is known by (ChromiumTab.getId gives the same). */
    public final int getId() {
        return navigationId;
    }

    public final String getTitle() {
        // Returns an empty title once the content is destroyed, rather than calling native code
        // with a zero handle.
        long handle = this.nativeHandle;
        if (handle == 0L) {
            return "";
        }
        return N.MdMAB$tA(handle);
    }

    public final GURL getUrl() {
        // A destroyed content yields an empty GURL, and a live one whose URL has b false yields
        // about:blank, so callers always get a GURL object.
        if (nativeHandle == 0) {
            return GURL.emptyGURL();
        } else {
            GURL url = getWebContents().l0();
            if (!url.b) {
                url = ChromiumContent.ABOUT_BLANK;
            }
            return url;
        }
    }

    public final String getUrlString() {
        GURL url;
        // A URL is returned only while loadTracker.started is true; otherwise the result is null.
        // A pending entry's URL is preferred over the committed one, so a navigation in flight
        // shows its target.
        if (!loadTracker.started) {
            url = null;
        } else if (getNavigationController().getPendingEntry() != null) {
            url = getNavigationController().getPendingEntry().url;
        } else {
            url = getUrl();
        }
        return url != null ? url.f() : null;
    }

    public final String getHost() {
        // Relies on getUrl, so a destroyed content gives the host of an empty GURL.
        return getUrl().g();
    }

    public final SecurityLevel getSecurityLevel() {
        // Native levels 1, 2 and 3 map to SECURE, INSECURE and INSECURE_WARN. Level 0 and any
        // unexpected value map to UNKNOWN.
        switch (N.MbX9gHpF(nativeHandle)) {
            default:
            case 0:
                return SecurityLevel.UNKNOWN;
            case 1:
                return SecurityLevel.SECURE;
            case 2:
                return SecurityLevel.INSECURE;
            case 3:
                return SecurityLevel.INSECURE_WARN;
        }
    }

    public final void pauseRendering() {
        // After a render process crash, the WebContents' a0 object is reset through d and s before
        // hiding, and the crash flag is consumed so this runs once per crash.
        if (renderProcessCrashed) {
            renderProcessCrashed = false;
            WebContents webContents = getWebContents();
            if (webContents != null) {
                webContents.a0().d();
                webContents.a0().s();
            }
        }
        if (!isShown) {
            return;
        }
        isShown = false;
        WebContents webContents = getWebContents();
        webContents.O();

    }

    @CalledByNative
    public void resolvePartnerSuggestionUrl(String url, long requestId) {
        // Without a sites context, the native request is answered at once with an empty string
        // under the same requestId, so it is never left waiting.
        final SitesContext tmpSuggestedSites = suggestedSites;
        if (tmpSuggestedSites == null) {
            N.MYhVVL5A(nativeHandle, "", requestId);
            return;
        }
        SitesCallback sitesCallback = new SitesCallback(requestId, this);
        SuggestedSitesManager mgr = tmpSuggestedSites.activity.getSuggestedSitesManager();
        SwitchCallback3 cb = new SwitchCallback3(url, 0, sitesCallback);
        SuggestedSitesStore store = mgr.store;
        LiveData sites = store.sites;
        Map map = (Map) sites.getValue();
        // A loaded map answers immediately with the entry for url (possibly null). Otherwise a
        // MapValueCallback is registered as a permanent observer of the LiveData, holding the
        // callback and url.
        if (map != null) {
            cb.onResult2(map.get(url));
        } else {
            sites.observeForever(new MapValueCallback(sites, cb, url));
        }
    }

    @CalledByNative
    public void setUseDesktopUserAgent(boolean desktop) {
        getNavigationController().setDesktopUserAgent(desktop);
    }

    @CalledByNative
    public boolean getUseDesktopUserAgent() {
        return getNavigationController().isDesktopUserAgent();
    }

    @CalledByNative
    public boolean getPictureInPictureEnabled() {
        return PipHelper.canEnterPictureInPicture(AppContextHolder.context);
    }

    @CalledByNative
    public final int getDisplayMode() {
        // Maps 0 to 1 and passes every other value through. For example, displayMode 0 reports 1
        // and 3 reports 3.
        int mode = displayMode;
        return mode == 0 ? 1 : mode;
    }

    /**
     * A detected page language together with the boolean given with it to onLanguageDetermined.
     */
    public static final class LanguageResult {
        public final String language;
        public final boolean fromUser;

        public LanguageResult(String language, boolean fromUser) {
            this.language = language;
            this.fromUser = fromUser;
        }
    }

    public final class WebContentsHelper {
    }

    /**
     * Turns WebContents events into load-tracker calls, language bookkeeping, stats resets and
     * observer notifications for the enclosing content.
     */
    public final class ContentObserver2 extends WebContentsObserverBase {
        /** The content this observer reports on (CallbackDispatcher kind 6 reaches it). */
        public final ChromiumContent this$0 = ChromiumContent.this;

        public ContentObserver2(WebContentsWrapper _webContentsWrapper) {
            super(_webContentsWrapper);
        }

        // Stops the media capture notification for this tab.
        @Override
        public final void destroy() {
            ChromiumContent _this = ChromiumContent.this;
            // The notification is keyed by the activity, navigationId and current host. It is
            // stopped here because destroy3 destroys this observer.
            MediaCaptureNotificationService.stopForTab(_this.getActivity(), _this.navigationId, 0, _this.getHost());
            super.destroy();
        }

        @Override
        public final void didChangeThemeColor() {
            ChromiumContent _this = ChromiumContent.this;
            // The colour is read from the WebContents once, and every observer gets the same
            // value.
            int themeColor = _this.getWebContents().W0();
            for (ColorCallbackBase observer : _this.contentObservers) {
                observer.onThemeColorChanged(themeColor);
            }
        }

        @Override
        public final void didFinishNavigationInPrimaryMainFrame(NavigationHandle navigation) {
            // When g is false, the two language slots swap. For example, a start with current "de"
            // leaves previous "de" and current null, and this swap then restores current "de" with
            // previous null.
            if (!navigation.g) {
                LanguageResult tmpLanguage = ChromiumContent.this.previousLanguage;
                previousLanguage = currentLanguage;
                currentLanguage = tmpLanguage;
            }
            ChromiumContent _this = ChromiumContent.this;
            _this.navigationCommitted = navigation.i;
            // The offline branch runs only for a committed navigation whose j is -10 and only when
            // offline access is allowed.
            if (_this.navigationCommitted && navigation.j == -10 && PackageUtils.isOfflineAllowed(AppContextHolder.context)) {
                GURL url = navigation.e;

                // Only valid file or opera-offline URLs not seen before are resolved. The result
                // goes to CallbackDispatcher kind 6 on this observer.
                if (url.b && (url.e().equals("file") || url.e().equals("opera-offline")) && httpsUrls.add(url.f()))
                    UrlResolver.resolve(url.f(), ChromiumContent.this.window, new CallbackDispatcher(this, 6));
            }
            for (ColorCallbackBase observer : contentObservers)
                observer.onNavigationFinished(ChromiumContent.this, navigation);
        }

        @Override
        public final void didFirstVisuallyNonEmptyPaint() {
            for (ColorCallbackBase observer : contentObservers)
                observer.onFirstPaint();
        }

        /** The page's security level and info, as its tab reads them, go to the observers. */
        @Override
        public final void didChangeVisibleSecurityState() {
            // The level and a snapshot of the native security info are read together, so every
            // observer gets the same pair.
            PageSecurityInfo info = new PageSecurityInfo(getSecurityLevel(),
                    new SecurityInfo.SnapshotInfo((SecurityInfo) N.MCHF1Vfr(nativeHandle)));
            for (ColorCallbackBase observer : contentObservers)
                observer.onSecurityInfoChanged(ChromiumContent.this, info);
        }

        @Override
        public final void didStartLoading(GURL gurl) {
            // Only the first start has effect: start ignores calls while a load is already
            // started.
            loadTracker.start();
        }

        @Override
        public final void didStartNavigationInPrimaryMainFrame(NavigationHandle navigation) {
            navigationCommitted = false;
            // When c is false, the language slots shift, load tracking starts and a new tabId is
            // drawn the same way the constructor draws one.
            if (!navigation.c) {
                previousLanguage = currentLanguage;
                currentLanguage = null;
                loadTracker.start();
                // Mix the generator's counter with its seed to get a fresh id
                IdGenerator generator = ChromiumContent.idGenerator;
                int counter = generator.counter + 1;
                generator.counter = counter;
                int hash = counter >>> 16 ^ (counter ^ 0x3d);
                hash = hash + (hash << 3);
                hash = (hash ^ hash >>> 4) * 668265261;
                hash = generator.seed ^ (hash ^ hash >>> 15);
                hash = hash >>> 16 ^ (hash ^ 0x3d);
                hash = hash + (hash << 3);
                hash = (hash ^ hash >>> 4) * 668265261;
                tabId = hash ^ hash >>> 15;
            }
            NavigationStats _statsHub = statsHub;
            // Counters are reset to 0 and listeners are told both zeros, so the ad and tracker
            // totals restart for each navigation.
            _statsHub.adBlockCount = 0;
            _statsHub.trackerBlockCount = 0;
            for (NavigationStats.StatsListener listener : _statsHub.listeners)
                listener.onAdBlocked(_statsHub.adBlockCount);
            for (NavigationStats.StatsListener listener : _statsHub.listeners)
                listener.onTrackerBlocked(_statsHub.trackerBlockCount);
            for (ColorCallbackBase observer : contentObservers)
                observer.onNavigationStarted(ChromiumContent.this, navigation);
        }

        @Override
        public final void didStopLoading(GURL url, boolean isKnownValid) {
            // Ends the tracked load only when one was started and not cancelled.
            loadTracker.finish();
        }

        @Override
        public final void onLoadFinished() {
            final ChromiumContent t = ChromiumContent.this;

            // A zero from the native query posts TaskRunnable kind 11 to the main looper, so it
            // runs after this callback has returned.
            if (N.MMzOlmu8(t.getWebContents()) == 0) {
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(t.getActivity(), 11));
            }
        }

        @Override
        public final void hasEffectivelyFullscreenVideoChange(boolean isFullscreen) {
            for (ColorCallbackBase observer : contentObservers)
                observer.onFullscreenChanged(isFullscreen);
        }

        @Override
        public final void loadProgressChanged(float progress) {
            LoadProgressTracker _loadTracker = loadTracker;
            // Converts the 0-to-1 fraction to a percentage and feeds the ticker only increases.
            // For example, going from 0.20 to 0.35 adds 15, a drop adds 0, and at 0.80 or more the
            // ticker is set to 100 and stopped.
            int adjustedProgress = (int) (progress * 100.0);
            if (!_loadTracker.cancelled) {
                ProgressTicker ticker = _loadTracker.ticker;
                ticker.pendingIncrement += Math.max(0, adjustedProgress - ticker.lastTickValue);
                ticker.lastTickValue = adjustedProgress;
                if (adjustedProgress >= 80) {
                    ticker.lastTickValue = 100;
                    ticker.stop();
                }
            }
        }

        @Override
        public final void renderProcessGone() {
            ChromiumContent _this = ChromiumContent.this;
            // A crash already flagged, or one for which canScrollContent returns true, is ignored.
            if (_this.renderProcessCrashed || _this.callbacks.canScrollContent(_this)) {
                return;
            }
            // Only a shown content keeps the flag, so a later pauseRendering resets the render
            // path.
            if (_this.isShown) {
                _this.renderProcessCrashed = true;
            }
            // With no language known yet, an empty language is reported so language observers
            // still get a result.
            if (_this.currentLanguage == null) {
                _this.onLanguageDetermined("", false);
            }
            for (ColorCallbackBase observer : _this.contentObservers) {
                observer.onRenderProcessGone(_this);
            }
        }

        @Override
        public final void wasHidden() {
            for (ColorCallbackBase observer : contentObservers)
                observer.onHidden();
        }
    }

    /**
     * Turns ProgressTicker ticks and load start/stop events into observer calls. It works only
     * between initialize (enabled) and destroy3 (cancelled).
     */
    public final class LoadProgressTracker implements ProgressTicker.ProgressListener {
        public boolean started;
        public boolean cancelled;
        public boolean enabled;
        public final ProgressTicker ticker = new ProgressTicker(this);

        public final void start() {
            // Needs all three conditions: enabled, not cancelled and not already started. A second
            // start during a load notifies no one.
            if (!cancelled && !started && enabled) {
                // An idle ticker is zeroed, reports progress 0, then ticks. A running one is left
                // as is.
                if (!ticker.running) {
                    ticker.running = true;
                    ticker.lastTickValue = 0;
                    ticker.pendingIncrement = 0;
                    ticker.progress = 0;
                    ticker.lastReported = 0;
                    ticker.nearlyDone = false;
                    ((LoadProgressTracker) ticker.listener).onProgress(0);
                    ticker.tick();
                }
                started = true;
                final ChromiumContent chromiumContent = ChromiumContent.this;
                for (ColorCallbackBase observer : chromiumContent.contentObservers) {
                    observer.onLoadStarted(chromiumContent);
                }
            }
        }

        public final void finish() {
            // Stops the ticker and clears started, so the next start can run again. Observers hear
            // onLoadStopped once per started load.
            if (started && !cancelled) {
                ticker.stop();
                started = false;
                final ChromiumContent chromiumContent = ChromiumContent.this;
                for (ColorCallbackBase observer : chromiumContent.contentObservers) {
                    observer.onLoadStopped(chromiumContent);
                }
            }
        }

        public final void onProgress(int progress) {
            if (cancelled) {
                return;
            }

            for (ColorCallbackBase observer : ChromiumContent.this.contentObservers) {
                // Progress arrives on a 0-to-10000 scale and observers get whole percent. For
                // example, 4567 becomes 456700 / 10000 = 45.
                observer.onLoadProgress(progress * 100 / 10000);
            }

            // Reaching 10000 ends the load through finish, which stops the ticker and notifies
            // observers.
            if (progress == 10000) {
                finish();
            }
        }
    }

    /**
     * Registers itself with statsHub on construction. destroy3 removes it, so counts stop reaching
     * observers after teardown.
     */
    public final class NavigationStatsListener implements NavigationStats.StatsListener {
        public NavigationStatsListener() {
            ChromiumContent.this.statsHub.listeners.addListener(this);
        }

        @Override
        public final void onAdBlocked(long added) {
            // Each ad count update is forwarded to every observer as onNavigationEntryAdded.
            for (ColorCallbackBase observer : ChromiumContent.this.contentObservers)
                observer.onNavigationEntryAdded(added);
        }

        @Override
        public final void onTrackerBlocked(long removed) {
            // Each tracker count update is forwarded to every observer as
            // onNavigationEntryRemoved.
            for (ColorCallbackBase observer : ChromiumContent.this.contentObservers)
                observer.onNavigationEntryRemoved(removed);
        }
    }

    @CalledByNative
    public void applyLoadUrlParamsToPendingNavigationIfNeeded(int i) {
        // A zero argument means nothing to apply, and the native call is skipped.
        if (i != 0) {
            WebContents webContents = getWebContents();
            N.MW_0GaNa(webContents, i);
        }
    }

    public final void resume() {
        // Only a hidden content is shown again, so a repeated resume does nothing.
        if (isShown) {
            return;
        }
        isShown = true;
        WebContents webContents = getWebContents();
        webContents.Q();
    }

    public static ChromiumContent fromContents(WebContents webContents) {
        // Asks the native side for the ChromiumContent attached to these WebContents and casts the
        // result.
        return (ChromiumContent)N.Mo8CJari(webContents);
    }

    @CalledByNative
    public static void onScreenshotFinished(Callback<Bitmap> callback, Bitmap bitmap) {
        // The native screenshot result is handed straight to the caller's callback.
        callback.onResult2(bitmap);
    }

    @CalledByNative
    public DialogDelegate getDialogDelegate() {
        return dialogDelegate;
    }

    @CalledByNative
    public final void activeNavigationEntryChanged() {
        for (ColorCallbackBase observer : contentObservers) {
            observer.getClass();
        }
    }

    @CalledByNative
    public final String buildReaderModeUrl(String url, String path) {
        // The resulting URL has scheme opera-distiller, authority readermode and the given path,
        // with the page URL encoded into the ext_url query parameter. The mangler also records the
        // page URL as external and the localized string as the display text.
        String showOriginal = getActivity().getString(com.browser.operb.R.string.reader_mode_url_override);
        return new UrlMangler.Builder("readermode",
                new Uri.Builder().scheme("opera-distiller").authority("readermode").path(path)
                .appendQueryParameter("ext_url", url).build().toString()).externalUrl(url).displayString(showOriginal).build();
    }

    @CalledByNative
    public final void findReply(int requestId, int numberOfMatches, int activeMatchOrdinal) {
        // Native find results go to every observer, the find handler added in initialize among
        // them.
        for (ColorCallbackBase observer : contentObservers)
            observer.onFindReply(requestId, numberOfMatches, activeMatchOrdinal);
    }

    @CalledByNative
    public final void focus() {
        container.focus();
    }

    @Override
    public final ViewAndroidDelegate createViewDelegate(ContentViewDelegate view) {
        // The view is kept before the delegate is built.
        viewGroup = view;
        return new ViewAndroidDelegateImpl(view, this);
    }

    @CalledByNative
    public final void requestPermissionDialog(int dialogId, String dialogType, PermissionDialogDelegate permissionHandler) {
        // Without a dialog delegate the request gets no callback at all.
        DialogDelegate delegate = this.dialogDelegate;
        if (delegate == null)
            return;
        delegate.onPermissionRequest(dialogId, dialogType, new PermissionCallback(permissionHandler));
    }

    @CalledByNative
    public final void handleWalletLink(String url) {
        WindowAndroid window = this.window;
        window.getClass();
        // Links are ignored unless canSendCrashReport is true, when the URL does not parse as a
        // wallet link, or when the window has no activity.
        if (!OperaApplication.fromContext(AppContextHolder.context).canSendCrashReport()) {
            return;
        }
        WalletLink walletLink = WalletLink.parse(Uri.parse(url));
        if (walletLink == null) {
            return;
        }
        Activity activity = window.n().get();
        if (activity == null) {
            return;
        }
        ViewUtils.unwrapContext(activity, BrowserActivity.class).openWalletLink(walletLink);
    }

    public final void loadNavigation(RetryableError data) {
        final String url = data.url;
        // javascript: URLs are dropped here and never loaded.
        if (url != null && url.startsWith("javascript:")) {
            return;
        }
        // Loads directly unless the URL is a file or offline one while offline access is
        // disallowed. In that case UrlResolver resolves it first and SwitchCallback2 kind 1
        // receives the result.
        if (!url.startsWith("file://") && !UrlMangler.isOffline(url)
            || PackageUtils.isOfflineAllowed(AppContextHolder.context)) {
            loadNative(data);
            return;
        }
        final SwitchCallback2 callback = new SwitchCallback2(this, 1, data);
        UrlResolver.resolve(url, window, callback);
    }

    // Loads the data associated with the request.
    public final void loadNative(RetryableError data) {
        final long n = nativeHandle;
        // Nothing is loaded once the content is destroyed.
        if (n != 0) {
            // The load type, transition, referrer (url and policy), user agent override, headers,
            // posted body, the two load flags, the initiating origin and the user gesture go to
            // the native load in that order; the data URL parts are unused.
            N.M62NJvGd(n, data.url, data.loadType, data.resourceType, (data.statusItem != null) ? data.statusItem.name : null, (data.statusItem != null) ? data.statusItem.mode : 0, data.overrideMode, data.headersAsString(), data.requestBody, null, null, null, false, data.primaryFlag, data.secondaryFlag, data.origin, data.hasUserGesture);
        }
    }

    public final void loadUrl(final String url, Referrer referrer, DeepLinkRouter requestType) {
        final RetryableError build = UrlUtils.buildRequest(url, referrer, requestType);
        // A request the builder could not produce is silently ignored.
        if (build != null) {
            loadNavigation(build);
        }
    }

    public final void reload(boolean ignoreCache) {
        final String host = this.getHost();
        // A host recognised as offline that has an external URL is replaced by a fresh load of
        // that URL, and the normal reload is skipped.
        if (UrlMangler.isOffline(host)) {
            final String externalUrl = UrlMangler.getExternalUrl(host);
            if (externalUrl != null) {
                loadUrl(externalUrl, null, DeepLinkRouter.Link);
                return;
            }
        }
        if (ignoreCache) {
            getNavigationController().reload();
        } else {
            getNavigationController().reloadBypassingCache(true);
        }
    }

    public final void removeObserver(ColorCallbackBase savedContentListener) {
        contentObservers.c(savedContentListener);
    }

    public final void handleDialogAction(SheetPresenter.SheetFactory event) {
        // Assumes a dialog delegate is present.
        dialogDelegate.cancelAlert(event);
    }

    @CalledByNative
    public final void navigationHistoryPruned(int entryIndex, int numPrunedEntries) {
        for (ColorCallbackBase _observer : contentObservers) {
            _observer.getClass();
        }
    }

    public final void addObserver(ColorCallbackBase savedContentObserver) {
        contentObservers.b(savedContentObserver);
    }

    public final void initialize(MenuParams menuParams, MyFlowSender menuItems, SdkConstants sdkConstants, InterceptNavigationDelegate tabNavigationDelegate,
            UrlPredicate pageInteractionListener, BrowserEventSink eventSink, AutofillSaveProfileListener chromiumPageInfo, SitesContext suggestedSites,
            TabListHolder tabContainer) {

        // Native initialization runs first, before any delegate or observer is attached.
        N.MM5u3hgR(nativeHandle);

        performanceTracker = eventSink;
        pageInfo = chromiumPageInfo;

        if (tabNavigationDelegate != null)
            setNavigationDelegate(tabNavigationDelegate);

        // The delegate is created, stored and passed to native code in one step, so the field and
        // the native side refer to the same object.
        OperaWebContentsDelegate delegate = contentsDelegate = new OperaWebContentsDelegate(this, pageInteractionListener, sdkConstants);
        N.MyM9eIxb(nativeHandle, delegate);
        configure(new DelegateConfig(new NavigationDelegate(this)));
        new ContextMenuHelper(this, getView(), menuParams, menuItems);
        // The find handler is both stored and registered as an observer, so find replies reach it
        // through findReply.
        addObserver(findInPageHandler = new NativeFindInPageHandler(nativeHandle, null));
        selectionHelper = new MediaSessionController(this, MainThread.removeCallbacks);
        this.suggestedSites = suggestedSites;
        contentsParams = tabContainer;
        contentObserver = new ContentObserver2(this);
        // From here the content's loads are tracked: the observers hear their start, progress and stop.
        loadTracker.enabled = true;
        callbacks.onContentShown(this);
        // The WebContents is sized to the window's display, so the first layout matches the
        // screen.
        DisplayAndroid viewportInfo = this.window.d;
        WebContents webContents = this.getWebContents();
        Point size = viewportInfo.size;
        webContents.setSize(size.x, size.y);

        // Listen for navigation statistics changes
        statsListener = new NavigationStatsListener();
    }

    @CalledByNative
    public final void setPendingPrint(int printType, int pageCount) {
        // Printing is skipped when no print manager or activity is available. Otherwise a
        // PrintAdapter for this content is printed with the native type and page count.
        PrintHandle printHandle = PrintManager.getInstance();
        if (printHandle == null) {
            return;
        }
        BaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        PrintAdapter adapter = new PrintAdapter(activity, this);
        ((PrintManager) printHandle).print(adapter, activity, printType, pageCount);
    }

    public final boolean isRenderWidgetActive() {
        WebContents webContents = getWebContents();
        boolean result = false;
        // Missing WebContents or view gives false. A view whose native pointer is already zero
        // throws instead of calling native code.
        if (webContents == null) {
            return false;
        }
        RenderWidgetHostViewImpl view = webContents.E1();
        if (view != null) {
            long nativeView = view.a;
            if (nativeView == 0L) {
                throw new IllegalStateException("Native RenderWidgetHostViewAndroid already destroyed", view.b);
            }
            if (N.MZn2HluM(nativeView, view)) {
                result = true;
            }
        }
        return result;
    }

    @CalledByNative
    public final void onElementClicked(String type, String id, String url, String prompt) {
        for (ColorCallbackBase observer : contentObservers)
            observer.onElementClicked(type, id, url, prompt);
    }

    @CalledByNative
    public final void onLanguageDetermined(String language, boolean z) {
        // The new result becomes current and the old current moves to previous. Observers receive
        // a setting key of kind 1 for the language.
        LanguageResult result = new LanguageResult(language, z);
        previousLanguage = currentLanguage;
        currentLanguage = result;
        SettingKey langConfigKey = SettingKey.of(1, language);
        for (ColorCallbackBase observer: contentObservers)
            observer.onLanguageDetected(langConfigKey, z);
    }

    @CalledByNative
    public final void onReaderModeStateChanged(int state, int detail) {
        for (ColorCallbackBase observer : contentObservers)
            observer.onReaderModeStateChanged(state, detail);
    }

    @CalledByNative
    public final void onRenderViewReady() {
        // A render view that becomes ready while the content is hidden is hidden at once, so it
        // matches isShown.
        if (!isShown) {
            getWebContents().O();
        }
        for (ColorCallbackBase observer : contentObservers)
            observer.onRenderViewReady(this);
    }

    @CalledByNative
    public final void onTranslateRequestDone(int requestId, int status, int errorType) {
        // Without a pending translation request, replies are dropped.
        TranslationRequestImpl task = translateRequest;
        if (task == null) {
            return;
        }
        TranslationRequestImpl.Job request = task.current();
        TranslationStatus result = null;
        // Statuses 3, 4, 5 and 7 run what waits for the current request at most once, even when
        // requestId belongs to an older request.
        if ((status == 3 || status == 4 || status == 5 || status == 7) && request.cancelTask != null) {
            Runnable pending = request.cancelTask;
            request.cancelTask = null;
            pending.run();
        }
        if (request.requestId == requestId) {
            // Statuses 0, 1 and 5 map to states 1, 4 and 2. Statuses 2, 3 and 6 map to state 5,
            // and 7 maps to error 7. Status 4 and unknown statuses set no result.
            switch (status) {
                case 0:
                    result = new TranslationStatus.State(1);
                    break;
                case 1:
                    result = new TranslationStatus.State(4);
                    break;
                case 2:
                case 3:
                case 6:
                    result = new TranslationStatus.State(5);
                    break;
                case 5:
                    result = new TranslationStatus.State(2);
                    break;
                case 7:
                    result = new TranslationStatus.Error(7);
                    break;
                default:
                    break;
            }
            if (result != null) {
                request.setResult(result);
            }
        }
    }

    @CalledByNative
    public final void onUpdateBytesTransferred(long bytesIn, long bytesOut) {
        // Byte counts are reported under "page_loads" only when a tracker was given to initialize.
        BrowserEventSink tracker = performanceTracker;
        if (tracker != null) {
            tracker.onOfflineUpdate("page_loads", bytesIn, bytesOut);
        }
    }

    @CalledByNative
    public final void onWebLanguageDetectionDetails(String contentLanguage, String htmlLanguage) {
        for (ColorCallbackBase observer : contentObservers)
            observer.onWebLanguageDetectionDetails(contentLanguage, htmlLanguage);
    }


    /** Private content is kept from the wallet: no dapp request is answered for it. */
    public final boolean isRestricted() {
        return isPrivate;
    }

    /** Whether the native side is gone (destroyed): its web contents are no longer to be used. */
    public final boolean isDetached() {
        return nativeHandle == 0;
    }
    /** The page shown now, as FullscreenController asks about it: special (internal) or not. */
    public static final class Page {
        public final String url;

        public Page(String url) {
            this.url = url;
        }

        /** Internal, about:, javascript:, data: and blob: pages (UrlUtils.isSpecialPage). */
        public boolean isSpecial() {
            return unnamed.UrlUtils.isSpecialPage(url);
        }
    }

    public final Page getPage() {
        // The URL may be null, namely when no load has started.
        return new Page(getUrlString());
    }

    /** Web3 permission requests waiting on this page (Web3PermissionController). */
    public final java.util.ArrayDeque<unnamed.Web3PermissionController.Request> requestQueue = new java.util.ArrayDeque<>();
    /** True while the page waits for a permission answer. */
    public boolean blocked;

    public final void setBlocked(boolean blocked) {
        // Only stores the flag. Nothing in this class reads it.
        this.blocked = blocked;
    }

    /** The container that shows this content (CallbackDispatcher kind 6). */
    public final Container getContainer() {
        return container;
    }

    /** The page and its view, for a bitmap generator to capture (a scroll capture's source). */
    public final unnamed.ContentViewInfo getCaptureSource() {
        // The info pairs this content with its current view, so a capture can read both.
        unnamed.ContentViewInfo info = new unnamed.ContentViewInfo();
        info.wrapper = this;
        info.container = getView();
        return info;
    }
}

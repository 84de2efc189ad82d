/*
 * Executes one of many small UI and service jobs against a single target object, with an id fixed
 * at construction choosing both the job and the cast applied to the target. Ids 0 through 28 each
 * have their own branch, and any other id refreshes a VPN settings fragment. Most branches make
 * one call. The larger ones tear down an expanded MRAID ad, post an upgrade-complete notification,
 * start a QR camera preview, reconcile browser controls height and obscured state with the view
 * host, and re-sync favorites before running a callback. Branches share no state except the
 * statics they touch, UrlPinger.instance and NativeStoreLoader.instance.
 */
package unnamed;

import J.N;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.browser.operb.R;
import com.google.common.collect.ImmutableList;
import com.opera.ad.mraid.MRAIDView;
import com.opera.android.autofill.PasswordManager;
import com.opera.android.browser.PreDrawCancelTask;
import com.opera.android.browser.chromium.ChromiumContainerView;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.favorites.FavoritesBridge;
import com.opera.android.favorites.FavoritesManager;
import com.opera.android.favorites.SponsoredFavoritesUiController;
import com.opera.android.feed.FeedPage;
import com.opera.android.feed.SettingsSuggestionAspect;
import com.opera.android.live_score.LiveScoreListener;
import com.opera.android.media.MediaSession2;
import com.opera.android.messengers.MessengersTitleChangeNotificationsHelper;
import com.opera.android.premium.ui.PremiumUpgradeNotifier;
import com.opera.android.qr.QrScannerView;
import com.opera.android.touch.TouchDevices;
import com.opera.android.ui.AlertDialogRequest;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.base.PathUtils;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * Runs one of several unrelated small tasks on {@code target}; {@code taskId} selects which.
 */
public final class ViewTaskRunnable implements Runnable {

    /**
     * Receiver of the job; its required type depends entirely on taskId, and a mismatch only
     * surfaces as ClassCastException inside run.
     */
    public final Object target;
    
    /**
     * Selects the branch in run; values outside 0 to 28 reach the default branch.
     */
    public final int taskId;
    
    public ViewTaskRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 3:
                ((ProfileSyncController)(target)).refreshState();
                break;
            case 10:
                ((com.opera.android.bar.OmniBar.PanelController)(target)).monitor = null;
                break;
            case 23:
                {
                    MediaSessionController mediaSessionController = (MediaSessionController)(target);
                    // The pending artwork task is cleared before the notification is hidden.
                    mediaSessionController.artworkTask = null;
                    mediaSessionController.hideNotification();
                    break;
                }
            case 7:
                ((BackupHelper.BackupRestoreController)(target)).startRestore();
                break;
            case 2:
                {
                    final PingRequest request = (PingRequest)(target);
                    // The pinger is created lazily on first use and then shared by later ping
                    // requests.
                    if (UrlPinger.instance == null) {
                        UrlPinger.instance = new UrlPinger();
                    }
                    final UrlPinger instance = UrlPinger.instance;
                    final String url = request.url.toString();
                    // Only http and https URLs pass isNetworkUrl; any other scheme drops the
                    // request without a callback.
                    if (URLUtil.isNetworkUrl(url)) {
                        try {
                            final RequestTracker.Timing timerRec = request.callback.timing;
                            // The start time is stamped just before the connection is opened, so
                            // the timing covers connection setup and sending. Any Throwable from
                            // URL parsing, opening or send is swallowed and the request is
                            // dropped.
                            timerRec.startTime = SystemClock.elapsedRealtime();
                            instance.send(new URL(url).openConnection(), request);
                            break;
                        }
                        catch (Throwable t) {}
                    }
                    break;
                }
            case 0:
                {
                    final MRAIDView mraidView = (MRAIDView)(target);
                    final int state = mraidView.state;
                    // Teardown happens only for state 2, or state 1 when the view is interstitial;
                    // states 0 and 4, and state 1 on a non-interstitial view, leave everything
                    // untouched.
                    if (state != 0 && ((state != 1 || mraidView.isInterstitial) && state != 4)) {
                        final Handler handler = mraidView.handler;
                        if (state != 1 && state != 2) {
                            if (state == 3) {
                                mraidView.state = 1;
                                mraidView.isClosing = true;
                                throw null;
                            }
                        }
                        else {
                            // An interstitial in state 1 moves to 4 and its main web view is
                            // detached from its clients and blanked before a follow-up task is
                            // posted; a view in state 2 simply drops back to 1.
                            if (state == 1 && mraidView.isInterstitial) {
                                mraidView.state = 4;
                                final WebView v = mraidView.webView;
                                if (v != null) {
                                    v.setWebChromeClient(null);
                                    mraidView.webView.setWebViewClient(null);
                                    mraidView.webView.loadUrl("about:blank");
                                }
                                handler.post(new AuthRunnable(mraidView, 6));
                            }
                            else if (state == 2 || state == 3) {
                                mraidView.state = 1;
                            }
                            // Both paths then discard the expanded container and close region. The
                            // three handler posts run later, in the order they were posted.
                            mraidView.isClosing = true;
                            mraidView.expandedView.removeAllViews();
                            final ViewGroup parent = (ViewGroup) ViewFinder.findParent(mraidView.rootView, mraidView);
                            if (parent != null) {
                                parent.removeView(mraidView.expandedView);
                            }
                            mraidView.expandedView = null;
                            mraidView.closeRegion = null;
                            handler.post(new DispatchTask3(mraidView, 7));
                            final WebView w = mraidView.expandedWebView;
                            // Without a separate expanded web view, the main one is put back into
                            // this view. Otherwise the expanded one is destroyed and the main one
                            // regains the stored clients and becomes current again.
                            if (w == null) {
                                final MRAIDView.MraidWebView mainWebView = mraidView.webView;
                                if (mainWebView != null) {
                                    mraidView.addView(mainWebView);
                                }
                            }
                            else {
                                w.setWebChromeClient(null);
                                mraidView.expandedWebView.setWebViewClient(null);
                                mraidView.expandedWebView.destroy();
                                mraidView.expandedWebView = null;
                                mraidView.webView.setWebChromeClient(mraidView.webChromeClient);
                                mraidView.webView.setWebViewClient(mraidView.webViewClient);
                                mraidView.currentWebView = mraidView.webView;
                            }
                            handler.post(new TaskRunner4(mraidView, 4));
                        }
                    }
                    break;
                }
            case 20:
                ((TouchDevices)((InstanceProvider)(target)).get()).resumePending();
                break;
            case 26:
                {
                    final PremiumUpgradeNotifier premiumUpgradeNotifier = (PremiumUpgradeNotifier)(target);
                    // Pending state is cleared first, and checkVpnUpgrade runs afterwards whether
                    // or not a notification is shown.
                    premiumUpgradeNotifier.clearPending();
                    // A notification is posted only while the lifecycle is below RESUMED; any
                    // in-app dialog for the same event is cancelled first so the news is not shown
                    // twice.
                    if (!premiumUpgradeNotifier.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        final AlertDialogRequest notification = premiumUpgradeNotifier.notification;
                        if (notification != null) {
                            notification.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
                        }
                        final Context context = premiumUpgradeNotifier.context;
                        final NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
                        // The notification id doubles as the coded text id, so a repeat notify
                        // with the same id replaces the earlier notification instead of stacking.
                        final NotificationCompatBuilder builder = NotificationBuilder.create(true, "account_and_subscriptions", new CodedText(R.id.premium_upgrade_notification, null))
                                .setSmallIcon(R.drawable.icon)
                                .setAutoCancel(true)
                                .setOnlyAlertOnce(true)
                                .setTitle(context.getString(R.string.vpn_pro_notification_upgrade_complete_title))
                                .setText(context.getString(R.string.vpn_pro_notification_upgrade_complete_text));
                        // The launch intent asks the app to open destination view 15 through the
                        // ACTION_DESTINATION_VIEW action.
                        final Intent launchIntent = IntentUtils.createLaunchIntent(context);
                        launchIntent.putExtra("DESTINATION_VIEW_ID", 15);
                        launchIntent.setAction("ACTION_DESTINATION_VIEW");
                        notificationManager.notify(R.id.premium_upgrade_notification,
                                builder.setContentIntent(PendingIntent.getActivity(context, 0, launchIntent, 67108864)).build());
                    }
                    premiumUpgradeNotifier.checkVpnUpgrade();
                    break;
                }
            case 18:
                ((FeedPage)(target)).reload(0, false);
                break;
            case 27:
                {
                    final QrScannerView qrScannerView = (QrScannerView)(target);
                    try {
                        // startPreview can throw IOException or RuntimeException; either one skips
                        // everything below, so scanning is not set and the listener gets onError
                        // instead of onPreviewReady.
                        qrScannerView.cameraController.startPreview(qrScannerView.textureView.getSurfaceTexture());
                        final Rect previewRect = qrScannerView.getPreviewRect();
                        // The texture view is laid out to the preview rectangle on every
                        // successful start.
                        qrScannerView.textureView.layout(previewRect.left, previewRect.top, previewRect.right, previewRect.bottom);
                        // The decoder and its result handler are created only on the first
                        // successful start; later starts reuse them.
                        if (qrScannerView.decoder == null) {
                            qrScannerView.decoder = new ScanSession(qrScannerView.cameraController, new QrResultHandler(qrScannerView));
                            final OverlayView overlayView = qrScannerView.overlayView;
                            // The overlay restarts its framing sweep from frame 0 only when it was
                            // not already framing.
                            if (true != overlayView.framingVisible) {
                                overlayView.framingVisible = true;
                                overlayView.frameAnimation.frame = 0;
                                overlayView.invalidate();
                            }
                        }
                        qrScannerView.scanning = true;
                        if (qrScannerView.scanListener != null) {
                            qrScannerView.scanListener.onPreviewReady();
                        }
                    }
                    catch (RuntimeException | IOException ex) {
                        if (qrScannerView.scanListener != null) {
                            qrScannerView.scanListener.onError();
                        }
                    }
                    break;
                }
            case 24:
                ((MediaSession2)(target)).sessionHolder.getController().getTransportControls().play();
                break;
            case 19:
                ((LiveScoreListener)(target)).onRefresh();
                break;
            case 17:
                ((SettingsSuggestionAspect)(target)).refresh();
                break;
            case 11:
                ((PreDrawCancelTask.Listener)(target)).outer.cancel();
                break;
            case 13:
                {
                    final ChromiumContainerView chromiumContainerView = (ChromiumContainerView)(target);
                    final ChromiumContainerView.ViewportInsets scrollState = chromiumContainerView.scrollState;
                    // Each edge uses the content offset when expanded and the viewport offset
                    // otherwise; with expanded true, contentTop 56 and contentBottom 48,
                    // totalHeight is 104.
                    final InsetsState offsets = scrollState.insets.current;
                    int top;
                    if (offsets.expanded) {
                        top = offsets.contentTop;
                    }
                    else {
                        top = offsets.viewportTop;
                    }
                    int bottom;
                    if (offsets.expanded) {
                        bottom = offsets.contentBottom;
                    }
                    else {
                        bottom = offsets.viewportBottom;
                    }
                    final int totalHeight = top + bottom;
                    boolean obscured;
                    // The page counts as obscured when top controls have height but the content
                    // gets no top inset, or when bottom controls exceed the viewport's bottom
                    // offset but the content gets no bottom inset.
                    if ((scrollState.contentInsets.top == 0 && scrollState.topControlsHeight > 0)
                            || (scrollState.contentInsets.bottom == 0 && scrollState.bottomControlsHeight > offsets.viewportBottom)) {
                        obscured = true;
                    }
                    else {
                        obscured = false;
                    }
                    final SwapCallbackView viewHost = chromiumContainerView.viewHost;
                    boolean sizeChanged = false;
                    // An unchanged height only forwards a changed obscured flag to native code,
                    // and only while webContents is set. A new height is stored and applied
                    // through updateSize before the flag is checked.
                    if (totalHeight == viewHost.controlsHeight) {
                        if (obscured != viewHost.obscured) {
                            viewHost.obscured = obscured;
                            if (viewHost.webContents != null) {
                                N.MAYdn1NY(viewHost.nativePtr, viewHost, viewHost.webContents, obscured);
                            }
                        }
                    }
                    else {
                        viewHost.controlsHeight = totalHeight;
                        viewHost.updateSize();
                        if (obscured != viewHost.obscured) {
                            viewHost.obscured = obscured;
                            if (viewHost.webContents != null) {
                                N.MAYdn1NY(viewHost.nativePtr, viewHost, viewHost.webContents, obscured);
                            }
                        }
                        sizeChanged = true;
                    }
                    // Without a size change the native side still has to be told to redraw.
                    if (!sizeChanged) {
                        final ChromiumContent content = chromiumContainerView.content;
                        if (content != null) {
                            final long nativeHandle = content.nativeHandle;
                            // A zero native handle means there is no native side to call.
                            if (nativeHandle != 0L) {
                                N.MCqZ2U3N(nativeHandle);
                            }
                        }
                    }
                    break;
                }
            case 25:
                ((MessengersTitleChangeNotificationsHelper)(target)).processQueue();
                break;
            case 1:
                // Listeners are notified through a static helper taking the notifier itself.
                StateNotifier.notifyListeners((StateNotifier)(target));
                break;
            case 21:
                {
                    final Drawable drawable = (Drawable)(target);
                    // The animation starts only while the drawable is visible, and the drawable
                    // must also implement Animatable or the cast fails.
                    if (drawable.isVisible()) {
                        ((Animatable)drawable).start();
                        break;
                    }
                    break;
                }
            case 16:
                {
                    final SponsoredFavoritesUiController sponsoredFavoritesUiController = (SponsoredFavoritesUiController)(target);
                    final SuggestionsModel suggestions = sponsoredFavoritesUiController.suggestions;
                    // The list is rebuilt only when some item matches the first predicate; the
                    // replacement keeps the items that pass the second. A new item animator is
                    // installed either way.
                    if (CollectionUtils.any(suggestions.items, new PredicateFilter(2)::apply)) {
                        suggestions.replaceAll(ImmutableList.copyOf(CollectionUtils.filter(suggestions.items, new FilterPredicate4(1)::apply)));
                    }
                    final SuggestionItemAnimator itemAnimator = new SuggestionItemAnimator();
                    sponsoredFavoritesUiController.recyclerView.setItemAnimator(itemAnimator);
                    break;
                }
            case 6:
                {
                    final BlockingCall call = (BlockingCall)target;
                    // The result is stored under the lock before notifyAll, so a thread waiting on
                    // the same lock sees it once it wakes.
                    synchronized (call.lock) {
                        call.result = call.task.compute();
                        call.lock.notifyAll();
                        break;
                    }
                }
            case 28:
                {
                    final Runnable runnable = (Runnable)(target);
                    final FavoritesManager favoritesManager = (FavoritesManager)AppServices.getFavorites();
                    final FavoritesUsageTracker tracker = favoritesManager.usageTracker;
                    if (tracker != null) {
                        final DispatchCallback8 callback = new DispatchCallback8(tracker, 5);
                        // If the tracker has already loaded, the callback runs now with null;
                        // otherwise it goes to index 0 of the pending list, ahead of callbacks
                        // queued earlier.
                        if (tracker.loaded) {
                            callback.onResult(null);
                        }
                        else {
                            tracker.pendingCallbacks.add(0, callback);
                        }
                    }
                    final ArrayList<Long> list = new ArrayList<Long>();
                    // Every favorite id under the root is collected first and then passed one by
                    // one to native code.
                    FavoritesManager.collectIds(list, favoritesManager.root);
                    final Iterator<Long> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        final long longValue = iterator.next();
                        final ListenerList<FavoritesBridge.FavoritesListener> listeners = FavoritesBridge.listeners;
                        N.Mw8yLl_M(longValue);
                    }
                    // The supplied runnable runs only after every collected id has been passed on.
                    runnable.run();
                    break;
                }
            case 14:
                {
                    final NativeStoreLoader loader = (NativeStoreLoader)(target);
                    final AtomicReference<NativeHandle> current = NativeStoreLoader.instance;
                    final AtomicReference<NativeHandle> instance = NativeStoreLoader.instance;
                    // The native open gets the data directory with a fixed suffix; a zero return
                    // stores null, so readers of the shared reference see null after a failed
                    // open.
                    final long handle = N.MgjiR0Hm(PathUtils.getDataDirectory() + "/ps", 4L);
                    NativeHandle value;
                    if (handle != 0L) {
                        value = new NativeHandle(handle);
                    }
                    else {
                        value = null;
                    }
                    // set replaces whatever handle the shared reference held before.
                    instance.set(value);
                    break;
                }
            case 15:
                // The keyboard is requested for the name input once it gains focus.
                ViewUtils.showKeyboardOnFocus(((AddFavoriteFragment)(target)).binding.nameInput);
                break;
            case 5:
                {
                    final ServiceMessenger messenger = (ServiceMessenger)(target);
                    // The message has no target handler and carries only what value 1 for the
                    // messenger to deliver.
                    messenger.send(Message.obtain(null, 1));
                    break;
                }
            case 12:
                // Restore scheduling goes through a static helper that takes the restorer itself.
                SessionRestorer.scheduleRestore((SessionRestorer)(target));
                break;
            case 4:
                ((UrlPatternFilter)(target)).reload();
                break;
            case 22:
                {
                    final Runnable callback = ((ItemStateController.PendingTask)target).callback;
                    // A pending task without a callback is a no-op.
                    if (callback != null) {
                        callback.run();
                        break;
                    }
                    break;
                }
            case 8:
                {
                    final CredentialNames loader = (CredentialNames)target;
                    // The callback wraps the loader so that the fetched passwords reach it.
                    PasswordManager.fetchPasswords(new DispatchCallback5(loader, 3));
                    break;
                }
            case 9:
                ((LazyValue)(target)).get();
                break;
            default:
                ((VpnSettingsFragment)(target)).refreshVpnSettings();
                break;
        }
    }

}

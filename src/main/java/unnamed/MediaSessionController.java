/*
 * Keeps a tab's media playback notification in step with the page's Chromium media session. The
 * constructor watches the ChromiumContent for title changes and committed navigations, and wraps
 * the contents' MediaSessionImpl in a ControllerSessionObserver. It also registers a router
 * callback keyed by navigationId. initialize() creates notificationBuilder; while it is null,
 * isDestroyed() is true and nothing is posted. Title, navigation and artwork changes write into
 * the builder and repost it, while callbacks forward play, pause, stop, actions and seeks to
 * native session methods.
 */
package unnamed;

import J.N;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.chromium.media.OperaMediaRouterClient;

import java.util.Set;

import org.chromium.base.SysUtils;
import org.chromium.content.browser.MediaSessionImpl;
import org.chromium.content_public.browser.MediaSessionObserver;
import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;
import org.chromium.services.media_session.MediaMetadata;
import org.chromium.services.media_session.MediaPosition;

public final class MediaSessionController implements MediaPlaybackController {
    /**
     * Null when the web contents had no media session, and after releaseSession.
     */
    public ControllerSessionObserver session;
    /**
     * Copied into builder.actions; cleared on release and on each new page.
     */
    public Set<Integer> pendingActions;
    public MediaMetadata metadata;
    public String title, url;
    public MediaPosition position;
    public ChromiumContent content;
    public BadgeCountTracker sessionManager;

    /**
     * artwork comes from the session and wins over defaultArtwork; currentArtwork is the one last
     * handed to the builder.
     */
    public Bitmap defaultArtwork, artwork, currentArtwork;
    public boolean pageLoaded;

    /**
     * 256 on low-end devices, 512 otherwise; the constructor points it at the web contents and
     * resets its request id and url.
     */
    public final ImageDownloadSelector cache = new ImageDownloadSelector(SysUtils.isLowEndDevice() ? 256 : 512);

    /**
     * The router callback and the sessionManager entry are removed while the session is still
     * attached; only then is the observer detached and both session fields cleared. With no
     * session, nothing happens.
     */
    public final void releaseSession() {
        if (session == null) return;

        final int routeId = this.routeId;
        // Integer.MIN_VALUE marks that no router callback is registered.
        if (routeId != Integer.MIN_VALUE) {
            OperaMediaRouterClient router = OperaMediaRouterClient.instance;
            router.callbacks.remove(routeId);
            this.routeId = Integer.MIN_VALUE;
        }

        MediaSessionImpl session = this.session.mediaSession;
        if (session != null) {
            sessionManager.update(session, false, false);
        }

        MediaSessionObserver observer = this.session;
        MediaSessionImpl observed = observer.mediaSession;
        if (observed != null) {
            observed.mObservers.removeObserver(observer);
            observer.mediaSession = null;
        }
        this.session = null;
        pendingActions = null;
    }

    /**
     * Page metadata with a non-empty title is used unchanged. Otherwise the tab title is paired
     * with the page's artist and album, or with empty strings when there is no page metadata, and
     * lastMetadata is reused when all three match. Example: no metadata and title Song give Song
     * with empty artist and album.
     */
    public final MediaMetadata buildMetadata() {
        final String title = this.title;
        String artist = "", album = "";
        if (metadata != null) {
            if (!TextUtils.isEmpty(metadata.getTitle())) return metadata;
            artist = metadata.getArtist();
            album = metadata.getAlbum();
        }
        if (lastMetadata != null && TextUtils.equals(title, lastMetadata.getTitle()) && TextUtils.equals(artist, lastMetadata.getArtist()) && TextUtils.equals(album, lastMetadata.getAlbum())) return lastMetadata;
        return new MediaMetadata(title, artist, album);
    }

    /**
     * Hides the shared playback notification only when it belongs to this content's navigationId,
     * then gives the activity back the volume stream saved in the constructor.
     */
    public final void hideNotification() {
        final int contentId = content.navigationId;
        NotificationHandler handler = SparseArrayHolder.sInstances.get(R.id.media_playback_notification);
        if (handler != null) {
            MediaNotification currentNotification = handler.notification;
            if (currentNotification != null && contentId == currentNotification.contentId) handler.hide();
        }

        Activity activity = content.getActivity();
        if (activity != null) activity.setVolumeControlStream(savedVolumeStream);
    }

    /**
     * stop, pause and play do nothing once destroyed or without a media session; onAction and
     * onSeekTo check only that a session observer exists.
     */
    public final MediaSessionListener callbacks = new MediaSessionListener() {
        @Override
        public final void onStop() {
            if (isDestroyed()) return;
            MediaSessionImpl session = MediaSessionController.this.session.mediaSession;
            if (session == null) return;
            N.MlezJYnz(session.mNativeMediaSessionAndroid, session);
        }

        @Override
        public final void onPause() {
            if (isDestroyed()) return;
            MediaSessionImpl session = MediaSessionController.this.session.mediaSession;
            if (session == null) return;
            N.M5LC9gX$(session.mNativeMediaSessionAndroid, session);
        }

        @Override
        public final void onPlay() {
            if (isDestroyed()) return;
            MediaSessionImpl session = MediaSessionController.this.session.mediaSession;
            if (session == null) return;
            N.MW5s36cs(session.mNativeMediaSessionAndroid, session);
        }

        @Override
        public final void onAction(int action) {
            // Actions outside 0 to 19 are dropped; for example, 20 returns without a native call.
            if (action < 0 || action > 19) return;
            MediaSessionObserver session = MediaSessionController.this.session;
            if (session != null) N.MAqRqyJa(session.mediaSession.mNativeMediaSessionAndroid, session.mediaSession, action);
        }

        @Override
        public final void onSeekTo(long seekTo) {
            MediaSessionObserver session = MediaSessionController.this.session;
            if (session != null) N.MK7btVfc(session.mediaSession.mNativeMediaSessionAndroid, session.mediaSession, seekTo);
        }
    };
    public int savedVolumeStream = Integer.MIN_VALUE;

    public MediaNotification.MediaNotificationBuilder notificationBuilder = null;

    public MediaSessionController(ChromiumContent content, Dispatcher2 lifecycle) {
        ColorCallbackBase observer = new ColorCallbackBase() {
            @Override public final void onTitleChanged(ChromiumContent content) {
                String title = content.getTitle().trim();
                if (title.startsWith("\u25b6")) title = title.substring(1).trim();
                // An unchanged title skips updateMetadata and so posts nothing.
                if (!TextUtils.equals(MediaSessionController.this.title, title)) {
                    MediaSessionController.this.title = title;
                    updateMetadata(MediaSessionController.this);
                }
            }

            @Override
            public final void onNavigationFinished(ChromiumContent content, NavigationHandle handle) {
                // Uncommitted and same-document navigations keep the current page state.
                if (!handle.hasCommitted() || handle.isSameDocument()) return;

                String url = MediaSessionController.this.content.getHost();
                // keep the raw URL when the native formatter is not available
                try { url = N.MR6Af3ZS(url, 0); } catch (UnsatisfiedLinkError spoof) {}

                // Page state is reset before the isDestroyed check, so a controller that is not
                // yet initialized still starts the new page clean.
                pageLoaded = true;
                MediaSessionController.this.url = url;
                defaultArtwork = artwork = null;
                metadata = null;
                // Rebuilt after metadata is cleared, so it now comes from the tab title alone.
                lastMetadata = buildMetadata();
                pendingActions = null;
                if (isDestroyed()) return;
                MediaNotification.MediaNotificationBuilder builder = notificationBuilder;
                builder.origin = MediaSessionController.this.url;
                builder.artwork = defaultArtwork;
                builder.sessionArtwork = artwork;
                builder.metadata = lastMetadata;
                builder.actions = pendingActions;
                updateNotification();
            }
        };
        this.content = content;

        OperaApplication appRef = OperaApplication.fromContext(AppContextHolder.context);
        sessionManager = (BadgeCountTracker
                ) appRef.logHolder.lazy.get(new BrowserComponentSupplier(AppServices.getNotifications(), 2)::get);

        content.addObserver(observer);

        WebContents contents = content.getWebContents();
        // The native call's result for these contents, cast to MediaSessionImpl; it may be null.
        MediaSessionImpl impl = (MediaSessionImpl) N.Mtun$qW8(contents);
        MediaSessionObserver current = this.session;
        // session is still null here, so in the constructor this branch always runs and
        // releaseSession returns at once.
        if (current == null || impl != current.mediaSession) {
            releaseSession();
            cache.webContents = contents;
            cache.requestId = -1;
            cache.url = null;
            if (impl != null) {
                this.session = new ControllerSessionObserver(this, impl, impl);
            }
            registerRouteCallback();
        }

        Activity activity = content.getActivity();
        if (activity != null) savedVolumeStream = activity.getVolumeControlStream();

        this.lifecycle = lifecycle;
    }

    public MediaMetadata lastMetadata;

    public final TaskExecutor lifecycle;

    public ChainedTask<Void, Void> artworkTask;

    public int routeId = Integer.MIN_VALUE;

    /**
     * Any pending artwork task is cancelled without interruption and dropped before the builder is
     * posted; callers check isDestroyed first, because the builder must exist.
     */
    public final void updateNotification() {
        ChainedTask<Void, Void> artworkTask = this.artworkTask;
        if (artworkTask != null) {
            artworkTask.cancel(false);
            this.artworkTask = null;
        }
        NotificationPoster.post(notificationBuilder.build());
    }

    public static void updateMetadata(MediaSessionController host) {
        if (host.isDestroyed()) return;

        MediaMetadata newMetadata = host.buildMetadata();
        // lastMetadata is non-null once initialize has run, so this equals call is reached only
        // with a value; equal metadata posts nothing.
        if (host.lastMetadata.equals(newMetadata)) return;
        host.lastMetadata = newMetadata;

        MediaNotification.MediaNotificationBuilder builder = host.notificationBuilder;
        builder.metadata = newMetadata;
        host.updateNotification();
    }

    /**
     * currentArtwork is updated even when destroyed, so a later initialize picks it up; an
     * unchanged choice posts nothing.
     */
    public final void updateArtwork() {
        Bitmap target = artwork != null ? artwork : defaultArtwork;
        if (currentArtwork == target) return;
        currentArtwork = target;

        if (isDestroyed()) return;
        MediaNotification.MediaNotificationBuilder builder = notificationBuilder;
        builder.artwork = currentArtwork;
        builder.sessionArtwork = artwork;
        updateNotification();
    }

    /**
     * Starts the controller for its tab, once the tab has given the content its id: from here on
     * the page's media state goes to the playback notification made for that id.
     */
    public final void initialize() {
        if (lastMetadata == null) lastMetadata = buildMetadata();
        MediaNotification.MediaNotificationBuilder builder = new MediaNotification.MediaNotificationBuilder();
        builder.id = R.id.media_playback_notification;
        builder.contentId = content.navigationId;
        builder.mediaSession = session != null ? session.mediaSession : null;
        builder.origin = url;
        builder.metadata = lastMetadata;
        builder.artwork = currentArtwork;
        builder.sessionArtwork = artwork;
        builder.actions = pendingActions;
        notificationBuilder = builder;
    }

    public final boolean isDestroyed() {
        return notificationBuilder == null;
    }

    /**
     * Skips when there is no session or the callback is already keyed to the current navigationId;
     * otherwise the old callback is removed and a new ControllerCallback is stored under that id.
     */
    public final void registerRouteCallback() {
        if (session == null) return;
        final int contentId = content.navigationId;
        if (contentId == routeId) return;
        final int routeId = this.routeId;
        if (routeId != Integer.MIN_VALUE) {
            OperaMediaRouterClient router = OperaMediaRouterClient.instance;
            router.callbacks.remove(routeId);
            this.routeId = Integer.MIN_VALUE;
        }
        this.routeId = contentId;
        OperaMediaRouterClient router = OperaMediaRouterClient.instance;
        ControllerCallback listener = new ControllerCallback(this, 5);
        router.callbacks.put(contentId, listener);
    }
}

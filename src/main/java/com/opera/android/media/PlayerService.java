/*
 * Service behind the media notification. onCreate takes the app's shared playback context,
 * attaches a listener, registers NotificationController2 as a session observer and builds a
 * PlayerNotificationManager. The manager's player is wrapped in ReportingPlayer, so notification
 * actions are reported before they run. NotificationController2 tracks the playing state and the
 * latest posted notification, enters foreground while playing, leaves it otherwise, and releases
 * the player when the session is released. releasePlayer undoes the wiring from onCreate; a second
 * call returns early because playerHolder is already null.
 */
package com.opera.android.media;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.downloads.DownloadUtils;
import com.opera.android.utilities.MainThread;

import java.util.concurrent.TimeUnit;

import unnamed.AppServices;
import unnamed.DeferredRunnable;
import unnamed.DelayedTask;
import unnamed.ForegroundServiceHelper;
import unnamed.IntentUtils;
import unnamed.LevelOption;
import unnamed.PlayerContentType;
import unnamed.NotificationChannels;
import unnamed.StringUtils;
import unnamed.TaskExecutor;
import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import androidx.core.app.ServiceCompat;
import androidx.core.app.NotificationManagerCompat;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import androidx.core.util.ObjectsCompat;

public class PlayerService extends Service {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Created at field initialisation so that the constructor can pass it to the listener.
     */
    @NonNull
    public final NotificationController2 notificationController = new NotificationController2();

    public final PlayerEventListener sessionListener;

    @Nullable
    public MediaSession2.PlaybackContext playerHolder;
    @Nullable
    public PlayerNotificationManager notificationManager;

    public PlayerService() {
        // On a player swap, the listener syncs the playing flag and rewraps the new player for the
        // notification manager; before onCreate the manager is null and only the flag is updated.
        this.sessionListener = new PlayerEventListener(notificationController) {

            @Override
            public final void onPlayerChanged(@Nullable Player newPlayer) {
                notificationController.onIsPlayingChanged(newPlayer.isPlaying());

                if (notificationManager != null) {
                    notificationManager.setPlayer(new ReportingPlayer(newPlayer));
                }
            }
        };
    }

    @Override
    @Nullable
    public final IBinder onBind(@Nullable Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    /**
     * Reports the action only when there is a current item, tagging it with its source type and
     * with audio or video depending on the item's file type.
     */
    public static void reportSessionEvent(PlayerService service, LevelOption option) {
        MediaSession2.PlaybackContext playbackContext = service.playerHolder;

        MediaSession2 session = playbackContext.session;
        MediaItem item = playbackContext.session.player.getCurrentMediaItem();
        if (item != null) {
            AppServices.getNotifications().reportMediaPlayerAction(option,
                    MediaPlayerDurationReporter.resolveSourceType(session, item),
                    session.getFileType(item) == DownloadUtils.FileType.AUDIO ? PlayerContentType.AUDIO : PlayerContentType.VIDEO);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        notificationController.started = true;

        // The application context must be an OperaApplication; the cast depends on it.
        MediaSession2 mediaSession = ((OperaApplication) getApplicationContext()).getMediaPlayerController();
        playerHolder = mediaSession.playbackContext;

        sessionListener.attach(playerHolder);
        mediaSession.listeners.addObserver(notificationController);

        NotificationDescriptionProvider notificationDescriptionProvider = new NotificationDescriptionProvider();
        NotificationController2 notificationController = this.notificationController;
        // The "media" channel is created before the manager that posts to it.
        NotificationChannels.create(this, "media", R.string.notification_category_media, 2);
        // The manager gets its texts and icons from the provider and posts its notification
        // callbacks to the controller; the drawable ids supply the action icons.
        notificationManager = new PlayerNotificationManager(this, "media", R.id.media_player_notification, notificationDescriptionProvider, notificationController, null, R.drawable.exo_notification_small_icon, R.drawable.exo_notification_play, R.drawable.exo_notification_pause, R.drawable.exo_notification_stop, R.drawable.exo_notification_rewind, R.drawable.exo_notification_fastforward, R.drawable.exo_notification_previous, R.drawable.exo_notification_next, null) {};

        PlayerNotificationManager createdManager = notificationManager;
        // Turns the flag off; a started notification gets one update.
        createdManager.setColorized(false);

        // Only an existing player is wrapped here; the listener's onPlayerChanged also sets a
        // wrapped player whenever the player changes.
        if (playerHolder.session.player != null) {
            notificationManager.setPlayer(new ReportingPlayer(playerHolder.session.player));
        }

        PlayerNotificationManager manager = notificationManager;
        // The session token ties the notification to the media session held by the session holder.
        MediaSessionCompat.Token mediaSession2 = playerHolder.session.sessionHolder.getSessionToken();
        // One update, only when the session token differs from the stored one.
        manager.setMediaSessionToken(mediaSession2);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    public final void releasePlayer() {
        if (playerHolder == null) {
            return;
        }

        // The notification manager lets go of the player before the listeners are detached.
        notificationManager.setPlayer(null);

        sessionListener.detach(playerHolder);
        playerHolder.session.listeners.removeObserver(notificationController);
        // A null holder marks the service as released and makes further calls return early.
        playerHolder = null;
    }

    @Override
    public final void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    public final class NotificationController2 implements com.google.android.exoplayer2.Player.Listener, PlayerNotificationManager.NotificationListener, MediaSession2.PlaybackListener {
        /**
         * Schedules a retry 30 seconds later after a refused foreground start on Android 12 and
         * later while playing; each updateNotification call cancels it.
         */
        public final DelayedTask throttledUpdater;
        public boolean isPlaying;
        public boolean started;
        /**
         * The id and notification from the last onNotificationPosted, reused when playback
         * resumes.
         */
        public int notificationId;
        @Nullable
        public Notification currentNotification;

        public NotificationController2() {
            throttledUpdater = new DelayedTask(new DeferredRunnable(this, 22));
            started = true;
        }

        @Override
        public final void onSessionReleased() {
            // If the session ends while playing, the flag is cleared first so that
            // updateNotification takes the leave-foreground path.
            if (isPlaying) {
                isPlaying = false;
                updateNotification();
            }

            releasePlayer();
        }

        @Override
        public final void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
            this.notificationId = notificationId;
            this.currentNotification = notification;
            updateNotification();
        }

        public final void postNotification(int notificationId, Notification notification) {
            // From Android 12 on, a foreground start can be refused; the helper reports that as
            // false instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!ForegroundServiceHelper.startForegroundSafely(PlayerService.this, notificationId, notification)) {
                    if (isPlaying) {
                        TaskExecutor scheduler = MainThread.removeCallbacks;
                        // The retry is scheduled only while still playing; a paused player gets no
                        // retry.
                        throttledUpdater.schedule(scheduler, 30L, TimeUnit.SECONDS);
                    }
                }
            } else {
                PlayerService.this.startForeground(notificationId, notification);
            }
        }

        public final void updateNotification() {
            throttledUpdater.cancel();
            // Playing with a notification available keeps the service in the foreground with that
            // notification.
            if (isPlaying && currentNotification != null) {
                postNotification(notificationId, currentNotification);
                return;
            }

            MediaSession2.PlaybackContext playerHolder = PlayerService.this.playerHolder;
            Player player = playerHolder.session.player;

            // Ended means playback state 4 together with no current item.
            boolean ended = player.getPlaybackState() == 4 && player.getCurrentMediaItem() == null;
            // The service leaves the foreground here; the notification is cancelled explicitly
            // below only in the ended case.
            ServiceCompat.stopForeground(PlayerService.this, 2);

            if (ended && currentNotification != null) {
                NotificationManagerCompat.from(PlayerService.this).cancel(null, this.notificationId);
            }
        }

        @Override
        public final void onIsPlayingChanged(boolean playing) {
            // Every playing change either reposts the foreground notification or drops the
            // foreground state.
            isPlaying = playing;
            updateNotification();
        }
    }

    /**
     * Each overridden command reports its level and then delegates to the wrapped player; all
     * other commands pass straight through.
     */
    public final class ReportingPlayer extends ForwardingPlayer {

        public ReportingPlayer(Player base) {
            super(base);
        }

        @Override
        public final void seekToNext() {
            reportSessionEvent(PlayerService.this, LevelOption.LEVEL_3);
            super.seekToNext();
        }

        @Override
        public final void seekForward() {
            reportSessionEvent(PlayerService.this, LevelOption.LEVEL_5);
            super.seekForward();
        }

        @Override
        public final void seekBack() {
            reportSessionEvent(PlayerService.this, LevelOption.LEVEL_4);
            super.seekBack();
        }

        @Override
        public final void seekToPrevious() {
            reportSessionEvent(PlayerService.this, LevelOption.LEVEL_2);
            super.seekToPrevious();
        }

        @Override
        public final void pause() {
            reportSessionEvent(PlayerService.this, LevelOption.LEVEL_1);
            super.pause();
        }

        @Override
        public final void play() {
            reportSessionEvent(PlayerService.this, LevelOption.LEVEL_0);
            super.play();
        }
    }

    public final class NotificationDescriptionProvider implements PlayerNotificationManager.MediaDescriptionAdapter {

        @Override
        public final Bitmap getCurrentLargeIcon(@NonNull Player player, PlayerNotificationManager.BitmapCallback callback) {
            // Returns the stored icon synchronously without using the callback, and the icon may
            // be null.
            return getCurrentDescription().getIconBitmap();
        }

        @Override
        public final PendingIntent createCurrentContentIntent(@NonNull Player player) {
            Intent intent = IntentUtils.createLaunchIntent(PlayerService.this);
            intent.setAction("com.opera.android.action.SHOW_MEDIA_PLAYER_FROM_NOTIFICATION");
            // An immutable PendingIntent with request code 0 reopens the app with an action that
            // asks it to show the player.
            return PendingIntent.getActivity(PlayerService.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }

        @Override
        public final CharSequence getCurrentContentTitle(@NonNull Player player) {
            // The title is never null, but the subtitle on the next method may be.
            return StringUtils.emptyIfNull(getCurrentDescription().getTitle());
        }

        @Override
        public final CharSequence getCurrentContentText(@NonNull Player player) {
            return getCurrentDescription().getSubtitle();
        }

        @NonNull
        public final MediaDescriptionCompat getCurrentDescription() {
            // With no current item, the shared empty description is returned instead.
            MediaItem mediaItem = PlayerService.this.playerHolder.session.player.getCurrentMediaItem();
            return mediaItem != null
                    ? PlayerService.this.playerHolder.session.infoStore.getDescription(mediaItem)
                    : MediaInfoStore.EMPTY_DESCRIPTION;
        }
    }
}

package com.opera.android.media;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.browser.operb.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opera.android.downloads.DownloadUtils;

import org.chromium.base.ObserverList;

import java.util.ArrayDeque;
import java.util.ArrayList;

import unnamed.MediaConfig;
import unnamed.QueuePlayer;

/**
 * The app's media player (OperaApplication.getMediaPlayerController()): one ExoPlayer playing a
 * queue of media sources (downloads or URIs), shown in the player views that the player screens
 * attach as tracks, and published to the system as a media session (notification, headset keys).
 * The last track in items shows the video; the others wait behind it.
 */
public final class MediaSession2 {
    /** The id of the player's notification. */
    public static final int NOTIFICATION_ID = R.id.media_player_notification;

    public final Context context;
    public final QueuePlayer player;
    /**
     * The player of a cast session while the media plays on a cast device, null while it plays
     * here. No cast player is made in this build (the cast extension is not on the build path).
     */
    public com.google.android.exoplayer2.Player castPlayer;
    public final MediaInfoStore infoStore = new MediaInfoStore();
    public final MediaQueue queue;
    public final MediaSessionCompat sessionHolder;
    public final PlaybackContext playbackContext;
    /** The player views attached, the one that shows the video last. */
    public final ArrayList<TrackItem> items = new ArrayList<>();
    public final ObserverList<PlaybackListener> listeners = new ObserverList<>();
    /** Enqueue requests in the order they came; their items are handed on in that order. */
    public final ArrayDeque<PendingLoad> pendingLoads = new ArrayDeque<>();
    /** The track that shows the video, null when none is attached. */
    public TrackItem currentTrack;

    public MediaSession2(Context context, MediaConfig config, MediaPlayerDurationReporter reporter) {
        this.context = context;
        this.player = new QueuePlayer(new SimpleExoPlayer.Builder(context)
                .setAudioAttributes(config.audioAttributes, config.handleAudioFocus)
                .setHandleAudioBecomingNoisy(config.handleAudioBecomingNoisy));
        this.queue = new MediaQueue(player, infoStore);
        this.sessionHolder = new MediaSessionCompat(context, "MediaPlayer");
        sessionHolder.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                player.play();
            }

            @Override
            public void onPause() {
                player.pause();
            }

            @Override
            public void onStop() {
                player.stop();
            }

            @Override
            public void onSkipToNext() {
                player.seekToNextMediaItem();
            }

            @Override
            public void onSkipToPrevious() {
                player.seekToPreviousMediaItem();
            }

            @Override
            public void onSeekTo(long position) {
                player.seekTo(position);
            }
        });
        player.addListener(new Player.Listener() {
            @Override
            public void onEvents(Player p, Player.Events events) {
                update();
                if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)
                        && p.getPlaybackState() == Player.STATE_ENDED) {
                    for (PlaybackListener listener : listeners) {
                        listener.onPlaybackStopped(currentTrack);
                    }
                }
                for (PlaybackListener listener : listeners) {
                    listener.onPlaybackChanged();
                }
            }
        });
        this.playbackContext = new PlaybackContext(this);
        reporter.player = this;
        listeners.addObserver(reporter.playerListener);
        reporter.exoListener.setPlayer(player);
    }

    /** Makes the media session active, so that the system routes media keys to this player. */
    public final void activate() {
        sessionHolder.setActive(true);
    }

    /** Publishes the player's state and current item to the media session. */
    public final void update() {
        int state;
        switch (player.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                state = PlaybackStateCompat.STATE_BUFFERING;
                break;
            case Player.STATE_READY:
                state = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
                break;
            case Player.STATE_ENDED:
                state = PlaybackStateCompat.STATE_STOPPED;
                break;
            default:
                state = PlaybackStateCompat.STATE_NONE;
                break;
        }
        sessionHolder.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP
                        | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                .setState(state, player.getCurrentPosition(), player.getPlaybackParameters().speed)
                .build());
        MediaItem item = player.getCurrentMediaItem();
        if (item != null) {
            android.support.v4.media.MediaDescriptionCompat description = infoStore.getDescription(item);
            sessionHolder.setMetadata(new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.mediaId)
                    .putText(MediaMetadataCompat.METADATA_KEY_TITLE, description.getTitle())
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, Math.max(player.getDuration(), 0L))
                    .build());
        } else {
            sessionHolder.setMetadata(null);
        }
    }

    /**
     * Resolves the sources to queue items and hands them to the callback. Callbacks run in the
     * order of the requests.
     */
    public final void enqueue(MediaSource[] sources, QueueLoader.Callback callback) {
        PendingLoad load = new PendingLoad(this, callback);
        pendingLoads.addLast(load);
        load.onItemsLoaded(QueueLoader.load(sources));
    }

    /** The kind of the item's media: from its download, else from its mime type and name. */
    public final DownloadUtils.FileType getFileType(MediaItem item) {
        MediaSource source = infoStore.getSource(item);
        if (source != null && source.download != null) {
            return DownloadUtils.typeOf(source.download);
        }
        String mimeType = item.localConfiguration != null ? item.localConfiguration.mimeType : null;
        return DownloadUtils.typeFromName(mimeType, source != null ? source.getName() : null);
    }

    /**
     * Attaches a player view. On top it takes the video at once; otherwise it waits behind the
     * views already attached.
     */
    public final void addTrack(TrackItem track, boolean onTop) {
        if (onTop) {
            items.add(track);
        } else {
            items.add(0, track);
        }
        for (PlaybackListener listener : listeners) {
            listener.onTrackAdded(track);
        }
        notifyItemsChanged();
    }

    public final void removeTrack(TrackItem track) {
        if (!items.remove(track)) return;
        track.view.setPlayer(null);
        for (PlaybackListener listener : listeners) {
            listener.onTrackRemoved(track);
        }
        notifyItemsChanged();
    }

    /** Gives the video to the last track in items and takes it from the others. */
    public final void notifyItemsChanged() {
        TrackItem top = items.isEmpty() ? null : items.get(items.size() - 1);
        for (TrackItem track : items) {
            if (track != top) track.view.setPlayer(null);
        }
        if (top != null) {
            PlayerView.switchTargetView(player, currentTrack != null && currentTrack != top ? currentTrack.view : null, top.view);
        }
        currentTrack = top;
        for (PlaybackListener listener : listeners) {
            listener.onPlaybackChanged();
        }
    }

    /** What a player screen binds to: the session, its volume and the mini player. */
    public static final class PlaybackContext {
        public final MediaSession2 session;
        public final VolumeController volume;
        public final MiniPlayerController miniPlayerController;

        public PlaybackContext(MediaSession2 session) {
            this.session = session;
            this.volume = new VolumeController(session.player);
            this.miniPlayerController = new MiniPlayerController(this);
            // The mini player follows the session's views and the player's timeline for as long
            // as the session lives.
            session.listeners.addObserver(miniPlayerController.playbackListener);
            miniPlayerController.playerListener.attach(this);
        }
    }

    /**
     * A player view attached to the session. type tells the screen: 1 the player screen, 2 the
     * mini player, 3 the mini player of a transition, 4 full screen, 5 the player activity.
     */
    public static final class TrackItem {
        public final int type;
        public final PlayerView view;

        public TrackItem(int type, PlayerView view) {
            this.type = type;
            this.view = view;
        }
    }

    /** Told of the session's changes. */
    public interface PlaybackListener {
        default void onPlaybackChanged() {}

        default void onPlaybackStopped(TrackItem track) {}

        default void onTrackAdded(TrackItem track) {}

        default void onTrackRemoved(TrackItem track) {}

        /** The session was released; its player is no longer to be followed. */
        default void onSessionReleased() {}
    }

    /** One enqueue request: its items wait until every earlier request has been handed on. */
    public static final class PendingLoad implements QueueLoader.Callback {
        public final MediaSession2 owner;
        public final QueueLoader.Callback callback;
        public MediaInfoStore.QueueItem[] items;
        public boolean ready;

        public PendingLoad(MediaSession2 owner, QueueLoader.Callback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public final void onItemsLoaded(MediaInfoStore.QueueItem[] loaded) {
            items = loaded;
            ready = true;
            ArrayDeque<PendingLoad> queue = owner.pendingLoads;
            while (!queue.isEmpty() && queue.getFirst().ready) {
                PendingLoad load = queue.removeFirst();
                load.callback.onItemsLoaded(load.items);
            }
        }
    }
}

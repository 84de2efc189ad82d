package com.opera.android.media;

import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.Locale;

/**
 * Follows a player (see PlayerEventListener) and tells a player screen's controls its state:
 * on each player event, and its position once a second while it plays.
 */
public final class ProgressScheduler extends PlayerEventListener {
    /** One quick-jump step. */
    public static final long seekStepMs = 10000L;

    private static final long PROGRESS_INTERVAL_MS = 1000L;

    /** What the controls show; each method is told only what changed. */
    public interface ProgressCallback {
        default void onPlayStateChanged(boolean playing, boolean enabled) {}

        default void onDurationChanged(long durationMs) {}

        default void onDurationTextChanged(String duration) {}

        default void onProgressChanged(long positionMs) {}

        default void onCurrentTimeTextChanged(String currentTime) {}

        /** enabled: the item can be seeked; back/forward: a quick jump that way is possible. */
        default void onSeekAvailabilityChanged(boolean enabled, boolean back, boolean forward) {}

        default void onTrackNavigationChanged(boolean hasPrevious, boolean hasNext) {}

        default void onTrackIndexChanged(int index) {}

        default void onRepeatModeChanged(int mode) {}

        default void onShuffleModeChanged(boolean enabled) {}

        default void onMetadataChanged(CharSequence title, CharSequence artist) {}

        default void onBufferingChanged(boolean buffering) {}
    }

    public final ProgressCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = this::updateProgress;
    private final StringBuilder textBuilder = new StringBuilder();
    private final Formatter formatter = new Formatter(textBuilder, Locale.getDefault());

    private Boolean playing;
    private Boolean enabled;
    private long duration = -1;
    private long position = -1;
    private String durationText;
    private String positionText;
    private Boolean seekable;
    private Boolean seekBack;
    private Boolean seekForward;
    private Boolean hasPrevious;
    private Boolean hasNext;
    private int trackIndex = -1;
    private int repeatMode = -1;
    private Boolean shuffle;
    private CharSequence title;
    private CharSequence artist;
    private boolean metadataSent;
    private Boolean buffering;

    /**
     * The controls' seek bar (its scale is milliseconds): while the user drags it the position
     * text follows the thumb and the progress updates pause; letting go seeks the player there.
     */
    public final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                callback.onCurrentTimeTextChanged(Util.getStringForTime(textBuilder, formatter, progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            handler.removeCallbacks(progressTask);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Player player = getPlayer();
            if (player != null) {
                player.seekTo(seekBar.getProgress());
            }
            // The text shown is the dragged one: the next update tells the real position.
            positionText = null;
            position = -1;
            updateProgress();
        }
    };

    public ProgressScheduler(ProgressCallback callback) {
        this(new Relay(), callback);
    }

    private ProgressScheduler(Relay relay, ProgressCallback callback) {
        super(relay);
        relay.owner = this;
        this.callback = callback;
    }

    /** The player listener: any player event updates the controls. */
    private static final class Relay implements Player.Listener {
        ProgressScheduler owner;

        @Override
        public void onEvents(Player player, Player.Events events) {
            owner.update();
        }
    }

    @Override
    public final void onPlayerChanged(Player newPlayer) {
        update();
    }

    /** Plays, or pauses a playing player; an ended item starts again. */
    public final void togglePlayPause() {
        Player player = getPlayer();
        if (player == null) return;
        int state = player.getPlaybackState();
        if (state == Player.STATE_IDLE) {
            player.prepare();
            player.play();
        } else if (state == Player.STATE_ENDED) {
            player.seekToDefaultPosition();
            player.play();
        } else if (player.getPlayWhenReady()) {
            player.pause();
        } else {
            player.play();
        }
    }

    /** Moves the position by deltaMs, kept within the item. */
    public static void seekBy(Player player, long deltaMs) {
        long target = Math.max(0, player.getCurrentPosition() + deltaMs);
        long duration = player.getDuration();
        if (duration != C.TIME_UNSET) target = Math.min(target, duration);
        player.seekTo(target);
    }

    public void update() {
        Player player = getPlayer();
        boolean hasPlayer = player != null;
        int state = hasPlayer ? player.getPlaybackState() : Player.STATE_IDLE;
        boolean nowPlaying = hasPlayer && player.getPlayWhenReady()
                && state != Player.STATE_ENDED && state != Player.STATE_IDLE;
        boolean nowEnabled = hasPlayer && player.getMediaItemCount() > 0;
        if (!Boolean.valueOf(nowPlaying).equals(playing) || !Boolean.valueOf(nowEnabled).equals(enabled)) {
            playing = nowPlaying;
            enabled = nowEnabled;
            callback.onPlayStateChanged(nowPlaying, nowEnabled);
        }
        boolean nowBuffering = state == Player.STATE_BUFFERING;
        if (!Boolean.valueOf(nowBuffering).equals(buffering)) {
            buffering = nowBuffering;
            callback.onBufferingChanged(nowBuffering);
        }
        boolean nowSeekable = hasPlayer && player.isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM);
        boolean nowBack = hasPlayer && player.isCommandAvailable(Player.COMMAND_SEEK_BACK);
        boolean nowForward = hasPlayer && player.isCommandAvailable(Player.COMMAND_SEEK_FORWARD);
        if (!Boolean.valueOf(nowSeekable).equals(seekable) || !Boolean.valueOf(nowBack).equals(seekBack)
                || !Boolean.valueOf(nowForward).equals(seekForward)) {
            seekable = nowSeekable;
            seekBack = nowBack;
            seekForward = nowForward;
            callback.onSeekAvailabilityChanged(nowSeekable, nowBack, nowForward);
        }
        boolean nowPrevious = hasPlayer && player.hasPreviousMediaItem();
        boolean nowNext = hasPlayer && player.hasNextMediaItem();
        if (!Boolean.valueOf(nowPrevious).equals(hasPrevious) || !Boolean.valueOf(nowNext).equals(hasNext)) {
            hasPrevious = nowPrevious;
            hasNext = nowNext;
            callback.onTrackNavigationChanged(nowPrevious, nowNext);
        }
        int nowIndex = hasPlayer ? player.getCurrentMediaItemIndex() : 0;
        if (nowIndex != trackIndex) {
            trackIndex = nowIndex;
            callback.onTrackIndexChanged(nowIndex);
        }
        int nowRepeat = hasPlayer ? player.getRepeatMode() : Player.REPEAT_MODE_OFF;
        if (nowRepeat != repeatMode) {
            repeatMode = nowRepeat;
            callback.onRepeatModeChanged(nowRepeat);
        }
        boolean nowShuffle = hasPlayer && player.getShuffleModeEnabled();
        if (!Boolean.valueOf(nowShuffle).equals(shuffle)) {
            shuffle = nowShuffle;
            callback.onShuffleModeChanged(nowShuffle);
        }
        MediaMetadata metadata = hasPlayer ? player.getMediaMetadata() : MediaMetadata.EMPTY;
        CharSequence nowTitle = metadata.title;
        CharSequence nowArtist = metadata.artist;
        if (!metadataSent || !textEquals(nowTitle, title) || !textEquals(nowArtist, artist)) {
            metadataSent = true;
            title = nowTitle;
            artist = nowArtist;
            callback.onMetadataChanged(nowTitle, nowArtist);
        }
        updateProgress();
    }

    private void updateProgress() {
        handler.removeCallbacks(progressTask);
        Player player = getPlayer();
        long nowDuration = 0;
        long nowPosition = 0;
        if (player != null) {
            long d = player.getDuration();
            nowDuration = d == C.TIME_UNSET ? 0 : d;
            nowPosition = Math.max(0, player.getCurrentPosition());
        }
        if (nowDuration != duration) {
            duration = nowDuration;
            callback.onDurationChanged(nowDuration);
            String text = Util.getStringForTime(textBuilder, formatter, nowDuration);
            if (!text.equals(durationText)) {
                durationText = text;
                callback.onDurationTextChanged(text);
            }
        }
        if (nowPosition != position) {
            position = nowPosition;
            callback.onProgressChanged(nowPosition);
            String text = Util.getStringForTime(textBuilder, formatter, nowPosition);
            if (!text.equals(positionText)) {
                positionText = text;
                callback.onCurrentTimeTextChanged(text);
            }
        }
        if (player != null && player.isPlaying()) {
            handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS);
        }
    }

    private static boolean textEquals(CharSequence a, CharSequence b) {
        return a == null ? b == null : b != null && a.toString().contentEquals(b);
    }
}

/*
 * Measures how long media playback stays in each combination of placement, local or remote source,
 * audio or video type and video-format presence, and hands each finished interval to a
 * BrowserEventSink. Player callbacks, session playback changes, player swaps and lifecycle start
 * and stop all lead to refreshState. refreshState builds a ReportState from the current player and
 * passes it to reportState. reportState ignores a state equal to the current one. Otherwise it
 * reports the time since the last change for the previous state and starts timing the new one. A
 * null state closes the running interval without opening another.
 */
package com.opera.android.media;

import android.net.Uri;
import android.os.SystemClock;

import com.opera.android.downloads.DownloadUtils;
import com.opera.android.ui.UiBridge;

import java.util.Objects;

import unnamed.BrowserEventSink;
import unnamed.ConcatUtil;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.exoplayer2.MediaItem;
import unnamed.MediaType;
import unnamed.PlaybackState;
import com.google.android.exoplayer2.Player;
import unnamed.SourceType;
import com.google.android.exoplayer2.Timeline;
import unnamed.UrlUtils;

public class MediaPlayerDurationReporter extends UiBridge {

    public final PlayerEventListener exoListener;

    public final MediaSession2.PlaybackListener playerListener;

    public final BrowserEventSink playerHandle;
    /**
     * Session that supplies the current track, source info, file type and video format;
     * refreshState dereferences it whenever an item is playing, so it must be set before then.
     */
    public MediaSession2 player;

    /**
     * Null when no interval is being timed; lastChangeTime holds the uptime in milliseconds at
     * which lastState began.
     */
    public ReportState lastState;
    public long lastChangeTime;
    /**
     * Number of onStart calls not yet matched by onStop; at zero, every playing state except type
     * 5 is reported as BACKGROUND.
     */
    public int busyCount;
    /**
     * Read only for ordinal 0, where it selects FOREGROUND_PAUSED over FOREGROUND.
     */
    public boolean paused;

    public static final class ReportState {

        public final PlaybackState playbackState;
        public final SourceType sourceType;
        public final MediaType mediaType;
        public final boolean hasVideo;

        public ReportState(PlaybackState playbackState,
                           SourceType sourceType, MediaType mediaType, boolean hasVideo) {
            this.playbackState = playbackState;
            this.sourceType = sourceType;
            this.mediaType = mediaType;
            this.hasVideo = hasVideo;
        }

        /**
         * Value equality over all four fields lets reportState treat a rebuilt but identical state
         * as no change, so the running interval keeps growing.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || ReportState.class != obj.getClass()) return false;
            ReportState that = (ReportState) obj;
            return hasVideo == that.hasVideo && playbackState.equals(that.playbackState) && sourceType.equals(that.sourceType) && mediaType.equals(that.mediaType);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(playbackState, sourceType, mediaType, hasVideo);
        }

        @Override
        public final String toString() {
            return super.toString();
        }
    }

    public MediaPlayerDurationReporter(BrowserEventSink playerHandle) {
        // Each callback below only re-runs refreshState, which recomputes everything from the
        // current player rather than from the event arguments.
        Player.Listener playerEvents = new Player.Listener() {
            @Override
            public final void onIsPlayingChanged(boolean isPlaying) {
                refreshState();
            }

            @Override
            public final void onPositionDiscontinuity(int reason) {
                refreshState();
            }

            @Override
            public final void onTimelineChanged(Timeline timeline, int reason) {
                refreshState();
            }
        };
        playerListener = new MediaSession2.PlaybackListener() {
            @Override
            public final void onPlaybackChanged() {
                refreshState();
            }
        };
        exoListener = new PlayerEventListener(playerEvents) {
            @Override
            public final void onPlayerChanged(Player player) {
                refreshState();
            }
        };
        this.playerHandle = playerHandle;
    }

    /**
     * Classifies the item's source uri with UrlUtils.isLocalUri; a null uri is replaced by a
     * parsed empty Uri so the check always receives a non-null argument.
     */
    public static SourceType resolveSourceType(MediaSession2 player, MediaItem mediaItem) {
        Uri uri = player.infoStore.getSource(mediaItem).uri;
        return UrlUtils.isLocalUri(uri == null ? Uri.parse("") : uri) ? SourceType.LOCAL : SourceType.REMOTE;
    }

    public final void reportState(ReportState state) {
        if (lastState != null && lastState.equals(state)) return;
        // The reported duration is the gap between this call and the one that began lastState;
        // e.g. a change at 12000 after one at 9500 reports 2500 ms for the old state.
        long time = SystemClock.uptimeMillis();
        if (lastState != null) {
            playerHandle.onGroupUpdate(
                    time - lastChangeTime,
                    lastState.playbackState,
                    lastState.sourceType,
                    lastState.mediaType,
                    lastState.hasVideo
            );
        }
        lastState = state;
        lastChangeTime = time;
    }

    public final void refreshState() {
        Player current = exoListener.player != null
                ? exoListener.getPlayer()
                : null;
        // A paused or absent player yields no item, which ends the current interval through
        // reportState(null).
        MediaItem currentMediaItem = current != null && current.isPlaying()
                ? current.getCurrentMediaItem()
                : null;
        if (currentMediaItem != null) {
            MediaSession2.TrackItem currentTrack = player.currentTrack;
            // Track type code, or 0 when there is no current track.
            int playbackState = currentTrack != null
                    ? currentTrack.type
                    : 0;
            PlaybackState icon;
            // Nothing started and not in mode 5: counts as background
            if (busyCount == 0 && playbackState != 5) {
                icon = PlaybackState.BACKGROUND;
            } else if (playbackState != 0) {
                int ordinal = ConcatUtil.ordinalOf(playbackState);
                if (ordinal == 0) {
                    icon = paused ? PlaybackState.FOREGROUND_PAUSED : PlaybackState.FOREGROUND;
                } else if (ordinal == 1 || ordinal == 2) {
                    icon = PlaybackState.FULLSCREEN;
                } else if (ordinal == 3) {
                    icon = PlaybackState.MINI;
                } else if (ordinal == 4) {
                    icon = PlaybackState.PICTURE_IN_PICTURE;
                } else {
                    icon = PlaybackState.NONE;
                }
            } else {
                icon = PlaybackState.NONE;
            }
            // hasVideo follows the player's video format, independently of the audio or video file
            // type chosen above.
            reportState(new ReportState(
                    icon,
                    resolveSourceType(this.player, currentMediaItem),
                    this.player.getFileType(currentMediaItem) == DownloadUtils.FileType.AUDIO
                            ? MediaType.AUDIO
                            : MediaType.VIDEO,
                    this.player.player.getVideoFormat() != null
            ));
        } else {
            reportState(null);
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // The count changes before the refresh so the new value decides BACKGROUND immediately.
        busyCount--;
        refreshState();
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        busyCount++;
        refreshState();
    }
}

/*
 * Implements the convenience parts of the Player interface on top of a few abstract queries: the
 * current timeline, the current window index, the repeat and shuffle modes, and the position and
 * duration. Every item and window question reads the current timeline into one shared
 * Timeline.Window, so each lookup overwrites the previous one. Playlist edits reduce to ranged
 * addMediaItems, moveMediaItems and removeMediaItems calls, and every seek reduces to
 * seekTo(windowIndex, positionMs). Navigation and the available-command set are built from the
 * same next and previous window lookups, and each is blocked while an ad plays.
 */
package unnamed;

import java.util.Collections;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.Util;

/**
 * 基本的{@link Player}实现，包括媒体项和播放列表的有用实现。
 */
public abstract class BasePlayer implements Player {

    private static final int INDEX_UNSET = -1;
    /**
     * Equals Long.MIN_VALUE + 1. It is the seek position for window seeks and the duration
     * returned for an empty timeline.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Scratch window that every timeline lookup below fills in place. A caller must read the
     * values it needs before the next lookup overwrites them.
     */
    public final Timeline.Window window;

    public BasePlayer() {
        window = new Timeline.Window();
    }

    @Override
    @Deprecated
    public final int getCurrentWindowIndexLegacy() {
        return getCurrentWindowIndex();
    }

    @Override
    @Deprecated
    public final int getNextWindowIndexLegacy() {
        return getNextWindowIndex();
    }

    @Override
    @Deprecated
    public final boolean hasNext() {
        return getNextWindowIndex() != INDEX_UNSET;
    }

    @Override
    @Deprecated
    public final boolean hasPrevious() {
        // hasPreviousWindow() returns the previous window index or INDEX_UNSET, so it is compared
        // the same way as getNextWindowIndex().
        return hasPreviousWindow() != INDEX_UNSET;
    }

    @Override
    @Deprecated
    public final boolean isCurrentWindowSeekableLegacy() {
        return isCurrentWindowSeekable();
    }

    @Override
    public final boolean isPlaying() {
        // All three conditions must hold at once: playback state 3, play-when-ready set and
        // suppression reason 0. A player that is ready but paused reports false.
        return getPlaybackState() == 3
                && getPlayWhenReady()
                && getPlaybackSuppressionReason() == 0;
    }

    @Override
    public final void seekToWindow(int windowIndex) {
        // Only the window changes. The position is TIME_UNSET and is not taken from the current
        // position.
        seekTo(windowIndex, TIME_UNSET);
    }

    @Override
    public final void seekToPosition(long positionMs) {
        // Stays in the current window and changes only the position.
        seekTo(getCurrentWindowIndex(), positionMs);
    }

    @Override
    public final void seekToDefaultPosition() {
        seekToWindow(getCurrentWindowIndex());
    }

    @Override
    public final void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public final void play() {
        setPlayWhenReady(true);
    }

    @Override
    public final MediaItem getCurrentMediaItem() {
        Timeline timeline = getCurrentTimeline();
        // An empty timeline gives null before any window index is looked up.
        return timeline.isEmpty()
                ? null
                : timeline.getWindow(getCurrentWindowIndex(), window).mediaItem;
    }

    @Override
    public final int getMediaItemCount() {
        return getCurrentTimeline().getWindowCount();
    }

    @Override
    public final MediaItem getMediaItemAt(int index) {
        return getCurrentTimeline().getWindow(index, window).mediaItem;
    }

    @Override
    public final long getCurrentWindowDurationMs() {
        Timeline timeline = getCurrentTimeline();
        return timeline.isEmpty()
                ? TIME_UNSET
                : Util.usToMs(timeline.getWindow(getCurrentWindowIndex(), window).durationUs);
    }

    @Override
    public final void addMediaItem(MediaItem mediaItem, int index) {
        addMediaItems(index, Collections.singletonList(mediaItem));
    }

    @Override
    public final void moveMediaItem(int currentIndex, int newIndex) {
        if (currentIndex != newIndex) {
            // Moves one item as the range [currentIndex, currentIndex + 1). Equal indices skip the
            // call entirely.
            moveMediaItems(/* fromIndex= */ currentIndex, /* toIndex= */ currentIndex + 1, newIndex);
        }
    }

    @Override
    public final void removeMediaItem(int index) {
        removeMediaItems(/* fromIndex= */ index, /* toIndex= */ index + 1);
    }

    @Override
    public final void clearMediaItems() {
        // Passes Integer.MAX_VALUE as the end of the range rather than the current item count.
        removeMediaItems(/* fromIndex= */ 0, /* toIndex= */ Integer.MAX_VALUE);
    }

    @Override
    public final boolean isCurrentWindowDynamic() {
        Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty()
                && timeline.getWindow(getCurrentWindowIndex(), window).isDynamic;
    }

    public final boolean isCurrentWindowLive() {
        Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentWindowIndex(), window).isLive();
    }

    public final boolean isCurrentWindowSeekable() {
        Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentWindowIndex(), window).isSeekable;
    }

    @Override
    public final boolean isCommandAvailable(int command) {
        // A command is available when the bit at its number is set in the flag set of
        // getAvailableCommands().
        return getAvailableCommands().flags.flags.get(command);
    }

    public final void seekByOffset(long offsetMs) {
        // For example, at 5000 ms a +10000 ms offset with a 12000 ms duration gives 15000, which
        // is clamped to 12000.
        long positionMs = getCurrentPosition() + offsetMs;
        long durationMs = getDuration();
        if (durationMs != TIME_UNSET) {
            positionMs = Math.min(positionMs, durationMs);
        }
        // The clamp at 0 comes after the duration clamp, so 3000 - 10000 = -7000 becomes 0. With
        // an unknown duration only this lower bound applies.
        positionMs = Math.max(positionMs, 0);
        seekToPosition(positionMs);
    }

    public final int getNextWindowIndex() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return INDEX_UNSET;
        }
        int repeatMode = getRepeatMode();
        // An empty timeline returns INDEX_UNSET before any lookup. Repeat mode 1 is navigated as
        // mode 0, and other modes pass through unchanged.
        return timeline.getNextWindowIndex(
                getCurrentWindowIndex(),
                repeatMode == 1 ? 0 : repeatMode,
                getShuffleModeEnabled());
    }

    public final int hasPreviousWindow() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty()) {
            return INDEX_UNSET;
        }
        int repeatMode = getRepeatMode();
        // Uses the same repeat-mode mapping as getNextWindowIndex: mode 1 is navigated as mode 0.
        return timeline.getPreviousWindowIndex(
                getCurrentWindowIndex(),
                repeatMode == 1 ? 0 : repeatMode,
                getShuffleModeEnabled());
    }

    @Override
    public final void seekToNext() {
        Timeline timeline = getCurrentTimeline();
        // Does nothing on an empty timeline or while an ad plays.
        if (timeline.isEmpty() || isPlayingAd()) {
            return;
        }
        // With no next window, a live and dynamic window jumps to its default position instead.
        // Otherwise nothing happens.
        if (getNextWindowIndex() != INDEX_UNSET) {
            int nextWindowIndex = getNextWindowIndex();
            if (nextWindowIndex != INDEX_UNSET) {
                seekToWindow(nextWindowIndex);
            }
        } else if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
            seekToDefaultPosition();
        }
    }

    @Override
    public final void seekToPrevious() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty() || isPlayingAd()) {
            return;
        }
        boolean hasPreviousWindow = hasPreviousWindow() != INDEX_UNSET;
        // A live window that can't be seeked within can only go to the previous window. This path
        // never restarts the window at 0.
        if (isCurrentWindowLive() && !isCurrentWindowSeekable()) {
            if (hasPreviousWindow) {
                int previousWindowIndex = hasPreviousWindow();
                if (previousWindowIndex != INDEX_UNSET) {
                    seekToWindow(previousWindowIndex);
                }
            }
        } else {
            // Within the maximum seek-to-previous position, goes to the previous window; otherwise
            // restarts at 0. For example, with 3000 ms, 2500 ms goes back a window, while 4000 ms
            // seeks to 0.
            if (hasPreviousWindow) {
                long currentPosition = getCurrentPosition();
                long maxSeekToPreviousPosition = getMaxSeekToPreviousPosition();
                // The position is compared against the configured threshold.
                if (currentPosition <= maxSeekToPreviousPosition) {
                    int previousWindowIndex = hasPreviousWindow();
                    if (previousWindowIndex != INDEX_UNSET) {
                        seekToWindow(previousWindowIndex);
                    }
                    return;
                }
            }
            // Reached when there is no previous window or the position is past the threshold. The
            // current window then restarts at 0.
            seekToPosition(0);
        }
    }

    @Override
    public final void seekForward() {
        seekByOffset(getSeekForwardIncrement());
    }

    @Override
    public final void seekBack() {
        // The increment is negated here. Clamping to the range [0, duration] is done in
        // seekByOffset.
        seekByOffset(-getSeekBackIncrement());
    }

    /**
     * Copies every permanent flag first, then adds each command numbered 4 to 12 when its
     * condition holds and no ad is playing.
     */
    public final Commands buildAvailableCommands(Commands permanentAvailableCommands) {
        Commands.Builder builder = new Commands.Builder();
        FlagSet flags = permanentAvailableCommands.flags;
        FlagSet.Builder flagsBuilder = builder.flagsBuilder;
        for (int i = 0; i < flags.size(); i++) {
            flagsBuilder.add(flags.get(i));
        }
        builder.addIf(4, !isPlayingAd());
        builder.addIf(5, isCurrentWindowSeekable() && !isPlayingAd());
        builder.addIf(6, hasPreviousWindow() != INDEX_UNSET && !isPlayingAd());
        // Command 7 follows seekToPrevious: a previous window exists, or the restart-at-0 path
        // applies because the window is not live, or is live but seekable.
        builder.addIf(7, !getCurrentTimeline().isEmpty()
                && (hasPreviousWindow() != INDEX_UNSET || !isCurrentWindowLive() || isCurrentWindowSeekable())
                && !isPlayingAd());
        builder.addIf(8, getNextWindowIndex() != INDEX_UNSET && !isPlayingAd());
        // Command 9 follows seekToNext: a next window exists, or a live and dynamic window can
        // jump to its default position.
        builder.addIf(9, !getCurrentTimeline().isEmpty()
                && (getNextWindowIndex() != INDEX_UNSET || (isCurrentWindowLive() && isCurrentWindowDynamic()))
                && !isPlayingAd());
        builder.addIf(10, !isPlayingAd());
        builder.addIf(11, isCurrentWindowSeekable() && !isPlayingAd());
        builder.addIf(12, isCurrentWindowSeekable() && !isPlayingAd());
        return new Commands(flagsBuilder.build());
    }
}

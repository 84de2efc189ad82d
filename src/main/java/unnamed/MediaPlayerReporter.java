/*
 * Wraps a player and reports a playback event through the event sink before forwarding each
 * control call. reportEvent reads the current media item, resolves its source type through the
 * media session, and classes it as audio or video; with no current item nothing is reported. A
 * seek is reported only when it stays in the current window and moves about 15 or 30 seconds. play
 * and pause report under complementary conditions, and every call is still forwarded.
 */
package unnamed;

import com.opera.android.downloads.DownloadUtils;
import com.opera.android.media.MediaPlayerDurationReporter;
import com.opera.android.media.MediaSession2;

import java.util.concurrent.TimeUnit;
import com.google.android.exoplayer2.MediaItem;

/**
 * Forwarding player that reports playback controls as events.
 */
public final class MediaPlayerReporter extends PlayerWrapper {
    public final BrowserEventSink eventSink;
    public final MediaSession2 mediaHost;

    public MediaPlayerReporter(PlayerHost player,
                               BrowserEventSink eventSink,
                               MediaSession2 mediaHost) {
        super(player);
        this.eventSink = eventSink;
        this.mediaHost = mediaHost;
    }

    @Override
    public void stop() {
        reportEvent(PlaybackEvent.STOP);
        super.stop();
    }

    @Override
    public void prepare() {
        reportEvent(PlaybackEvent.PREPARE);
        super.prepare();
    }

    @Override
    public void prepareAsync() {
        reportEvent(PlaybackEvent.PREPARE_ASYNC);
        super.prepareAsync();
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // A seek event is considered only when windowIndex equals the current window index.
        if (windowIndex == getCurrentWindowIndex()) {
            reportSeekEvent(positionMs);
        }
        // The seek is forwarded whether or not an event was reported.
        super.seekTo(windowIndex, positionMs);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setPlayWhenReadyLegacy(boolean playWhenReady) {
        // true reports PLAY and false reports PAUSE.
        reportEvent(playWhenReady ? PlaybackEvent.PLAY : PlaybackEvent.PAUSE);
        super.setPlayWhenReadyLegacy(playWhenReady);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void seekToPreviousWindow() {
        reportEvent(PlaybackEvent.SEEK_BACK);
        super.seekToPreviousWindow();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void seekToNextWindow() {
        reportEvent(PlaybackEvent.SEEK_FORWARD);
        super.seekToNextWindow();
    }

    @Override
    public void seekToNext() {
        reportEvent(PlaybackEvent.SEEK_FORWARD);
        super.seekToNext();
    }

    public void reportEvent(PlaybackEvent event) {
        MediaItem source = getCurrentMediaItem();
        // With no current item nothing is reported, but the calling method still forwards the
        // call.
        if (source == null) return;
        SourceType params = MediaPlayerDurationReporter.resolveSourceType(mediaHost, source);
        // Any file type other than AUDIO is reported as VIDEO.
        EventCategory category = mediaHost.getFileType(source) == DownloadUtils.FileType.AUDIO
                ? EventCategory.AUDIO
                : EventCategory.VIDEO;
        eventSink.reportPlaybackEvent(event, params, category);
    }

    public void reportSeekEvent(long newPosition) {
        // The offset is measured from the playback position, so it must be read before the seek.
        long mAccurateSeekOffset = newPosition - getCurrentPosition();
        // A jump of about 30 or 15 seconds counts as a seek back or forward.
        if (Math.abs(TimeUnit.SECONDS.toMillis(30) - Math.abs(mAccurateSeekOffset)) < 500 ||
                Math.abs(TimeUnit.SECONDS.toMillis(15) - Math.abs(mAccurateSeekOffset)) < 500) {
            // For example, at 60000 ms a seek to 45200 gives an offset of -14800, within 500 of
            // 15000, so SEEK_BACK is reported; a seek to 80000 gives +20000, near neither value,
            // so nothing is reported.
            if (mAccurateSeekOffset < 0) {
                reportEvent(PlaybackEvent.SEEK_BACK);
            } else {
                reportEvent(PlaybackEvent.SEEK_FORWARD);
            }
        }
    }

    @Override
    public void play() {
        // PLAY is reported only for a non-seekable item, and not when the state is 2 with
        // playWhenReady set and next window index 0.
        if (!isCurrentMediaItemSeekable()
                && !(getPlaybackState() == 2 && getPlayWhenReady() && getNextWindowIndex() == 0)) {
            reportEvent(PlaybackEvent.PLAY);
        }
        super.play();
    }

    @Override
    public void pause() {
        // This condition is the exact negation of the one in play, so for any player state exactly
        // one of play and pause reports.
        if (isCurrentMediaItemSeekable()
                || (getPlaybackState() == 2 && getPlayWhenReady() && getNextWindowIndex() == 0)) {
            reportEvent(PlaybackEvent.PAUSE);
        }
        super.pause();
    }

    @Override
    public void setMaxSeekToPreviousPosition(long maxSeekToPreviousPositionMs) {
        // Forwards only; no event is reported.
        super.setMaxSeekToPreviousPosition(maxSeekToPreviousPositionMs);
    }
}

/*
 * Wraps an ExoPlayer Player and hands every method shown here to it unchanged, so a subclass can
 * step in on the few methods left non-final. Listeners never reach the wrapped player directly.
 * addListener wraps each one in a ForwardingListener, whose onEvents reports this forwarding
 * player as the source instead of the wrapped one. Removal builds a new wrapper and relies on the
 * wrappers' equals and hashCode, which compare the forwarding player and the listener, so add and
 * remove must be called with the same listener or an equal one.
 */
package unnamed;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.text.Cue;

public class ForwardingPlayer implements Player {
    /**
     * The player that does the real work. It is set once and never null-checked, so a null here
     * fails on the first call.
     */
    public final Player player;

    public ForwardingPlayer(Player player) {
        this.player = player;
    }

    /**
     * Only prepare, play, pause, both stop methods, both seekTo overloads and the next and
     * previous window or media-item seeks are non-final. Those are the methods a subclass may
     * override; every other method is final.
     */
    @Override
    public void prepare() {
        player.prepare();
    }

    @Override
    public final void setVideoTextureView(@Nullable TextureView currentTextureView) {
        player.setVideoTextureView(currentTextureView);
    }

    @Override
    public final int getPlaybackState() {
        return player.getPlaybackState();
    }

    @Override
    public final ItemArray getCurrentTrackSelections() {
        return player.getCurrentTrackSelections();
    }

    @Override
    public final void setRepeatMode(int repeatMode) {
        player.setRepeatMode(repeatMode);
    }

    /**
     * Both seekTo overloads can be overridden, and seekTo(long) below does not route through this
     * one, so an override must cover each of them.
     */
    @Override
    public void seekTo(int mediaItemIndex, long position) {
        player.seekTo(mediaItemIndex, position);
    }

    @Override
    public final boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    @Override
    public final void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    /**
     * This deprecated overload does not call stop(), so overriding one leaves the other forwarding
     * directly.
     */
    @Override
    @Deprecated
    public void stop(boolean reset) {
        player.stop(reset);
    }

    @Override
    public final MediaItem getMediaItemAt(int index) {
        return player.getMediaItemAt(index);
    }

    @Override
    @Deprecated
    public final void removeListener(@NonNull Player.Listener listener) {
        // Makes a fresh wrapper instead of keeping the one from addListener. It can only match the
        // earlier wrapper through ForwardingEventListener.equals, which holds when both the
        // forwarding player and the listener are equal.
        final ForwardingListener forwardingListener = new ForwardingListener(this, listener);
        player.removeListener(forwardingListener);
    }

    @Override
    public final long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public final int getCurrentPeriodIndex() {
        return player.getCurrentPeriodIndex();
    }

    @Override
    public final void clearVideoTextureView(@Nullable TextureView textureView) {
        player.clearVideoTextureView(textureView);
    }

    @Override
    public final VideoTransform getVideoSize() {
        return player.getVideoSize();
    }

    @Override
    public final int getCurrentMediaItemIndex() {
        return player.getCurrentMediaItemIndex();
    }

    @Override
    public final void seekToDefaultPosition(int index) {
        player.seekToDefaultPosition(index);
    }

    @Override
    public final long getContentPosition() {
        return player.getContentPosition();
    }

    @Override
    public final long getContentBufferedPosition() {
        return player.getContentBufferedPosition();
    }

    @Override
    public final long getTotalBufferedDuration() {
        return player.getTotalBufferedDuration();
    }

    @Override
    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    @Override
    public final boolean isCurrentMediaItemSeekable() {
        return player.isCurrentMediaItemSeekable();
    }

    @Override
    public final int getMediaItemCount() {
        return player.getMediaItemCount();
    }

    /**
     * Deprecated getters such as this one are still forwarded unchanged and are final like the
     * current ones.
     */
    @Override
    @Deprecated
    public final int getNextWindowIndex() {
        return player.getNextWindowIndex();
    }

    @Override
    public final void addListener(@NonNull Player.Listener listener) {
        // Registers the wrapper, not the listener itself, so onEvents callbacks name this
        // forwarding player as their source. Adding the same listener twice gives two equal
        // wrappers, and whether both are kept is up to the wrapped player.
        final ForwardingListener forwardingListener = new ForwardingListener(this, listener);
        player.addListener(forwardingListener);
    }

    @Override
    public final void setVideoSurfaceView(@Nullable SurfaceView surfaceView) {
        player.setVideoSurfaceView(surfaceView);
    }

    @Override
    public final int getPlaybackSuppressionReason() {
        return player.getPlaybackSuppressionReason();
    }

    @Override
    public final void moveMediaItem(int fromIndex, int toIndex) {
        player.moveMediaItem(fromIndex, toIndex);
    }

    @NonNull
    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return player.getPlaybackParameters();
    }

    @Override
    public final boolean isLoading() {
        return player.isLoading();
    }

    @Override
    public final void setPlaybackParameters(@NonNull PlaybackParameters playbackParameters) {
        // The parameters object is handed over as given, with no copy or check here.
        player.setPlaybackParameters(playbackParameters);
    }

    @Override
    public final void setMediaItem(@NonNull MediaItem mediaItem, int index) {
        // The index is not range-checked here; an out-of-range value is handled by the wrapped
        // player.
        player.setMediaItem(mediaItem, index);
    }

    @Override
    public final boolean isCurrentMediaItemLive() {
        return player.isCurrentMediaItemLive();
    }

    @Override
    public final long getBufferedPosition() {
        return player.getBufferedPosition();
    }

    @Override
    public final long getContentDuration() {
        return player.getContentDuration();
    }

    /**
     * Window and media-item navigation are separate overridable methods, and none calls another
     * here. A subclass that changes skipping has to override each variant it cares about.
     */
    @Override
    public void seekToPreviousWindow() {
        player.seekToPreviousWindow();
    }

    @Override
    public void seekToNextWindow() {
        player.seekToNextWindow();
    }

    @Nullable
    @Override
    public final MediaItem getCurrentMediaItem() {
        // May be null, as the annotation says; the wrapped player's result is returned unchanged.
        return player.getCurrentMediaItem();
    }

    @Override
    public void seekToNextMediaItem() {
        player.seekToNextMediaItem();
    }

    @Override
    @Deprecated
    public final boolean isCurrentWindowLive() {
        return player.isCurrentWindowLive();
    }

    @NonNull
    @Override
    public final MediaMetadata getMediaMetadata() {
        return player.getMediaMetadata();
    }

    @Override
    public final void clearMediaItems() {
        player.clearMediaItems();
    }

    @Override
    public final long getMaxSeekToPreviousPosition() {
        return player.getMaxSeekToPreviousPosition();
    }

    @Override
    public final void clearVideoSurfaceView(@Nullable SurfaceView surfaceView) {
        player.clearVideoSurfaceView(surfaceView);
    }

    @Override
    public final long getCurrentLiveOffset() {
        return player.getCurrentLiveOffset();
    }

    @Override
    public final void setTrackSelectionParameters(@NonNull TrackSelectionParameters parameters) {
        // Like setPlaybackParameters, the parameters go to the wrapped player with no check or
        // copy.
        player.setTrackSelectionParameters(parameters);
    }

    @Override
    public final void removeMediaItem(int index) {
        player.removeMediaItem(index);
    }

    @Override
    public final int getRepeatMode() {
        return player.getRepeatMode();
    }

    @Override
    @Deprecated
    public final int getCurrentWindowIndex() {
        return player.getCurrentWindowIndex();
    }

    @Override
    public void seekToPreviousMediaItem() {
        player.seekToPreviousMediaItem();
    }

    @Nullable
    @Override
    public final PlaybackException getPlayerError() {
        // The error, or null, comes back exactly as the wrapped player reports it.
        return player.getPlayerError();
    }

    @Override
    public final void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        player.setShuffleModeEnabled(shuffleModeEnabled);
    }

    @Override
    public final void clearVideoSurface() {
        player.clearVideoSurface();
    }

    @NonNull
    @Override
    public final List<Cue> getCurrentCues() {
        return player.getCurrentCues();
    }

    @Override
    public final int getPreviousMediaItemIndex() {
        return player.getPreviousMediaItemIndex();
    }

    @Override
    public final boolean isCommandAvailable(int command) {
        // Command availability is answered by the wrapped player alone. It is not adjusted for any
        // override a subclass adds to the non-final methods.
        return player.isCommandAvailable(command);
    }

    @Override
    public final boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public final int getNextMediaItemIndex() {
        return player.getNextMediaItemIndex();
    }

    @NonNull
    @Override
    public final TracksInfo getCurrentTracksInfo() {
        return player.getCurrentTracksInfo();
    }

    @NonNull
    @Override
    public final Timeline getCurrentTimeline() {
        return player.getCurrentTimeline();
    }

    @Override
    @Deprecated
    public final Looper getApplicationLooper() {
        return player.getApplicationLooper();
    }

    @Override
    public final TrackSelectionParameters getTrackSelectionParameters() {
        return player.getTrackSelectionParameters();
    }

    @Override
    public final long getDuration() {
        return player.getDuration();
    }

    @Override
    public final float getVolume() {
        return player.getVolume();
    }

    @Override
    @Deprecated
    public final boolean hasNext() {
        return player.hasNext();
    }

    @Override
    @Deprecated
    public final boolean hasPrevious() {
        return player.hasPrevious();
    }

    @Override
    public void pause() {
        // play and pause can be overridden, but setPlayWhenReady is final and forwards directly.
        // An override of play therefore does not see calls to setPlayWhenReady(true).
        player.pause();
    }

    @Override
    public void play() {
        player.play();
    }

    @Override
    public final void release() {
        // release is final, so a subclass cannot add its own steps to it.
        player.release();
    }

    @Override
    public final void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public void stop() {
        // The no-argument stop is overridden separately from stop(boolean) above.
        player.stop();
    }

    /**
     * Adds the Listener callbacks on top of the event wrapper. Each goes straight to the wrapped
     * listener.
     */
    public static final class ForwardingListener extends ForwardingEventListener implements Listener {
        /**
         * The same object as the superclass's listener field, kept with the wider Listener type so
         * the extra callbacks can be called without a cast.
         */
        public final Listener listener;

        public ForwardingListener(@NonNull ForwardingPlayer player, @NonNull Listener listener) {
            // The listener is passed up as an EventListener too, so equality and the shared
            // callbacks use it; both fields refer to one object.
            super(player, listener);
            this.listener = listener;
        }

        @Override
        public final void onAudioAttributesChanged(@NonNull AudioAttributes audioAttributes) {
            this.listener.onAudioAttributesChanged(audioAttributes);
        }

        @Override
        public final void onCues(@NonNull List<Cue> cues) {
            this.listener.onCues(cues);
        }

        @Override
        public final void onDeviceInfoChanged(@NonNull DeviceInfo deviceInfo) {
            this.listener.onDeviceInfoChanged(deviceInfo);
        }

        @Override
        public final void onDeviceVolumeChanged(int volume, boolean muted) {
            this.listener.onDeviceVolumeChanged(volume, muted);
        }

        @Override
        public final void onMetadata(@NonNull Metadata metadata) {
            this.listener.onMetadata(metadata);
        }

        @Override
        public final void onRenderedFirstFrame() {
            this.listener.onRenderedFirstFrame();
        }

        @Override
        public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
            this.listener.onSkipSilenceEnabledChanged(skipSilenceEnabled);
        }

        @Override
        public final void onSurfaceSizeChanged(int width, int height) {
            this.listener.onSurfaceSizeChanged(width, height);
        }

        @Override
        public final void onVideoSizeChanged(@NonNull VideoTransform videoSize) {
            this.listener.onVideoSizeChanged(videoSize);
        }

        @Override
        public final void onVolumeChanged(float volume) {
            this.listener.onVolumeChanged(volume);
        }

    }

    /**
     * Forwards the EventListener callbacks and defines equality for wrappers, so a newly built
     * wrapper can stand in for an earlier one when removing.
     */
    public static class ForwardingEventListener implements EventListener {
        /**
         * The forwarding player that onEvents reports as the source; it is also one half of
         * equality.
         */
        public final ForwardingPlayer player;
        /**
         * The caller's listener, which receives each callback and is the other half of equality.
         */
        public final EventListener listener;

        @Override
        public final boolean equals(@Nullable Object obj) {
            // Two wrappers are equal when their players are equal and their listeners are equal,
            // whichever subclass each is. So a ForwardingListener and a plain
            // ForwardingEventListener around the same pair compare equal.
            if (this == obj) {
                return true;
            } else if (!(obj instanceof ForwardingEventListener)) {
                return false;
            } else {
                ForwardingEventListener other = (ForwardingEventListener)obj;
                if (!this.player.equals(other.player)) {
                    return false;
                } else {
                    return this.listener.equals(other.listener);
                }
            }
        }

        @Override
        public final int hashCode() {
            // Combines both parts with the usual 31 multiplier so that equal wrappers hash alike.
            // For example, player hash 7 and listener hash 3 give 7 * 31 + 3 = 220.
            int result = this.player.hashCode();
            result = result * 31 + this.listener.hashCode();
            return result;
        }

        /**
         * Neither argument is checked; a null in either makes equals, hashCode and the callbacks
         * throw.
         */
        public ForwardingEventListener(@NonNull ForwardingPlayer player, @NonNull EventListener listener) {
            this.player = player;
            this.listener = listener;
        }

        @Override
        public final void onAvailableCommandsChanged(@NonNull Commands availableCommands) {
            this.listener.onAvailableCommandsChanged(availableCommands);
        }

        // Events are reported with the forwarding player as their source.
        @Override
        public final void onEvents(@NonNull Player player, @NonNull Events events) {
            // The player argument from the wrapped player is dropped; only the events object is
            // passed through.
            this.listener.onEvents(this.player, events);
        }

        @Override
        public final void onIsLoadingChanged(boolean isLoading) {
            this.listener.onIsLoadingChanged(isLoading);
        }

        @Override
        public final void onIsPlayingChanged(boolean isPlaying) {
            this.listener.onIsPlayingChanged(isPlaying);
        }

        @Override
        public final void onLoadingChanged(boolean isLoading) {
            this.listener.onIsLoadingChanged(isLoading);
        }

        @Override
        public final void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
            this.listener.onMediaItemTransition(mediaItem, reason);
        }

        @Override
        public final void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
            this.listener.onMediaMetadataChanged(mediaMetadata);
        }

        @Override
        public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            this.listener.onPlayWhenReadyChanged(playWhenReady, reason);
        }

        @Override
        public final void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
            this.listener.onPlaybackParametersChanged(playbackParameters);
        }

        @Override
        public final void onPlaybackStateChanged(int playbackState) {
            this.listener.onPlaybackStateChanged(playbackState);
        }

        @Override
        public final void onPlaybackSuppressionReasonChanged(int playbackSuppression) {
            this.listener.onPlaybackSuppressionReasonChanged(playbackSuppression);
        }

        @Override
        public final void onPlayerError(@NonNull PlaybackException error) {
            this.listener.onPlayerError(error);
        }

        @Override
        public final void onPlayerErrorChanged(@Nullable PlaybackException error) {
            // Unlike onPlayerError, this callback may receive null, which is passed on unchanged.
            this.listener.onPlayerErrorChanged(error);
        }

        @Override
        public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            this.listener.onPlayerStateChanged(playWhenReady, playbackState);
        }

        @Override
        public final void onPositionDiscontinuity(int reason) {
            this.listener.onPositionDiscontinuity(reason);
        }

        @Override
        public final void onPositionDiscontinuity(@NonNull PositionInfo oldPosition, @NonNull PositionInfo newPosition, int reason) {
            // Each onPositionDiscontinuity overload goes only to the listener's matching overload;
            // neither calls the other here.
            this.listener.onPositionDiscontinuity(oldPosition, newPosition, reason);
        }

        @Override
        public final void onRepeatModeChanged(int repeatMode) {
            this.listener.onRepeatModeChanged(repeatMode);
        }

        @Override
        public final void onSeekProcessed() {
            this.listener.onSeekProcessed();
        }

        @Override
        public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            this.listener.onShuffleModeEnabledChanged(shuffleModeEnabled);
        }

        @Override
        public final void onTimelineChanged(@NonNull Timeline timeline, int reason) {
            this.listener.onTimelineChanged(timeline, reason);
        }

        @Override
        public final void onTrackSelectionParametersChanged(@NonNull TrackSelectionParameters parameters) {
            this.listener.onTrackSelectionParametersChanged(parameters);
        }

        @Override
        public final void onTracksChanged(@NonNull GroupArray trackGroups, @NonNull ItemArray trackSelections) {
            // The track groups and selections are passed on as the same objects the wrapped player
            // supplied.
            this.listener.onTracksChanged(trackGroups, trackSelections);
        }

        @Override
        public final void onTracksInfoChanged(@NonNull TracksInfo tracksInfo) {
            this.listener.onTracksInfoChanged(tracksInfo);
        }

    }
}

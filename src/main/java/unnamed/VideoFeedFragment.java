/*
 * Plays one video URI, taken from the arguments, with ExoPlayer on a black full-screen page. The
 * player exists from onCreate to onDestroy. It is attached to a player view only while the view
 * exists, and playWhenReady is set on view creation and cleared on pause. A nested listener
 * reports each change between playing and not playing to a callback, and sends the length of each
 * playing stretch to the event sink.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;

import com.browser.operb.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.nightmode.NightMode;
import com.opera.android.utilities.UserAgent;
import com.opera.api.Callback;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Full-screen video page. The player is built in onCreate, attached to the view in onViewCreated,
 * and released in onDestroy.
 */
public class VideoFeedFragment extends BaseBrowserFragment {
    /**
     * Created in onCreate even when no URI is given, so onDestroy can always release it.
     */
    public ExoPlayer player;
    /**
     * Set only in onViewCreated; onDestroyView assumes it was set.
     */
    public StyledPlayerView playerView;

    /**
     * Counts the player as playing only in STATE_READY with playWhenReady set, and times each
     * playing stretch with uptimeMillis.
     */
    public static final class PlaybackStateListener implements Player.Listener {
        public final Callback<Boolean> loadingCallback;
        /**
         * -1 means not playing; any other value is the uptime at which playing began.
         */
        public long playbackStartTime = -1;
        public final BrowserEventSink playbackTracker;

        public PlaybackStateListener(CallbackDispatcher callback, BrowserEventSink browserEventSink) {
            this.loadingCallback = callback;
            this.playbackTracker = browserEventSink;
        }

        @Override // Player.Listener
        public final void onLoadingChanged(boolean isLoading) {
        }

        @Override // Player.Listener
        public final void onPlaybackParametersChanged(PlaybackParameters playbackSpeed) {
        }

        @Override // Player.Listener
        public final void onPlayerError(PlaybackException playbackError) {
        }

        @Override // Player.Listener
        public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            boolean restartTiming = true;
            // State 3 is Player.STATE_READY; buffering, idle or ended all count as not playing.
            boolean playing = playbackState == 3 && playWhenReady;
            boolean wasPlaying = this.playbackStartTime != -1;
            // Only changes are acted on, so repeated calls with the same result do nothing.
            if (wasPlaying != playing) {
                this.loadingCallback.onResult(playing);
                if (wasPlaying) {
                    // Example: playing from uptime 1000 to 4500 reports 3500.
                    this.playbackTracker.onMemoryUsage(SystemClock.uptimeMillis() - this.playbackStartTime);
                }
                long startTime = -1;
                if (!playing) {
                    restartTiming = false;
                }
                if (restartTiming) {
                    startTime = SystemClock.uptimeMillis();
                }
                // The start time becomes now when playing begins, and -1 when it stops, ready for
                // the next stretch.
                this.playbackStartTime = startTime;
            }
        }

        @Override // Player.Listener
        public final void onPositionDiscontinuity(int reason) {
        }

        @Override // Player.Listener
        public final void onRepeatModeChanged(int repeatMode) {
        }

        public final void onSeekProcessed() {
        }

        @Override // Player.Listener
        public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override // Player.Listener
        public final void onTimelineChanged(Timeline mediaTimeline, int reason) {
        }

        @Override // Player.Listener
        public final void onTracksChanged(Tracks tracks) {
        }
    }

    public VideoFeedFragment() {
        // The page is built from the feed_fragment_video layout.
        super(BaseBrowserFragment.Config.Builder.forLayout(R.layout.feed_fragment_video).config);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context requireContext = requireContext();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(requireContext);
        this.player = new ExoPlayer.Builder(requireContext, renderersFactory).build();
        // The listener is added before any media is set, so no state change is missed.
        this.player.addListener(new PlaybackStateListener(new CallbackDispatcher(this, 9), AppServices.getEventSink()));
        Bundle arguments = getArguments();
        // Only a Uri parcelable stored under "uri" counts; anything else is treated as missing.
        Parcelable parcelable = arguments != null ? arguments.getParcelable("uri") : null;
        Uri uri = parcelable instanceof Uri ? (Uri) parcelable : null;
        if (uri == null) {
            // Returns before setting media; the unprepared player is still released in onDestroy.
            dismissSelf();
            return;
        }
        Context requireContext2 = requireContext();
        // Requests carry the app's user agent string.
        DefaultDataSourceFactory dataSources = new DefaultDataSourceFactory(requireContext2, UserAgent.buildUserAgent(requireContext2));
        DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
        ExoPlayer videoPlayer = this.player;
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        MediaItem mediaEntry = new MediaItem.Builder().setUri(uri).build();
        // A progressive source over the page's data source, checking whether to go on loading
        // every 1048576 (1024*1024) bytes.
        videoPlayer.setMediaSource(new ProgressiveMediaSource.Factory(dataSources, extractors)
                .setLoadErrorHandlingPolicy(loadErrorPolicy)
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(mediaEntry));
        // prepare starts loading, but playback waits until onViewCreated sets playWhenReady.
        this.player.prepare();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching lets the view go while the player lives on until onDestroy.
        this.playerView.setPlayer(null);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing playWhenReady pauses playback without releasing the player or its buffer.
        this.player.setPlayWhenReady(false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The player is kept while stopped so it can play again on return.
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The player is released once the fragment is destroyed.
        this.player.release();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        View view2;
        super.onViewCreated(view, bundle);
        // -16777216 is opaque black in ARGB, so the area around the video is black.
        rootLayout.setBackgroundColor(-16777216);
        // Uses the texture-view stub while night mode is on, and the default stub otherwise.
        if (NightMode.isEnabled()) {
            view2 = ViewUtils.findViewById(view, R.id.stub_feed_video_player_using_texture_view);
        } else {
            view2 = ViewUtils.findViewById(view, R.id.stub_feed_video_player);
        }
        // Making a ViewStub visible inflates it, so this must run before the player view is looked
        // up below.
        view2.setVisibility(View.VISIBLE);
        StyledPlayerView styledPlayerView = (StyledPlayerView) ViewUtils.findViewById(view, R.id.simple_exo_player_view);
        this.playerView = styledPlayerView;
        // Attaching here pairs with the detach in onDestroyView, so a recreated view is reattached
        // to the same player.
        styledPlayerView.setPlayer(this.player);
        // Playback starts as soon as the player is attached to a view, once it is ready.
        this.player.setPlayWhenReady(true);
    }
}

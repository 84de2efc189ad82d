package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.google.android.exoplayer2.ui.PlayerView;
import androidx.mediarouter.app.OperaMediaRouteButton;

import com.opera.android.custom_views.InterceptableFrameLayout;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.custom_views.VerticalSeekBar;
import com.opera.android.media.MediaPlayerFragmentRootView;
import com.opera.android.media.PlayerAndControlsAspectLayout;
import com.opera.android.media.PlayerContainerView;
import com.opera.android.media.PlayerControlView;

/**
 * The views of a media player: of the full screen player (media_player_fullscreen) when made with
 * the constructor, of the player fragment (media_player_fragment) when made by {@link #bind}.
 */
public final class MediaPlayerBinding {

    /** A view that only holds its place. */
    public static final class Placeholder {
        public final View view;

        public Placeholder(View view) {
            this.view = view;
        }
    }

    /** The player fragment's control row. */
    public static final class Controls {
        public final LinearLayout root;
        public final PlayerControlView playerControl;
        public final View toggleButton;

        public Controls(LinearLayout root, PlayerControlView playerControl, View toggleButton) {
            this.root = root;
            this.playerControl = playerControl;
            this.toggleButton = toggleButton;
        }
    }

    /** The buttons over the player fragment's video. */
    public static final class OverlayControls {
        public final LinearLayout root;
        public final View castButton;
        public final View volumeButton;
        public final View fullscreenButton;

        public OverlayControls(LinearLayout root, View castButton, View volumeButton, View fullscreenButton) {
            this.root = root;
            this.castButton = castButton;
            this.volumeButton = volumeButton;
            this.fullscreenButton = fullscreenButton;
        }
    }

    public final PlayerContainerView playerContainer;
    public final PlayerView playerView;

    // The full screen player.
    public final InterceptableFrameLayout root;
    public final VerticalSeekBar brightnessBar;
    public final LinearLayout brightnessContainer;
    public final OperaMediaRouteButton mediaCast;
    public final View mediaDimmer;
    public final StylingTextView mediaDuration;
    public final StylingImageButton mediaExit;
    public final StylingImageButton mediaMenu;
    public final StylingImageButton mediaMinimize;
    public final StylingImageButton mediaMute;
    public final StylingTextView mediaTime;
    public final LinearLayout navigationContainer;
    public final StylingImageButton playPause;
    public final MediaQuickJumpBinding quickJumpOverlay;
    public final StylingImageButton quickSeekBack;
    public final StylingImageButton quickSeekFwd;
    public final AppCompatSeekBar seekBar;
    public final LinearLayout swipeIndicator;
    public final ImageView swipeIndicatorIcon;
    public final StylingTextView swipeIndicatorText;
    public final StylingImageButton trackNext;
    public final StylingImageButton trackPrev;
    public final VerticalSeekBar volumeBar;
    public final LinearLayout volumeContainer;
    public final ImageView volumeIcon;

    // The player fragment.
    public final FrameLayout rootView;
    public final PlayerAndControlsAspectLayout playerAndControls;
    public final MediaPlayerFragmentRootView playerRoot;
    public final Controls controls;
    public final Placeholder queuePlaceholderBottom;
    public final RecyclerView queueBottom;
    public final LinearLayout queueContainerSide;
    public final Placeholder queuePlaceholderSide;
    public final RecyclerView queueSide;
    public final OverlayControls overlayControls;
    public final View dimmer;
    public final MediaQuickJumpBinding quickJump;

    public MediaPlayerBinding(InterceptableFrameLayout root, VerticalSeekBar brightnessBar,
            LinearLayout brightnessContainer, OperaMediaRouteButton mediaCast, View mediaDimmer,
            StylingTextView mediaDuration, StylingImageButton mediaExit, StylingImageButton mediaMenu,
            StylingImageButton mediaMinimize, StylingImageButton mediaMute, StylingTextView mediaTime,
            LinearLayout navigationContainer, StylingImageButton playPause, PlayerContainerView playerContainer,
            PlayerView playerView, MediaQuickJumpBinding quickJumpOverlay, StylingImageButton quickSeekBack,
            StylingImageButton quickSeekFwd, AppCompatSeekBar seekBar, LinearLayout swipeIndicator,
            ImageView swipeIndicatorIcon, StylingTextView swipeIndicatorText, StylingImageButton trackNext,
            StylingImageButton trackPrev, VerticalSeekBar volumeBar, LinearLayout volumeContainer,
            ImageView volumeIcon) {
        this.root = root;
        this.brightnessBar = brightnessBar;
        this.brightnessContainer = brightnessContainer;
        this.mediaCast = mediaCast;
        this.mediaDimmer = mediaDimmer;
        this.mediaDuration = mediaDuration;
        this.mediaExit = mediaExit;
        this.mediaMenu = mediaMenu;
        this.mediaMinimize = mediaMinimize;
        this.mediaMute = mediaMute;
        this.mediaTime = mediaTime;
        this.navigationContainer = navigationContainer;
        this.playPause = playPause;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
        this.quickJumpOverlay = quickJumpOverlay;
        this.quickSeekBack = quickSeekBack;
        this.quickSeekFwd = quickSeekFwd;
        this.seekBar = seekBar;
        this.swipeIndicator = swipeIndicator;
        this.swipeIndicatorIcon = swipeIndicatorIcon;
        this.swipeIndicatorText = swipeIndicatorText;
        this.trackNext = trackNext;
        this.trackPrev = trackPrev;
        this.volumeBar = volumeBar;
        this.volumeContainer = volumeContainer;
        this.volumeIcon = volumeIcon;
        this.rootView = root;
        this.playerAndControls = null;
        this.playerRoot = null;
        this.controls = null;
        this.queuePlaceholderBottom = null;
        this.queueBottom = null;
        this.queueContainerSide = null;
        this.queuePlaceholderSide = null;
        this.queueSide = null;
        this.overlayControls = null;
        this.dimmer = mediaDimmer;
        this.quickJump = quickJumpOverlay;
    }

    private MediaPlayerBinding(FrameLayout rootView, PlayerAndControlsAspectLayout playerAndControls,
            MediaPlayerFragmentRootView playerRoot, PlayerContainerView playerContainer, PlayerView playerView,
            Controls controls, Placeholder queuePlaceholderBottom, RecyclerView queueBottom,
            LinearLayout queueContainerSide, Placeholder queuePlaceholderSide, RecyclerView queueSide,
            OverlayControls overlayControls, View dimmer, MediaQuickJumpBinding quickJump) {
        this.rootView = rootView;
        this.playerAndControls = playerAndControls;
        this.playerRoot = playerRoot;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
        this.controls = controls;
        this.queuePlaceholderBottom = queuePlaceholderBottom;
        this.queueBottom = queueBottom;
        this.queueContainerSide = queueContainerSide;
        this.queuePlaceholderSide = queuePlaceholderSide;
        this.queueSide = queueSide;
        this.overlayControls = overlayControls;
        this.dimmer = dimmer;
        this.quickJump = quickJump;
        this.root = null;
        this.brightnessBar = null;
        this.brightnessContainer = null;
        this.mediaCast = null;
        this.mediaDimmer = dimmer;
        this.mediaDuration = null;
        this.mediaExit = null;
        this.mediaMenu = null;
        this.mediaMinimize = null;
        this.mediaMute = null;
        this.mediaTime = null;
        this.navigationContainer = null;
        this.playPause = null;
        this.quickJumpOverlay = quickJump;
        this.quickSeekBack = null;
        this.quickSeekFwd = null;
        this.seekBar = null;
        this.swipeIndicator = null;
        this.swipeIndicatorIcon = null;
        this.swipeIndicatorText = null;
        this.trackNext = null;
        this.trackPrev = null;
        this.volumeBar = null;
        this.volumeContainer = null;
        this.volumeIcon = null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    /** The views of a media_player_fragment layout. */
    public static MediaPlayerBinding bind(View rootView) {
        LinearLayout controls = require(rootView, R.id.controls);
        LinearLayout overlay = require(rootView, R.id.overlay_controls);
        return new MediaPlayerBinding((FrameLayout) rootView,
                require(rootView, R.id.player_and_controls),
                require(rootView, R.id.player_root),
                require(rootView, R.id.player_container),
                require(rootView, R.id.player_view),
                new Controls(controls, require(controls, R.id.player_control), require(controls, R.id.toggle_button)),
                new Placeholder(require(rootView, R.id.queue_placeholder_bottom)),
                require(rootView, R.id.queue_bottom),
                require(rootView, R.id.queue_container_side),
                new Placeholder(require(rootView, R.id.queue_placeholder_side)),
                require(rootView, R.id.queue_side),
                new OverlayControls(overlay, require(overlay, R.id.cast_button), require(overlay, R.id.volume_button),
                        require(overlay, R.id.fullscreen_button)),
                require(rootView, R.id.dimmer),
                MediaQuickJumpBinding.bind(require(rootView, R.id.quick_jump)));
    }
}

/*
 * Runs the full-screen media player UI on top of the application's shared playback context, which
 * it takes over once in onCreateHeader and releases in onDestroyView. Setup there builds the queue
 * views, seek gestures, progress updates, player listeners and a Cast session listener. Teardown
 * removes them and clears each reference, with viewBinding cleared last because every step before
 * it reads the binding. Timeline, track and player changes refresh the cast and volume buttons,
 * and a timeline that empties along with the queue closes the fragment. Orientation decides the
 * layout: tablets in landscape may show a side queue, and phones stay locked to portrait while the
 * view exists.
 */
package com.opera.android.media;

import com.google.android.exoplayer2.Tracks;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.app.OperaMediaRouteActionProvider;

import com.browser.operb.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opera.android.OperaApplication;
import com.opera.android.StatusBarDrawingFrameLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.utilities.DisplayUtil;
import com.opera.android.utilities.MainThread;
import com.opera.android.theme.ThemeableRecyclerView;

import java.util.ArrayList;

import unnamed.ClickHandler;
import unnamed.ViewUtils;
import unnamed.ViewCollector;
import unnamed.RunnableTask;
import com.google.android.exoplayer2.Player;
import androidx.mediarouter.media.MediaRouteSelector;
import unnamed.ActivityUtils;
import unnamed.ActionClickListener2;
import unnamed.PageIdProvider;
import unnamed.Interpolators;
import unnamed.ClickDispatcher2;
import unnamed.ViewCompat;
import androidx.appcompat.view.menu.MenuItemImpl;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import unnamed.AuthRunnable;
import unnamed.PlaybackStateListener;
import unnamed.DefaultBrowserListener;
import unnamed.ControlVisibilityListener;
import unnamed.VolumeClickListener;
import unnamed.MediaPlayerBinding;
import androidx.mediarouter.app.MediaRouteDialogFactory;
import unnamed.SeekOverlay;
import com.google.android.exoplayer2.Timeline;

public class MediaPlayerFragment extends BaseBrowserFragment implements PageIdProvider {
    /** Whether the player plays inline in the page; switched off when the full-screen player takes over. */
    public boolean showInline = true;

    /**
     * Wrapped by controlsUpdater, so it only hears player events while the fragment is bound to a
     * playback context.
     */
    public final class TimelineListener implements Player.Listener {
        @Override
        public final void onTimelineChanged(Timeline timeline, int reason) {
            updateButtonVisibility();

            if (timeline.isEmpty()) {
                MediaSession2.PlaybackContext mediaSession = playbackController;
                // Closes only when both the timeline and the session queue are empty and the
                // fragment is not already being removed.
                if (mediaSession != null && mediaSession.session.queue.items.isEmpty() && !isRemoving()) {
                    // Get the activity before closing detaches the fragment
                    Activity activity = requireActivity();
                    // Clearing this makes onCreateAnimator return null, so closing after playback
                    // ends does not animate into the mini player.
                    isPlayerVisible = false;
                    close();

                    // The activity captured before close() is used here, because the fragment no
                    // longer has one once it has closed.
                    if (ActivityUtils.shouldMoveToBack(activity)) {
                        activity.moveTaskToBack(true);
                    }
                }
            }
        }

        @Override
        public final void onTracksChanged(Tracks tracks) {
            updateButtonVisibility();
        }
    }

    /**
     * getNavTooltip compares against this icon: the chevron shows the hide tooltip, and any other
     * icon shows the close label.
     */
    public int toolbarIcon = R.drawable.ic_material_chevron_down;
    /**
     * Starts at a value that differs from the portrait and landscape values, so the first
     * updateLayoutForOrientation pass is not skipped as unchanged.
     */
    public int lastOrientation = Configuration.ORIENTATION_UNDEFINED;

    public MediaPlayerBinding viewBinding;

    /**
     * Set in onCreateHeader from the application's media player controller and cleared in
     * onDestroyView; a non-null value means the view is wired to playback.
     */
    public MediaSession2.PlaybackContext playbackController;
    public final PlaybackStateListener playerStateListener = new PlaybackStateListener(this);
    /**
     * Attached and detached together with playbackController; swapping the player also refreshes
     * the cast and volume buttons.
     */
    public final PlayerEventListener controlsUpdater = new PlayerEventListener(new TimelineListener()) {
        @Override
        public final void onPlayerChanged(Player player) {
            updateButtonVisibility();
        }
    };

    /**
     * Lives as long as the fragment, but seekController exists only between onCreateHeader and
     * onDestroyView, so each callback checks it for null before writing.
     */
    public final ProgressScheduler progressController =
            new ProgressScheduler(new ProgressScheduler.ProgressCallback() {
                @Override
                public final void onDurationChanged(long timeMs) {
                    if (seekController != null) {
                        seekController.lastSeekTime = timeMs;
                    }
                }

                @Override
                public final void onPlayStateChanged(boolean seeking, boolean boost) {
                    if (seekController != null) {
                        seekController.delayFirstSeek = seeking;
                    }
                }

                @Override
                public final void onSeekAvailabilityChanged(boolean boost, boolean canSeekBack, boolean hasSeekLimit) {
                    if (seekController != null) {
                        seekController.canSeekBack = canSeekBack;
                        seekController.hasSeekLimit = hasSeekLimit;

                        // With neither backward seeking nor a seek limit, any accumulated
                        // seekSteps are cleared to 0.
                        if (!canSeekBack && !hasSeekLimit) {
                            seekController.seekSteps = 0;
                        }
                    }
                }

                @Override
                public final void onTrackNavigationChanged(boolean canSeekBack, boolean hasSeekLimit) {
                    if (seekController != null) {
                        seekController.ignoreTimeLimit = hasSeekLimit;
                    }
                }
            });

    public SeekGestureHandler seekController;
    public OverlayFadeListener quickJumpListener;
    public QueueView sideQueueController, bottomQueueController;
    /**
     * Fixed when the fragment is constructed; decides both the portrait lock and whether a side
     * queue can ever be shown.
     */
    public final boolean isTablet = DisplayUtil.isLargeScreen();

    public final CastFragmentHelper castHelper = new CastFragmentHelper(this);
    public boolean castButtonVisible;

    /**
     * The orientation the activity requested before the portrait lock, put back in onDestroyView.
     */
    public int savedOrientation;
    /**
     * Chooses the mini player transition in onCreateAnimator instead of the default animation.
     */
    public boolean isPlayerVisible;
    public MediaSession2.TrackItem playerViewListener;
    /**
     * Set by PlaybackHideListener so the exit runs as a zero-length animation.
     */
    public boolean skipExitAnimation;

    private static BaseBrowserFragment.Config createConfig() {
        BaseBrowserFragment.Config config =
                BaseBrowserFragment.Config.Builder
                        .forLayout(R.layout.toolbar_fragment_custom_with_toolbar)
                        .config;
        config.menuRes = R.menu.media_player_toolbar;
        return config;
    }

    public MediaPlayerFragment() {
        super(createConfig());
    }

    @Override
    public final String getPageId() {
        return "media-player";
    }

    /**
     * Pops the back stack up to and including the entry named like the page id, removing any
     * earlier media player instance and everything above it.
     */
    @Override
    public final void attachToFragmentManager(FragmentManager fragmentManager) {
        fragmentManager.popBackStackImmediate("media-player", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * A first dismissal only collapses an expanded player, with animation. When the player is not
     * expanded, the fragment closes, animating into the mini player if the mini player can be
     * shown.
     */
    @Override
    public final void onDismissRequested(boolean topLevelFragment) {
        if (viewBinding.playerRoot.expanded) {
            viewBinding.playerRoot.setExpanded(false, true);
        } else {
            if (playbackController != null) {
                isPlayerVisible = playbackController.miniPlayerController.canShow();
            }
            close();
        }
    }

    @Override
    public final int getNavTooltip() {
        return this.toolbarIcon == R.drawable.ic_material_chevron_down ?
                R.string.hide_tooltip: R.string.close_button;
    }

    @Override
    public final int getNavIconRes(Context context) {
        return toolbarIcon;
    }

    /**
     * A route selector is applied only when castHelper has a media router; otherwise the provider
     * keeps its own. A fresh dialog factory is set in both cases.
     */
    @Override
    public final void onToolbarMenuReady(androidx.appcompat.view.menu.MenuBuilder menu) {
        MenuItem chromecastMenuItem = menu.findItem(R.id.media_route_menu_item);
        OperaMediaRouteActionProvider mediaRouteActionProvider = null;

        if (chromecastMenuItem instanceof MenuItemImpl) {
            mediaRouteActionProvider =
                    (OperaMediaRouteActionProvider) ((MenuItemImpl) chromecastMenuItem).getSupportActionProvider();
        }

        MediaRouteSelector selector = castHelper.mediaRouter != null ?
                castHelper.mediaRouteSelector : null;

        if (selector != null) {
            mediaRouteActionProvider.setRouteSelector(selector);
        }

        MediaRouteDialogFactory factory = new MediaRouteDialogFactory();
        mediaRouteActionProvider.setDialogFactory(factory);
    }

    /**
     * There are three outcomes. An exit with skipExitAnimation set gets a 0 ms animator, so the
     * fragment goes at once. A visible player gets a MiniPlayerTransition toward the mini player's
     * window rectangle, which is null when the mini player is not attached. Anything else returns
     * null for the default.
     */
    @Override
    public final Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        if (!enter && skipExitAnimation) {
            Animator update = ValueAnimator.ofInt(0);
            update.setDuration(0L);
            return update;
        }
        if (isPlayerVisible) {
            ViewGroup parent = (ViewGroup) getView().getParent();
            MiniPlayerController mpc = playbackController.miniPlayerController;
            Rect miniWindowBounds = mpc.isAttached() ?
                    ViewUtils.getWindowRect(mpc.miniPlayer) : null;
            return new MiniPlayerTransition(getView(), parent , enter, miniWindowBounds).animator;
        }
        return null;
    }

    @Override
    public final void onCreateHeader(LayoutInflater inflater, StatusBarDrawingFrameLayout root) {
        ViewGroup headerContainer = (ViewGroup) ViewCompat.requireViewById(root, R.id.container);
        View view = inflater.inflate(R.layout.media_player_fragment, headerContainer, false);
        headerContainer.addView(view);

        // Everything below reads viewBinding, so it must be bound before any of it.
        viewBinding = MediaPlayerBinding.bind(view);
        viewBinding.controls.toggleButton.setOnClickListener(new ActionClickListener2(this, 5));
        viewBinding.playerRoot.translationListener = new DefaultBrowserListener(this, 17);

        // Sends the starting expanded state to the duration reporter as soon as the binding
        // exists.
        syncDurationReporter();

        OperaApplication.fromContext(root.getContext()).getNightModeController()
                .applyTo(viewBinding.rootView);

        // Initialise control view
        viewBinding.playerView.showController();
        // Showing and then hiding the controller applies the timeout to a controller that has
        // already been created, and leaves it hidden.
        viewBinding.playerView.setControllerShowTimeoutMs(TimeFormatting.DEFAULT_TIMEOUT);
        viewBinding.playerView.hideController();
        viewBinding.playerView.setControllerVisibilityListener(
                new ControlVisibilityListener(this));

        // Same layout and artwork refresh as onConfigurationChanged, run once for the first
        // layout.
        updateLayoutForOrientation();
        MediaPlayerBinding binding = viewBinding;
        if (binding != null) {
            ArtworkDrawables.Config metrics = ArtworkDrawables.Config.fromResources(getResources());
            PlayerContainerView container = binding.playerContainer;
            container.imageConfig = metrics;
            container.updateBackground();
        }

        // A snapshot of Cast support, used both for the initial visibility and by every later
        // updateButtonVisibility call.
        castButtonVisible = castHelper.castAvailable;
        MediaSession2.PlaybackContext mediaSession =
                OperaApplication.fromContext(root.getContext()).getMediaPlayerController().playbackContext;

        // Guards against wiring a second time when a playback context is already held.
        if (playbackController == null && viewBinding != null) {
            playbackController = mediaSession;
            // Whether the mini player is attached right now decides whether the first enter
            // animation starts from it.
            isPlayerVisible = mediaSession.miniPlayerController.isAttached();

            sideQueueController = new QueueView(
                    (ThemeableRecyclerView) viewBinding.queueSide, (LinearLayout) viewBinding.queuePlaceholderSide.view, mediaSession);
            // Each queue's adapter attaches its event and time listeners to its media context;
            // onDestroyView detaches them in the reverse order.
            sideQueueController.adapter.eventListener.attach(sideQueueController.adapter.mediaContext);
            sideQueueController.adapter.timeCallback.attach(sideQueueController.adapter.mediaContext);
            bottomQueueController = new QueueView(
                    (ThemeableRecyclerView) viewBinding.queueBottom, (LinearLayout) viewBinding.queuePlaceholderBottom.view, mediaSession);
            bottomQueueController.adapter.eventListener.attach(bottomQueueController.adapter.mediaContext);
            bottomQueueController.adapter.timeCallback.attach(bottomQueueController.adapter.mediaContext);
            // Registers the player view with the session as a track item; onDestroyView removes
            // the same instance.
            playerViewListener = new MediaSession2.TrackItem(1, viewBinding.playerView);
            playbackController.session.addTrack(playerViewListener, true);

            viewBinding.controls.playerControl.playerBridge.attach(mediaSession);
            viewBinding.playerContainer.attachPlayer(mediaSession);
            controlsUpdater.attach(mediaSession);
            quickJumpListener =
                    new OverlayFadeListener(
                            new OverlayHolder(viewBinding.dimmer), (QuickJumpPlayerView) viewBinding.playerView);
            // The seek handler reports delays to quickJumpListener, which fades the dimmer in, and
            // progressController feeds it seek state through its callbacks.
            seekController =
                    new SeekGestureHandler(
                            new SeekOverlay(viewBinding.quickJump),
                            progressController,
                            viewBinding.playerView,
                            quickJumpListener);
            // Touch gestures on the player are routed to the seek controller
            QuickJumpPlayerView playerView = (QuickJumpPlayerView) viewBinding.playerView;
            playerView.gestureDetector = new GestureDetector(
                    playerView.getContext(), playerView.new GestureListener(seekController));
            progressController.attach(playbackController);
            // Listens on the volume's player; removed in onDestroyView.
            playbackController.volume.player.addListener(playerStateListener);

            ((StylingImageButton) viewBinding.overlayControls.fullscreenButton).setOnClickListener(
                    new ClickDispatcher2(this, 10));

            // A volume of 0 picks the muted icon; any other level picks the normal volume icon.
            int volumeLevel = playbackController.volume.getVolume();
            int icon = volumeLevel == 0 ? R.drawable.ic_material_volume_off : R.drawable.ic_material_volume;
            ((StylingImageButton) viewBinding.overlayControls.fullscreenButton).setImageResource(icon);

            StylingImageButton castButton = (StylingImageButton) viewBinding.overlayControls.castButton;
            castButton.setVisibility(castButtonVisible ? View.VISIBLE : View.GONE);
            castButton.setOnClickListener(new ClickHandler(this, 8));
            ((StylingImageButton) viewBinding.overlayControls.volumeButton).setOnClickListener(new VolumeClickListener(this));
            updateButtonVisibility();

            // The Cast session manager is stored so onDestroyView can remove the same listener and
            // clear it.
            castHelper.routeSelector = playbackController;
            if (castHelper.castAvailable) {
                castHelper.activeSession = CastContext.getSharedInstance().getSessionManager();
                castHelper.activeSession.addSessionManagerListener(castHelper.mediaRouterCallback, CastSession.class);
            }
        }

        // Phones are locked to portrait for as long as the view exists; the earlier request is
        // saved first so it can be put back.
        if (!isTablet) {
            Activity activity = getActivity();
            savedOrientation = activity.getRequestedOrientation();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public final void onDestroyView() {
        if (!isTablet) {
            // Restores the orientation before the superclass tears the view down.
            getActivity().setRequestedOrientation(savedOrientation);
        }

        super.onDestroyView();

        if (playbackController != null) {
            SessionManager activeSession = castHelper.activeSession;
            if (activeSession != null) {
                activeSession.removeSessionManagerListener(castHelper.mediaRouterCallback, CastSession.class);
                castHelper.activeSession = null;
            }
            castHelper.routeSelector = null;

            viewBinding.playerContainer.detachPlayer(playbackController);
            controlsUpdater.detach(playbackController);
            ((QuickJumpPlayerView) viewBinding.playerView).gestureDetector = null;
            seekController = null;
            // The pending fade is cancelled before the listener is dropped, so it cannot run
            // against a destroyed view.
            MainThread.removeCallbacks(quickJumpListener.fadeRunnable);
            quickJumpListener = null;
            progressController.detach(playbackController);
            sideQueueController.adapter.timeCallback.detach(sideQueueController.adapter.mediaContext);
            sideQueueController.adapter.eventListener.detach(sideQueueController.adapter.mediaContext);
            sideQueueController = null;
            bottomQueueController.adapter.timeCallback.detach(bottomQueueController.adapter.mediaContext);
            bottomQueueController.adapter.eventListener.detach(bottomQueueController.adapter.mediaContext);
            bottomQueueController = null;
            playbackController.session.removeTrack(playerViewListener);
            playbackController.volume.player.removeListener(playerStateListener);
            playerViewListener = null;
            viewBinding.controls.playerControl.playerBridge.detach(playbackController);
            playbackController = null;
        }
        // Cleared even when nothing was wired, so the binding never outlives the view.
        viewBinding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        PlayerContainerView container = viewBinding.playerContainer;
        // Stops the container from hearing route changes while paused. If a route is selected, the
        // container is also told of a null route so it leaves its cast state.
        castHelper.listeners.remove(container);
        if (castHelper.selectedRoute != null)
            container.onSelectedRouteChanged(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        PlayerContainerView container = viewBinding.playerContainer;
        // Re-registers the container and replays the current route, so a route chosen while paused
        // still shows.
        castHelper.listeners.add(container);
        if (castHelper.selectedRoute != null) {
            container.onSelectedRouteChanged(castHelper.selectedRoute);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reruns the orientation layout and rebuilds the artwork config from the new resources.
        updateLayoutForOrientation();
        MediaPlayerBinding binding = viewBinding;
        if (binding != null) {
            ArtworkDrawables.Config metrics = ArtworkDrawables.Config.fromResources(getResources());
            PlayerContainerView container = binding.playerContainer;
            container.imageConfig = metrics;
            container.updateBackground();
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The first ActionMenuView found in the toolbar is used as the anchor. The item counts as
        // handled even when there is no session to build a menu from.
        if (menuItem.getItemId() == R.id.menu) {
            ArrayList views = new ArrayList<>();
            ViewUtils.visitViewsOfType(toolbar, androidx.appcompat.widget.ActionMenuView.class, new ViewCollector(views));
            View anchor = (View) views.get(0);
            MediaSession2.PlaybackContext mediaSession = playbackController;
            if (mediaSession != null) {
                PlaybackMenu playbackMenu =
                        new PlaybackMenu(
                                mediaSession, false, new RunnableTask(this, 22), null);
                playbackMenu.show(anchor);
            }
            return true;
        }
        return false;
    }

    /**
     * Lays out the player for the current orientation and only does work when the orientation has
     * changed. Phones and portrait tablets never show the side queue. A landscape tablet shows it
     * only if the minimum controls width plus the queue width is less than the screen width. The
     * method ends by collapsing the player without animation.
     */
    public final void updateLayoutForOrientation() {
        if (viewBinding == null) return;
        final Resources resources = getResources();
        int currentOrientation = resources.getConfiguration().orientation;
        // Configuration changes that keep the orientation return here, so they do not collapse an
        // expanded player.
        if (currentOrientation == lastOrientation) {
            return;
        }
        lastOrientation = currentOrientation;

        DisplayMetrics metrics = resources.getDisplayMetrics();
        boolean sideQueueVisible = false;
        if (isTablet) {
            if (lastOrientation != Configuration.ORIENTATION_PORTRAIT) {
                final int controlsWidth = resources.getDimensionPixelSize(
                        R.dimen.media_queue_landscape_controls_min_width);
                final int queueWidth = resources.getDimensionPixelSize(
                        R.dimen.media_queue_panel_width);
                // For example, with a controls minimum of 600 px and a queue of 400 px, 1000 <
                // 1280 shows the queue on a 1280 px screen, while a 960 px screen hides it.
                sideQueueVisible = controlsWidth + queueWidth < metrics.widthPixels;
            }
        }

        // With the side queue visible, the controls go compact and the queue toggle is hidden,
        // because the queue is already on screen.
        viewBinding.controls.playerControl.setCompactMode(sideQueueVisible);
        viewBinding.queueContainerSide.setVisibility(sideQueueVisible ? View.VISIBLE : View.GONE);
        viewBinding.controls.toggleButton.setVisibility(sideQueueVisible ? View.GONE : View.VISIBLE);

        if (isTablet) {
            PlayerAndControlsAspectLayout layout = viewBinding.playerAndControls;
            // Tablets use 0.78 with the side queue and 0.59 without it; phones use 0.45.
            // requestLayout runs only when the ratio actually changes.
            float playerAspectRatio = sideQueueVisible ? 0.78F : 0.59F;
            if (playerAspectRatio != layout.aspectRatio) {
                layout.aspectRatio = playerAspectRatio;
                layout.requestLayout();
            }
        } else {
            PlayerAndControlsAspectLayout layout = viewBinding.playerAndControls;
            float playerAspectRatio = 0.45F;
            if (playerAspectRatio != layout.aspectRatio) {
                layout.aspectRatio = playerAspectRatio;
                layout.requestLayout();
            }
        }
        viewBinding.playerRoot.setExpanded(/*expanded=*/false, /*animate=*/false);
    }

    /**
     * Passes the player's expanded state on to the media duration reporter.
     */
    public final void syncDurationReporter() {
        MediaPlayerDurationReporter durationReporter =
                OperaApplication.fromContext(getContext()).getDurationReporter();
        boolean expanded = viewBinding.playerRoot.expanded;
        // Writes and refreshes only on a real change; an expanded player reports as paused.
        if (expanded != durationReporter.paused) {
            durationReporter.paused = expanded;
            durationReporter.refreshState();
        }
    }

    /**
     * An audio track counts when the first selected track of a group has a channel count (not
     * Format.NO_VALUE). The cast button needs both cast support and such a track; the volume
     * button needs only the track.
     */
    public final void updateButtonVisibility() {
        Tracks tracks = controlsUpdater.getPlayer().getCurrentTracks();
        boolean audioTrack = false;
        search:
        for (Tracks.Group group : tracks.getGroups()) {
            // Only the first selected track of each group is checked. The inner break leaves the
            // group when that track has no channel count, and the labelled break ends the search
            // at the first match.
            for (int i = 0; i < group.length; i++) {
                if (group.isTrackSelected(i)) {
                    if (group.getTrackFormat(i).channelCount != -1) {
                        audioTrack = true;
                        break search;
                    }
                    break;
                }
            }
        }

        ((StylingImageButton) viewBinding.overlayControls.castButton).setVisibility(
                !castButtonVisible || !audioTrack ? View.GONE : View.VISIBLE);
        ((StylingImageButton) viewBinding.overlayControls.volumeButton).setVisibility(
                audioTrack ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the dimmer view that OverlayFadeListener fades.
     */
    public static final class OverlayHolder {
        public final View view;

        public OverlayHolder(View view) {
            this.view = view;
        }
    }

    /**
     * Fades the dimmer in on each seek delay and schedules fadeRunnable to run after that delay.
     */
    public static final class OverlayFadeListener implements SeekGestureHandler.SeekDelayListener {
        public final PlayerView playerView;
        public final AuthRunnable fadeRunnable = new AuthRunnable(this, 22);
        public final OverlayHolder overlay;

        public OverlayFadeListener(OverlayHolder overlay, QuickJumpPlayerView playerView) {
            this.overlay = overlay;
            this.playerView = playerView;
        }

        @Override
        public final void onSeekDelay(long millis) {
            View view = overlay.view;
            // The duration scales with the alpha still missing: an alpha of 0.4 gives 0.6 × 150 =
            // 90 ms, and an overlay that is already opaque gives 0 ms.
            int animTime = (int) ((1.0f /*alpha*/ - view.getAlpha()) * 150F);
            view.animate().alpha(1.0f).setDuration(animTime).setInterpolator(Interpolators.DEFAULT_INTERPOLATOR);
            // Removing before posting restarts the timer, so only the latest delay's fadeRunnable
            // is left pending.
            MainThread.removeCallbacks(fadeRunnable);
            MainThread.postDelayed(fadeRunnable, millis);
        }
    }

    /** The media service this fragment plays through (ClickHandler kind 8 hands its controller to FullscreenTransition). */
    public final MediaService mediaService = new MediaService();

    public static final class MediaService {
        public final PlaybackController controller = new PlaybackController();
    }
}

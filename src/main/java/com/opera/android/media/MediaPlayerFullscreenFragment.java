/*
 * Runs a fullscreen video player on top of a playback context shared through the application.
 * createView inflates the layout, checks that every required view exists, and builds a binding. It
 * then wires click handlers, the seek bar and a gesture detector to the player, the volume and the
 * window brightness, and adds the player view as a track of the session. Touches on the dimmer go
 * to GestureController: a single tap shows or hides the controls, a double tap quick-seeks, a
 * horizontal drag scrubs, and a vertical drag changes volume on the left half and brightness on
 * the right half. The fragment also handles orientation, immersive system UI, brightness across
 * pause and resume, cast route listeners and picture-in-picture. viewHolder, playerHolder and
 * gestureController are set in createView and cleared in onDestroyView, so onResume and onPause
 * must only run between those two.
 */
package com.opera.android.media;

import com.google.android.gms.cast.framework.CastSession;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Size;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.app.OperaMediaRouteButton;

import com.browser.operb.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opera.android.BaseFragment;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.InterceptableFrameLayout;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.custom_views.VerticalSeekBar;
import com.opera.android.ui.UiBridge;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.theme.TooltipHelper;
import com.opera.android.utilities.MainThread;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import androidx.fragment.app.FragmentActivity;
import unnamed.DefaultBrowserListener;
import androidx.mediarouter.app.MediaRouteDialogFactory;
import unnamed.FaqItemStyleable;
import unnamed.GestureTouchListener;
import unnamed.HookRunnable;
import unnamed.Interpolators;
import unnamed.LazyProvider3;
import unnamed.MediaPlayerBinding;
import unnamed.MediaQuickJumpBinding;
import unnamed.ConnectingCastOverlayBinding;
import unnamed.PipHelper;
import unnamed.RangeUtils;
import unnamed.SeekBarTouchListener;
import unnamed.SeekOverlay;
import unnamed.StateObserver;
import unnamed.StateTracker;
import unnamed.VolumeControl;
import unnamed.SwitchingCallbackAdapter;
import unnamed.AddressListObserver;
import unnamed.TaskRunner4;
import unnamed.ViewFinder;
import unnamed.ViewUtils;
import unnamed.WindowBrightness;
import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.media.MediaRouteSelector;

/**
 * Serves as its own click listener, so one onClick handles every control button and tells them
 * apart by view id.
 */
public final class MediaPlayerFullscreenFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The orientation the activity asked for before this fragment changed it. It is captured in
     * createView and put back by restoreOrientation.
     */
    public int originalOrientation;
    /**
     * Width divided by height of the video. While it is zero the shape is treated as unknown and
     * applyVideoOrientation leaves the orientation alone.
     */
    public float videoAspectRatio;
    /**
     * One-shot flag. Once restoreOrientation has run, the fragment no longer forces an orientation
     * and onResume no longer applies the immersive flags.
     */
    public boolean orientationRestored;
    /**
     * Read by attachToFragmentManager to choose how far to pop the back stack.
     */
    public boolean minimizeRequested;
    /**
     * The icon resource last set on the mute and volume views. It starts at 0, which matches
     * neither icon, so the first updateVolumeIcon call always sets both images.
     */
    public int volumeIconRes;
    /**
     * Null before createView and after onDestroyView. onClick and enterPictureInPicture check it
     * for that reason.
     */
    public MediaPlayerBinding viewHolder;
    /**
     * The application-wide playback context. It is not owned here: the fragment adds and removes
     * its own observer, track and listener, then drops the reference.
     */
    public MediaSession2.PlaybackContext playerHolder;
    /**
     * The track item that puts this fragment's PlayerView into the session. The same instance must
     * be passed to removeTrack in onDestroyView.
     */
    public MediaSession2.TrackItem surfaceHolder;
    public PipController pipController;
    public GestureController gestureController;
    /**
     * Holds the UI requests that the picture-in-picture controller hands to this listener. They
     * are cancelled when picture-in-picture starts and dropped when the view is destroyed.
     */
    public final RequestTracker finisherSet;
    /**
     * Turns player state into the text, progress and enabled-state callbacks below, and also gives
     * access to the player for the buttons.
     */
    public final ProgressScheduler playbackListener;
    /**
     * Built once and stored, because a method reference makes a new object each time it is
     * evaluated. removeObserver in onDestroyView has to receive the same instance that addObserver
     * got.
     */
    public final VolumeController.VolumeListener activityObserver;
    public final StateTracker stateTracker = new StateTracker(new LazyProvider3(this, 3));
    /**
     * -1 is WindowManager.LayoutParams' "no override" value. Here it also means "nothing saved".
     * Any other value is a brightness that onPause took off the window and onResume puts back.
     */
    public float savedBrightness = -1.0F;
    public final CastFragmentHelper castHelper;

    /**
     * The callback below writes straight into viewHolder and gestureController. It may only fire
     * while playbackListener is attached, which runs from the end of createView to the start of
     * onDestroyView.
     */
    public MediaPlayerFullscreenFragment(CastFragmentHelper castHelper) {
        this.finisherSet = new RequestTracker();
        this.playbackListener = new ProgressScheduler(new ProgressScheduler.ProgressCallback() {
            @Override
            public void onDurationTextChanged(String title) {
                MediaPlayerFullscreenFragment.this.viewHolder.mediaDuration.setText(title);
            }

            @Override
            public void onCurrentTimeTextChanged(String subtitle) {
                MediaPlayerFullscreenFragment.this.viewHolder.mediaTime.setText(subtitle);
            }

            @Override
            public void onPlayStateChanged(boolean isPlaying, boolean canPlay) {
                // Both values track the playing state. Controls auto-hide only while playing, so
                // rescheduling after a pause removes a pending hide and leaves the controls on
                // screen.
                MediaPlayerFullscreenFragment.this.gestureController.isPlaying = isPlaying;
                MediaPlayerFullscreenFragment.this.gestureController.seekHandler.delayFirstSeek = isPlaying;
                if (MediaPlayerFullscreenFragment.this.gestureController.controlsVisible) {
                    MediaPlayerFullscreenFragment.this.gestureController.scheduleAutoHide();
                }

                // The play and pause icon, the enabled state and the tooltip all update together,
                // so the button's look and its spoken description always agree.
                MediaPlayerFullscreenFragment.this.viewHolder.playPause.setImageResource(isPlaying ? R.drawable.ic_material_pause_circle_72dp : R.drawable.ic_material_play_circle_72dp);
                MediaPlayerFullscreenFragment.this.viewHolder.playPause.setEnabled(canPlay);
                TooltipHelper.setContentDescriptionAndTooltip(MediaPlayerFullscreenFragment.this.viewHolder.playPause, isPlaying ? R.string.tooltip_player_pause : R.string.tooltip_player_play, 0);
            }

            @Override
            public void onSeekAvailabilityChanged(boolean canSeek, boolean canSeekPrevious, boolean canSeekNext) {
                MediaPlayerFullscreenFragment.this.viewHolder.quickSeekBack.setEnabled(canSeekPrevious);
                MediaPlayerFullscreenFragment.this.viewHolder.quickSeekFwd.setEnabled(canSeekNext);
                MediaPlayerFullscreenFragment.this.viewHolder.seekBar.setEnabled(canSeek);
                // Swipe-seeking follows the same canSeek flag as the seek bar.
                SeekGestureState seekState = MediaPlayerFullscreenFragment.this.gestureController.seekState;
                seekState.enabled = canSeek;
                // If seeking stops being possible during a drag, the drag is cancelled on the
                // spot: the gesture is disarmed and the swipe indicator is hidden.
                if (!canSeek) {
                    seekState.armed = false;
                    if (seekState.seeking) {
                        seekState.indicator.binding.swipeIndicator.setVisibility(View.GONE);
                        seekState.seeking = false;
                    }
                }

                SeekGestureHandler seekHandler = MediaPlayerFullscreenFragment.this.gestureController.seekHandler;
                seekHandler.canSeekBack = canSeekPrevious;
                seekHandler.hasSeekLimit = canSeekNext;
                // When neither direction can seek, quick-seek steps are cleared. A nonzero count
                // makes scheduleAutoHide and onSingleTapConfirmed hold back.
                if (!canSeekPrevious && !canSeekNext) {
                    seekHandler.seekSteps = 0;
                }
            }

            @Override
            public void onTrackIndexChanged(int trackIndex) {
            }

            @Override
            public void onTrackNavigationChanged(boolean hasPrevious, boolean hasNext) {
                MediaPlayerFullscreenFragment.this.viewHolder.trackPrev.setEnabled(hasPrevious);
                MediaPlayerFullscreenFragment.this.viewHolder.trackNext.setEnabled(hasNext);
                // Track navigation reaches the quick-seek handler as well as the buttons. The
                // next-track flag is what gets copied.
                MediaPlayerFullscreenFragment.this.gestureController.seekHandler.ignoreTimeLimit = hasNext;
            }

            @Override
            public void onProgressChanged(long progress) {
                MediaPlayerFullscreenFragment.this.viewHolder.seekBar.setProgress((int)progress);
            }

            @Override
            public void onDurationChanged(long duration) {
                // The seek bar measures in milliseconds. The same duration bounds swipe targets in
                // onScroll, and onDown arms a swipe only when it is greater than 0.
                MediaPlayerFullscreenFragment.this.viewHolder.seekBar.setMax((int)duration);
                MediaPlayerFullscreenFragment.this.gestureController.seekState.durationMs = duration;
                MediaPlayerFullscreenFragment.this.gestureController.seekHandler.lastSeekTime = duration;
            }

            @Override
            public void onMetadataChanged(CharSequence title, CharSequence subtitle) {
            }

            @Override
            public void onBufferingChanged(boolean isBuffering) {
            }
        });
        this.activityObserver = this::updateVolumeIcon;
        this.castHelper = castHelper;
    }

    /**
     * The orientation is put back before the pop, so the screen below is not shown in the player's
     * forced orientation. Without a minimize request, only the top entry is popped. With one, flag
     * 1 (POP_BACK_STACK_INCLUSIVE) pops down through the entry named "media-player". If no entry
     * has that name, nothing is popped, so the code falls back to popping the top entry.
     */
    @Override
    public final void attachToFragmentManager(FragmentManager fragmentManager) {
        this.restoreOrientation();
        if (!this.minimizeRequested) {
            fragmentManager.popBackStackImmediate();
        } else if (!fragmentManager.popBackStackImmediate("media-player", 1)) {
            fragmentManager.popBackStackImmediate();
        }

    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.media_player_fullscreen, container, false);
        // viewId is updated before each lookup, so when a lookup fails it still holds the id that
        // failed. The error message at the end reports that id.
        int viewId = R.id.brightness_bar;
        VerticalSeekBar brightnessBar = (VerticalSeekBar) ViewFinder.find(root, R.id.brightness_bar);
        if (brightnessBar != null) {
            viewId = R.id.brightness_container;
            LinearLayout brightnessContainer = (LinearLayout) ViewFinder.find(root, R.id.brightness_container);
            if (brightnessContainer != null) {
                viewId = R.id.connecting_cast_overlay;
                View connectingOverlay = ViewFinder.find(root, R.id.connecting_cast_overlay);
                if (connectingOverlay != null) {
                    // The connecting-cast overlay only has to be present. Its binding is not kept.
                    ConnectingCastOverlayBinding.bind(connectingOverlay);
                    viewId = R.id.media_cast;
                    OperaMediaRouteButton mediaCast = (OperaMediaRouteButton) ViewFinder.find(root, R.id.media_cast);
                    if (mediaCast != null) {
                        viewId = R.id.media_dimmer;
                        View mediaDimmer = ViewFinder.find(root, R.id.media_dimmer);
                        if (mediaDimmer != null) {
                            viewId = R.id.media_duration;
                            StylingTextView mediaDuration = (StylingTextView) ViewFinder.find(root, R.id.media_duration);
                            if (mediaDuration != null) {
                                viewId = R.id.media_exit;
                                StylingImageButton mediaExit = (StylingImageButton) ViewFinder.find(root, R.id.media_exit);
                                if (mediaExit != null) {
                                    viewId = R.id.media_menu;
                                    StylingImageButton mediaMenu = (StylingImageButton) ViewFinder.find(root, R.id.media_menu);
                                    if (mediaMenu != null) {
                                        viewId = R.id.media_minimize;
                                        StylingImageButton mediaMinimize = (StylingImageButton) ViewFinder.find(root, R.id.media_minimize);
                                        if (mediaMinimize != null) {
                                            viewId = R.id.media_mute;
                                            StylingImageButton mediaMute = (StylingImageButton) ViewFinder.find(root, R.id.media_mute);
                                            if (mediaMute != null) {
                                                viewId = R.id.media_time;
                                                StylingTextView mediaTime = (StylingTextView) ViewFinder.find(root, R.id.media_time);
                                                if (mediaTime != null) {
                                                    viewId = R.id.navigation_container;
                                                    LinearLayout navigationContainer = (LinearLayout) ViewFinder.find(root, R.id.navigation_container);
                                                    if (navigationContainer != null) {
                                                        viewId = R.id.play_pause;
                                                        StylingImageButton playPause = (StylingImageButton) ViewFinder.find(root, R.id.play_pause);
                                                        if (playPause != null) {
                                                            viewId = R.id.player_container;
                                                            PlayerContainerView playerContainer = (PlayerContainerView) ViewFinder.find(root, R.id.player_container);
                                                            if (playerContainer != null) {
                                                                viewId = R.id.player_view;
                                                                PlayerView playerView = (PlayerView) ViewFinder.find(root, R.id.player_view);
                                                                if (playerView != null) {
                                                                    viewId = R.id.quick_jump_overlay;
                                                                    View quickJump = ViewFinder.find(root, R.id.quick_jump_overlay);
                                                                    if (quickJump != null) {
                                                                        MediaQuickJumpBinding jumpBinding = MediaQuickJumpBinding.bind(quickJump);
                                                                        viewId = R.id.quick_seek_back;
                                                                        StylingImageButton seekBack = (StylingImageButton) ViewFinder.find(root, R.id.quick_seek_back);
                                                                        if (seekBack != null) {
                                                                            viewId = R.id.quick_seek_fwd;
                                                                            StylingImageButton seekFwd = (StylingImageButton) ViewFinder.find(root, R.id.quick_seek_fwd);
                                                                            if (seekFwd != null) {
                                                                                viewId = R.id.seek_bar;
                                                                                AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewFinder.find(root, R.id.seek_bar);
                                                                                if (seekBar != null) {
                                                                                    viewId = R.id.swipe_indicator;
                                                                                    LinearLayout swipeIndicator = (LinearLayout) ViewFinder.find(root, R.id.swipe_indicator);
                                                                                    if (swipeIndicator != null) {
                                                                                        viewId = R.id.swipe_indicator_icon;
                                                                                        ImageView swipeIcon = (ImageView) ViewFinder.find(root, R.id.swipe_indicator_icon);
                                                                                        if (swipeIcon != null) {
                                                                                            viewId = R.id.swipe_indicator_text;
                                                                                            StylingTextView swipeText = (StylingTextView) ViewFinder.find(root, R.id.swipe_indicator_text);
                                                                                            if (swipeText != null) {
                                                                                                viewId = R.id.track_next;
                                                                                                StylingImageButton trackNext = (StylingImageButton) ViewFinder.find(root, R.id.track_next);
                                                                                                if (trackNext != null) {
                                                                                                    viewId = R.id.track_prev;
                                                                                                    StylingImageButton trackPrev = (StylingImageButton) ViewFinder.find(root, R.id.track_prev);
                                                                                                    if (trackPrev != null) {
                                                                                                        viewId = R.id.volume_bar;
                                                                                                        VerticalSeekBar volumeBar = (VerticalSeekBar) ViewFinder.find(root, R.id.volume_bar);
                                                                                                        if (volumeBar != null) {
                                                                                                            viewId = R.id.volume_container;
                                                                                                            LinearLayout volumeContainer = (LinearLayout) ViewFinder.find(root, R.id.volume_container);
                                                                                                            if (volumeContainer != null) {
                                                                                                                viewId = R.id.volume_icon;
                                                                                                                ImageView volumeIcon = (ImageView) ViewFinder.find(root, R.id.volume_icon);
                                                                                                                if (volumeIcon != null) {
                                                                                                                    // This point is reached only when all the lookups
                                                                                                                    // succeeded, so every field of the binding is
                                                                                                                    // non-null.
                                                                                                                    this.viewHolder = new MediaPlayerBinding((InterceptableFrameLayout)root, brightnessBar, brightnessContainer, mediaCast, mediaDimmer, mediaDuration, mediaExit, mediaMenu, mediaMinimize, mediaMute, mediaTime, navigationContainer, playPause, playerContainer, playerView, jumpBinding, seekBack, seekFwd, seekBar, swipeIndicator, swipeIcon, swipeText, trackNext, trackPrev, volumeBar, volumeContainer, volumeIcon);
                                                                                                                    Context context = this.requireContext();
                                                                                                                    int flags = OperaApplication.FLAGS_NONE;
                                                                                                                    // The playback context belongs to the application's
                                                                                                                    // media player controller. It is shared, not created
                                                                                                                    // here.
                                                                                                                    this.playerHolder = ((OperaApplication)context.getApplicationContext()).getMediaPlayerController().playbackContext;
                                                                                                                    // Registered here and removed in onDestroyView.
                                                                                                                    // Volume changes from any source update the mute and
                                                                                                                    // volume icons.
                                                                                                                    this.playerHolder.volume.listeners.addObserver(this.activityObserver);
                                                                                                                    CastFragmentHelper helper = this.castHelper;
                                                                                                                    // The selector is used only when the cast helper has
                                                                                                                    // a media router. A null selector also tells
                                                                                                                    // GestureController to hide the cast button, through
                                                                                                                    // ViewAnimations.
                                                                                                                    MediaRouteSelector selector = helper.mediaRouter != null ? helper.mediaRouteSelector : null;
                                                                                                                    if (selector != null) {
                                                                                                                        this.viewHolder.mediaCast.setRouteSelector(selector);
                                                                                                                        this.viewHolder.mediaCast.setDialogFactory(MediaRouteDialogFactory.getDefault());
                                                                                                                    }

                                                                                                                    MediaPlayerBinding binding = this.viewHolder;
                                                                                                                    ProgressScheduler listener = this.playbackListener;
                                                                                                                    VolumeController volumeController = this.playerHolder.volume;
                                                                                                                    WindowBrightness windowBrightness = new WindowBrightness(this.requireActivity().getWindow());
                                                                                                                    // One controller owns every gesture and every show
                                                                                                                    // or hide animation. It gets the binding, the
                                                                                                                    // progress source, the volume and the window
                                                                                                                    // brightness.
                                                                                                                    GestureController controller = new GestureController(binding, listener, volumeController, windowBrightness, selector != null);
                                                                                                                    InterceptableFrameLayout rootLayout = binding.root;
                                                                                                                    // The same controller is passed as both the gesture
                                                                                                                    // listener and the double-tap listener.
                                                                                                                    FullscreenGestureDetector gestureDetector = new FullscreenGestureDetector(rootLayout.getContext(), controller, controller);
                                                                                                                    View dimmer = binding.mediaDimmer;
                                                                                                                    // The dimmer covers the video and receives the raw
                                                                                                                    // touches. Each touch is fed to the gesture detector
                                                                                                                    // through the touch listener.
                                                                                                                    dimmer.setClickable(true);
                                                                                                                    dimmer.setOnTouchListener(new GestureTouchListener(gestureDetector));
                                                                                                                    // Touches on the seek bar are reported to the
                                                                                                                    // controller as well, so it can react while the user
                                                                                                                    // drags the bar.
                                                                                                                    binding.seekBar.setOnTouchListener(new SeekBarTouchListener(controller));
                                                                                                                    rootLayout.touchInterceptor = new AddressListObserver(controller, 14);
                                                                                                                    this.gestureController = controller;
                                                                                                                    // The built-in ExoPlayer controls are hidden,
                                                                                                                    // because this layout draws its own.
                                                                                                                    this.viewHolder.playerView.hideController();
                                                                                                                    PlayerContainerView containerView = this.viewHolder.playerContainer;
                                                                                                                    // The artwork settings are loaded before
                                                                                                                    // updateBackground, so the first background is drawn
                                                                                                                    // with them.
                                                                                                                    containerView.imageConfig = ArtworkDrawables.Config.fromResources(this.getResources());
                                                                                                                    containerView.updateBackground();
                                                                                                                    PlayerView mainPlayerView = this.viewHolder.playerView;
                                                                                                                    SwitchingCallbackAdapter aspectListener = new SwitchingCallbackAdapter(this, 15);
                                                                                                                    // The aspect-ratio listener sits on ExoPlayer's
                                                                                                                    // content frame, which reports the video's shape
                                                                                                                    // after layout.
                                                                                                                    AspectRatioFrameLayout contentFrame = mainPlayerView.findViewById(com.browser.operb.R.id.exo_content_frame);
                                                                                                                    FaqItemStyleable.configure(contentFrame);
                                                                                                                    contentFrame.setAspectRatioListener(aspectListener);
                                                                                                                    this.viewHolder.trackPrev.setOnClickListener(this);
                                                                                                                    this.viewHolder.quickSeekBack.setOnClickListener(this);
                                                                                                                    this.viewHolder.playPause.setOnClickListener(this);
                                                                                                                    this.viewHolder.quickSeekFwd.setOnClickListener(this);
                                                                                                                    this.viewHolder.trackNext.setOnClickListener(this);
                                                                                                                    this.viewHolder.mediaMute.setOnClickListener(this);
                                                                                                                    this.viewHolder.seekBar.setOnSeekBarChangeListener(this.playbackListener.seekBarListener);
                                                                                                                    this.viewHolder.mediaExit.setOnClickListener(this);
                                                                                                                    this.viewHolder.mediaMinimize.setOnClickListener(this);
                                                                                                                    this.viewHolder.mediaMenu.setOnClickListener(this);
                                                                                                                    // The picture-in-picture controller reports to
                                                                                                                    // finisherSet. enterPictureInPicture later cancels
                                                                                                                    // whatever requests it gathered.
                                                                                                                    this.pipController = new PipController(this.playerHolder, true, new DefaultBrowserListener(this, 18), this.finisherSet);
                                                                                                                    this.surfaceHolder = new MediaSession2.TrackItem(4, this.viewHolder.playerView);
                                                                                                                    // Adds this fragment's PlayerView to the shared
                                                                                                                    // session. onDestroyView removes the same
                                                                                                                    // surfaceHolder.
                                                                                                                    this.playerHolder.session.addTrack(this.surfaceHolder, true);
                                                                                                                    this.viewHolder.playerContainer.attachPlayer(this.playerHolder);
                                                                                                                    // Attached last among the player hookups. Its
                                                                                                                    // callbacks write to viewHolder and
                                                                                                                    // gestureController, which are both set by now.
                                                                                                                    this.playbackListener.attach(this.playerHolder);
                                                                                                                    // Sets the icons from the current volume instead of
                                                                                                                    // waiting for the next change.
                                                                                                                    this.updateVolumeIcon(this.playerHolder.volume.getVolume());
                                                                                                                    FragmentActivity activity = this.requireActivity();
                                                                                                                    // The original orientation must be read before
                                                                                                                    // applyVideoOrientation changes it. Otherwise
                                                                                                                    // restoreOrientation would only put back the
                                                                                                                    // orientation this fragment forced.
                                                                                                                    this.originalOrientation = activity.getRequestedOrientation();
                                                                                                                    this.applyVideoOrientation(activity);
                                                                                                                    LifecycleOwner lifecycleHost = this.getViewLifecycleOwner();
                                                                                                                    this.stateTracker.observe(lifecycleHost, new StateObserver(this, 3));
                                                                                                                    return this.viewHolder.root;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed. viewId still names that view, so the exception names
        // the missing layout id.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Does nothing without a view, or when PipHelper refuses. The video's on-screen bounds serve
     * as both the window's aspect ratio and its source rectangle; for example, a 1920x1080
     * rectangle gives Size(1920, 1080). Below Android O the entered flag stays false. Only after a
     * successful entry are the menu closed, the controls and overlays reset, and the open requests
     * cancelled.
     */
    public final void enterPictureInPicture(ComponentActivity activity) {
        if (PipHelper.canEnterPictureInPicture(activity) && this.viewHolder != null) {
            Rect videoBounds = this.viewHolder.playerContainer.getVideoBounds();
            if (videoBounds != null) {
                Size size = new Size(videoBounds.width(), videoBounds.height());
                boolean entered;
                entered = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? false : PipHelper.Api26.enter(activity, size, videoBounds);

                if (entered) {
                    this.pipController.dismissMenu();
                    this.gestureController.reset();
                    // Runs over a copy of the set, so the loop stays valid even if finishing a
                    // request changes finisherSet.requests.
                    for (Iterator<UiRequestCoordinator.UiRequest> iterator = new ArrayList<>(this.finisherSet.requests).iterator(); iterator.hasNext();) {
                        UiRequestCoordinator.UiRequest request = iterator.next();
                        request.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
                    }
                    // The observer registers itself with the activity lifecycle in its
                    // constructor, so the object does not need to be kept.
                    new PictureInPictureActivityObserver(activity.getLifecycle());
                }

            }
        }
    }

    /**
     * Runs at most once, through the flag. It is called both when leaving through
     * attachToFragmentManager and from onDestroyView, and the second call does nothing. Clearing
     * the system UI flags brings the status and navigation bars back.
     */
    public final void restoreOrientation() {
        if (!this.orientationRestored) {
            this.orientationRestored = true;
            this.requireActivity().setRequestedOrientation(this.originalOrientation);
            Window window = this.requireActivity().getWindow();
            ViewUtils.EnablingVisitor setter = ViewUtils.ENABLED_SETTER;
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * Value 0 is SCREEN_ORIENTATION_LANDSCAPE and -1 is SCREEN_ORIENTATION_UNSPECIFIED. A 16:9
     * video (ratio about 1.78) forces landscape. A 9:16 video (about 0.56) or a square one
     * (exactly 1.0) hands orientation back to the system. Nothing happens once the orientation has
     * been restored, without a player, or while the ratio is still 0.
     */
    public final void applyVideoOrientation(FragmentActivity activity) {
        if (this.playerHolder != null && !this.orientationRestored && this.videoAspectRatio != 0.0F) {
            activity.setRequestedOrientation(this.videoAspectRatio > 1.0F ? 0 : -1);
        }
    }

    /**
     * Only two icons exist: muted at volume 0, normal otherwise. For example, going from 40 to 25
     * keeps the same icon and skips both setImageResource calls, while going from 25 to 0 switches
     * both views to the muted icon.
     */
    public final void updateVolumeIcon(int volume) {
        int iconRes;
        iconRes = volume == 0 ? R.drawable.ic_material_volume_off : R.drawable.ic_material_volume;
        if (this.volumeIconRes != iconRes) {
            this.volumeIconRes = iconRes;
            this.viewHolder.mediaMute.setImageResource(iconRes);
            this.viewHolder.volumeIcon.setImageResource(iconRes);
        }
    }

    @Override
    public final void onDestroyView() {
        // Undoes what createView set up, in reverse, while the references are still valid: stop
        // progress callbacks, free the container and the session track, drop the volume observer.
        // Only then are the fields nulled, which makes later onClick or picture-in-picture calls
        // return early.
        super.onDestroyView();
        this.restoreOrientation();
        this.playbackListener.detach(this.playerHolder);
        this.viewHolder.playerContainer.detachPlayer(this.playerHolder);
        this.playerHolder.session.removeTrack(this.surfaceHolder);
        this.playerHolder.volume.listeners.removeObserver(this.activityObserver);
        this.surfaceHolder = null;
        this.playerHolder = null;
        this.pipController = null;
        // Requests still held are dropped here without being finished.
        this.finisherSet.requests.clear();
        this.gestureController = null;
        this.viewHolder = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A brightness set by a swipe applies to this window only. It is saved and reset to the
        // system value (-1) on pause, so the app does not stay at that level in the background.
        // onResume puts it back.
        WindowManager.LayoutParams attrs = this.requireActivity().getWindow().getAttributes();
        float screenBrightness = attrs.screenBrightness;
        if (screenBrightness != -1.0F) {
            this.savedBrightness = screenBrightness;
            attrs.screenBrightness = -1.0F;
            this.requireActivity().getWindow().setAttributes(attrs);
        }

        // The container stops getting route changes while paused. If a cast session is active, the
        // container is told there is no route, so it leaves its cast state until resume.
        PlayerContainerView container = this.viewHolder.playerContainer;
        CastFragmentHelper helper = this.castHelper;
        helper.listeners.remove(container);
        if (helper.selectedRoute != null) {
            container.onSelectedRouteChanged(null);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // The immersive flags are applied only while the fragment still owns the screen. Once
        // orientation is restored, the fragment is leaving and the bars must stay visible.
        if (!this.orientationRestored) {
            Window window = this.requireActivity().getWindow();
            ViewUtils.EnablingVisitor setter = ViewUtils.ENABLED_SETTER;
            // Immersive fullscreen: hide navigation and status bars, keep layout stable.
            window.getDecorView().setSystemUiVisibility(5638);
        }

        // Puts back a brightness that onPause saved, then resets the value to -1, so a later
        // resume with no pause-time override changes nothing.
        if (this.savedBrightness != -1.0F) {
            WindowManager.LayoutParams attrs = this.requireActivity().getWindow().getAttributes();
            attrs.screenBrightness = this.savedBrightness;
            this.savedBrightness = -1.0F;
            this.requireActivity().getWindow().setAttributes(attrs);
        }

        // The mirror of onPause: the container is registered again and given the current cast
        // session, so it picks up a route chosen while the fragment was paused.
        PlayerContainerView container = this.viewHolder.playerContainer;
        CastFragmentHelper helper = this.castHelper;
        helper.listeners.add(container);
        CastSession session = helper.selectedRoute;
        if (session != null) {
            container.onSelectedRouteChanged(session);
        }

    }

    @Override
    public final void onClick(View v) {
        // Clicks that arrive after the view was destroyed are ignored. Any handled click restarts
        // the auto-hide timer, so the controls stay up while the user works with them.
        if (this.viewHolder != null) {
            this.gestureController.scheduleAutoHide();
            if (v.getId() == this.viewHolder.playPause.getId()) {
                this.playbackListener.togglePlayPause();
            } else if (v.getId() == this.viewHolder.quickSeekBack.getId()) {
                this.playbackListener.getPlayer().seekBack();
            } else if (v.getId() == this.viewHolder.quickSeekFwd.getId()) {
                // Seeking forward is skipped once playback has reached STATE_ENDED.
                if (this.playbackListener.getPlayer().getPlaybackState() != Player.STATE_ENDED) {
                    this.playbackListener.getPlayer().seekForward();
                }
            } else if (v.getId() == this.viewHolder.trackPrev.getId()) {
                this.playbackListener.getPlayer().seekToPrevious();
            } else if (v.getId() == this.viewHolder.trackNext.getId()) {
                this.playbackListener.getPlayer().seekToNext();
            } else if (v.getId() == this.viewHolder.mediaExit.getId()) {
                this.close();
            } else if (v.getId() == this.viewHolder.mediaMute.getId()) {
                // Mute toggle. At 40 the button stores 40 in volumePercent and sets 0. At 0 it
                // sets the stored value back, 40. Storing before muting is what lets the unmute
                // return to the earlier level.
                VolumeController volume = this.playerHolder.volume;
                int current = volume.getVolume();
                if (current > 0) {
                    volume.volumePercent = current;
                    volume.setVolume(0);
                } else {
                    volume.setVolume(volume.volumePercent);
                }
            } else if (v.getId() == this.viewHolder.mediaMinimize.getId()) {
                // The flag is set before close, so attachToFragmentManager pops back to the
                // "media-player" entry instead of just this one.
                this.minimizeRequested = true;
                this.close();
            } else if (v.getId() == this.viewHolder.mediaMenu.getId()) {
                this.pipController.showMenu(this.viewHolder.mediaMenu);
                GestureController controller = this.gestureController;
                // While holding is set, scheduleAutoHide does not post the hide task, so the
                // controls stay up behind the open menu. Rescheduling removes any hide already
                // queued.
                controller.holding = true;
                if (controller.controlsVisible) {
                    controller.scheduleAutoHide();
                }
            }

        }
    }

    /** Back (which the base fragment always consumes) leaves fullscreen. */
    @Override
    public final void onDismissRequested(boolean dismissActivity) {
        this.close();
    }

    /** Told when the fullscreen player is left. */
    public interface ExitCallback {
        void onExit();
    }

    /**
     * The set of UI requests given to this listener by the picture-in-picture controller. It holds
     * each request at most once, and the fragment cancels or clears them.
     */
    public static final class RequestTracker implements PipController.Listener {
        public final HashSet<UiRequestCoordinator.UiRequest> requests = new HashSet<>();
    }

    /**
     * State for one vertical volume or brightness drag. onDown picks pendingTarget by side. On the
     * first scroll it becomes activeTarget only if the move is vertical. startLevel and
     * levelPerPixel are then fixed for the rest of the drag.
     */
    public static final class VolumeBrightnessGestures {
        /**
         * The control chosen by onDown. The first onScroll clears it whatever the direction, so
         * the choice is made only once per gesture.
         */
        public VolumeControl pendingTarget;
        /**
         * The control being dragged. It is non-null only after a vertical first scroll, and onDown
         * clears it.
         */
        public VolumeControl activeTarget;
        public LevelOverlay activeOverlay;
        /**
         * Icon shown while the level is above 0. The next field is the icon shown at 0. For
         * brightness both hold the same drawable.
         */
        public int iconRes;
        public int zeroIconRes;
        public int startLevel;
        /**
         * Level units per pixel of vertical travel, worked out from the view height when the drag
         * starts.
         */
        public float levelPerPixel;
        public final VolumeControl volume;
        public final VolumeControl brightness;
        public final SeekIndicator indicator;
        public final VolumeOverlay volumeOverlay;
        public final BrightnessOverlay brightnessOverlay;
        public final View view;
        public final Runnable onSwipeStart;

        public VolumeBrightnessGestures(VolumeController volume, WindowBrightness brightness, SeekIndicator indicator, VolumeOverlay volumeOverlay, BrightnessOverlay brightnessOverlay, InterceptableFrameLayout dragTarget, Runnable onSwipeStart) {
            this.volume = volume;
            this.brightness = brightness;
            this.indicator = indicator;
            this.volumeOverlay = volumeOverlay;
            this.brightnessOverlay = brightnessOverlay;
            this.view = dragTarget;
            this.onSwipeStart = onSwipeStart;
        }
    }

    /**
     * A level bar shown during a drag. show receives the clamped value from 0 to 100.
     */
    public interface LevelOverlay {
        void show(int level);

        void hide();
    }

    public static final class VolumeOverlay implements LevelOverlay {
        public final MediaPlayerBinding binding;

        public VolumeOverlay(MediaPlayerBinding viewHolder) {
            this.binding = viewHolder;
        }

        @Override
        public final void show(int level) {
            this.binding.volumeBar.setProgress(level);
            this.binding.volumeContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public final void hide() {
            this.binding.volumeContainer.setVisibility(View.GONE);
        }
    }

    public static final class BrightnessOverlay implements LevelOverlay {
        public final MediaPlayerBinding binding;

        public BrightnessOverlay(MediaPlayerBinding viewHolder) {
            this.binding = viewHolder;
        }

        @Override
        public final void show(int level) {
            this.binding.brightnessBar.setProgress(level);
            this.binding.brightnessContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public final void hide() {
            this.binding.brightnessContainer.setVisibility(View.GONE);
        }
    }

    /**
     * State for one horizontal scrub. onDown arms it, the first scroll turns it into seeking if
     * the move is horizontal, and onScroll then maps finger travel to a playback position.
     */
    public static final class SeekGestureState {
        /**
         * 120000 ms: a drag across the full view width moves playback by two minutes.
         */
        public static final long QUICK_SEEK_WINDOW_MS = TimeUnit.MINUTES.toMillis(2L);
        /**
         * Copied from canSeek. When false, onDown never arms a scrub.
         */
        public boolean enabled;
        /**
         * True only between onDown and the first onScroll, which always clears it.
         */
        public boolean armed;
        public boolean seeking;
        public long durationMs;
        /**
         * The playback position when the drag started. Every scroll step is measured from here,
         * not from the last position reached.
         */
        public long startPosition;
        /**
         * Milliseconds per pixel, worked out from the width when the drag starts. On a 1080 px
         * view it is 120000 / 1080, about 111 ms per pixel.
         */
        public float pixelsToMs;
        public final TimeFormatting.TimeFormatter timeFormatter;
        public final ProgressScheduler playbackListener;
        public final SeekIndicator indicator;
        public final View view;
        public final NavigationFader navigationFader;

        public SeekGestureState(ProgressScheduler playbackListener, SeekIndicator seekIndicator, InterceptableFrameLayout gestureTarget, NavigationFader swipeFader) {
            this.timeFormatter = new TimeFormatting.TimeFormatter();
            this.playbackListener = playbackListener;
            this.indicator = seekIndicator;
            this.view = gestureTarget;
            this.navigationFader = swipeFader;
        }
    }

    /**
     * The swipe indicator shared by scrubbing and level drags. iconRes caches the drawable on
     * screen, so the image is replaced only when it changes.
     */
    public static final class SeekIndicator {
        public int iconRes;
        public final MediaPlayerBinding binding;

        public SeekIndicator(MediaPlayerBinding viewHolder) {
            this.binding = viewHolder;
        }
    }

    public static final class DimmerFader {
        public final MediaPlayerBinding binding;

        public DimmerFader(MediaPlayerBinding viewHolder) {
            this.binding = viewHolder;
        }

        public final void fadeIn() {
            // The duration scales with how much fading is left. At alpha 0.4 it is (1 - 0.4) * 150
            // = 90 ms, and at full alpha it is 0.
            int duration = (int)((1.0F - this.binding.mediaDimmer.getAlpha()) * 150.0F);
            this.binding.mediaDimmer.animate().alpha(1.0F).setDuration((long)duration).setInterpolator(Interpolators.STANDARD);
        }
    }

    /**
     * Animates the bottom row: mute, time, seek bar, duration and exit.
     */
    public static final class BottomControlsAnimator {
        public final MediaPlayerBinding binding;

        public BottomControlsAnimator(MediaPlayerBinding viewHolder) {
            this.binding = viewHolder;
        }

        /**
         * Slides the view down by the gap between its top and its parent's bottom while fading it,
         * then sets GONE at the end. A view not yet laid out has no position to animate from, so
         * it is hidden at once.
         */
        public static void hide(View view, int durationMs) {
            if (!view.isLaidOut()) {
                view.setVisibility(View.GONE);
            } else {
                View container = (View)view.getParent();
                view.animate().alpha(0.0F).translationY((float)(container.getHeight() - view.getTop())).setDuration((long)durationMs).setInterpolator(Interpolators.STANDARD).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }
                });
            }
        }

        /**
         * VISIBLE is set when the animation starts, not right away. The view fades and slides back
         * to its laid-out position.
         */
        public static void show(View view, int durationMs) {
            view.animate().alpha(1.0F).translationY(0.0F).setDuration((long)durationMs).setInterpolator(Interpolators.STANDARD).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                }
            });
        }

        public final void showAll() {
            // The mute button's alpha sets the timing for all five views, so the row moves
            // together. It starts at 0 ms when already opaque and at 150 ms when fully faded.
            int duration = (int)((1.0F - this.binding.mediaMute.getAlpha()) * 150.0F);
            show(this.binding.mediaMute, duration);
            show(this.binding.mediaTime, duration);
            show(this.binding.seekBar, duration);
            show(this.binding.mediaDuration, duration);
            show(this.binding.mediaExit, duration);
        }
    }

    public static final class NavigationFader {
        public final MediaPlayerBinding binding;

        public NavigationFader(MediaPlayerBinding viewHolder) {
            this.binding = viewHolder;
        }

        /**
         * Fades the track navigation row without moving it. A container not yet laid out is hidden
         * straight away instead of animated.
         */
        public final void fadeOut(int durationMs) {
            LinearLayout container = this.binding.navigationContainer;
            if (!container.isLaidOut()) {
                container.setVisibility(View.GONE);
            } else {
                container.animate().alpha(0.0F).setDuration((long)durationMs).setInterpolator(Interpolators.STANDARD).setListener(new HideViewOnEndListener(container));
            }
        }
    }

    /**
     * Top-row animations. Views slide up by their own height, so they leave past the top edge.
     */
    public static final class ViewAnimations {
        public final MediaPlayerBinding binding;
        public final boolean hasCastButton;

        public ViewAnimations(MediaPlayerBinding viewHolder, boolean hasMediaRouter) {
            this.binding = viewHolder;
            this.hasCastButton = hasMediaRouter;
            // Without a media router the cast button is hidden for good. hideOverlays and
            // onSingleTapConfirmed also check hasCastButton, so they never show it again.
            if (hasMediaRouter) {
                viewHolder.mediaCast.setDialogFactory(MediaRouteDialogFactory.getDefault());
            } else {
                viewHolder.mediaCast.setVisibility(View.GONE);
            }

        }

        /**
         * Not yet laid out means no height to slide by, so the view goes straight to GONE.
         */
        public static void hide(View view, int durationMs) {
            if (!view.isLaidOut()) {
                view.setVisibility(View.GONE);
            } else {
                view.animate().alpha(0.0F).translationY((float)(-view.getHeight())).setDuration((long)durationMs).setInterpolator(Interpolators.STANDARD).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                    }
                });
            }
        }

        public static void show(View view, int durationMs) {
            view.animate().alpha(1.0F).translationY(0.0F).setDuration((long)durationMs).setInterpolator(Interpolators.STANDARD).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Installed when picture-in-picture starts. When the activity resumes, the observer removes
     * itself without doing anything. When the activity stops first, it pauses the shared player
     * and then removes itself, so one of these two ends its life.
     */
    public class PictureInPictureActivityObserver extends UiBridge {
        public final boolean observing;

        public PictureInPictureActivityObserver(androidx.lifecycle.Lifecycle lifecycle) {
            lifecycle.addObserver(this);
            this.observing = true;
        }

        @Override
        public final void onResume(LifecycleOwner owner) {
            if (this.observing) {
                owner.getLifecycle().removeObserver(this);
            }

        }

        @Override
        public final void onStop(LifecycleOwner owner) {
            // The fragment's view may already be gone, leaving playerHolder null. In that case
            // there is nothing to pause.
            MediaSession2.PlaybackContext holder = MediaPlayerFullscreenFragment.this.playerHolder;
            if (holder != null) {
                holder.session.player.pause();
            }

            owner.getLifecycle().removeObserver(this);
        }
    }

    /**
     * Holds all gesture and control-visibility state, and drives the animation helpers built in
     * its constructor from the same binding.
     */
    public static final class GestureController extends GestureDetector.SimpleOnGestureListener {
        public static final int DEFAULT_INDEX = 0;
        public final ViewAnimations animations;
        public final NavigationFader swipeFader;
        public final BottomControlsAnimator fadeHelper;
        public final DimmerFader controlsFader;
        public final SeekIndicator seekIndicator;
        public final VolumeOverlay volumeOverlay;
        public final BrightnessOverlay brightnessOverlay;
        public final SeekGestureState seekState;
        public final VolumeBrightnessGestures volumeBrightness;
        public final SeekGestureHandler seekHandler;
        /**
         * Posted on the main thread to hide the controls after an idle delay. scheduleAutoHide
         * always removes it before posting it again.
         */
        public final TaskRunner4 autoHideTask;
        public boolean isPlaying;
        public boolean holding;
        /**
         * Starts true because the controls are on screen when the layout first appears.
         * hideOverlays clears it, and a tap that shows the controls sets it again.
         */
        public boolean controlsVisible;

        /**
         * Every helper shares the same binding. seekState and volumeBrightness both use the single
         * SeekIndicator, so scrubs and level drags show the same widget. The closing
         * scheduleAutoHide call only removes callbacks, because isPlaying is still false at this
         * point.
         */
        public GestureController(MediaPlayerBinding viewHolder, ProgressScheduler playbackListener, VolumeController volumeCtrl, WindowBrightness windowCtrl, boolean hasMediaRouter) {
            this.autoHideTask = new TaskRunner4(this, 26);
            this.controlsVisible = true;
            this.animations = new ViewAnimations(viewHolder, hasMediaRouter);
            this.swipeFader = new NavigationFader(viewHolder);
            this.fadeHelper = new BottomControlsAnimator(viewHolder);
            this.controlsFader = new DimmerFader(viewHolder);
            this.seekIndicator = new SeekIndicator(viewHolder);
            this.volumeOverlay = new VolumeOverlay(viewHolder);
            this.brightnessOverlay = new BrightnessOverlay(viewHolder);
            this.seekState = new SeekGestureState(playbackListener, this.seekIndicator, viewHolder.root, this.swipeFader);
            // A second task object built with the same arguments as autoHideTask runs when a
            // vertical drag begins.
            this.volumeBrightness = new VolumeBrightnessGestures(volumeCtrl, windowCtrl, this.seekIndicator, this.volumeOverlay, this.brightnessOverlay, viewHolder.root, new TaskRunner4(this, 26));
            this.seekHandler = new SeekGestureHandler(new SeekOverlay(viewHolder.quickJumpOverlay), playbackListener, viewHolder.mediaDimmer, new HookRunnable(this, 18));
            this.scheduleAutoHide();
        }

        /**
         * Hides everything at once: the quick-seek count is cleared first, then the animated
         * controls fade out, and the swipe indicator and both level bars are hidden with no
         * animation.
         */
        public final void reset() {
            this.seekHandler.seekSteps = 0;
            this.hideOverlays();
            this.seekIndicator.binding.swipeIndicator.setVisibility(View.GONE);
            this.volumeOverlay.hide();
            this.brightnessOverlay.hide();
        }

        public final void hideOverlays() {
            ViewAnimations topControls = this.animations;
            // Each duration follows the current alpha: a fully visible row takes 150 ms and a
            // half-faded one takes 75 ms, so reversing a half-finished fade keeps the same speed.
            int animDuration = (int)(topControls.binding.mediaMinimize.getAlpha() * 150.0F);
            MediaPlayerBinding topBinding = topControls.binding;
            ViewAnimations.hide(topBinding.mediaMinimize, animDuration);
            ViewAnimations.hide(topBinding.mediaMenu, animDuration);
            if (topControls.hasCastButton) {
                ViewAnimations.hide(topBinding.mediaCast, animDuration);
            }

            NavigationFader navigationFader = this.swipeFader;
            navigationFader.fadeOut((int)(navigationFader.binding.navigationContainer.getAlpha() * 150.0F));
            MediaPlayerBinding bottomBinding = this.fadeHelper.binding;
            int fadeDuration = (int)(bottomBinding.mediaMute.getAlpha() * 150.0F);
            BottomControlsAnimator.hide(bottomBinding.mediaMute, fadeDuration);
            BottomControlsAnimator.hide(bottomBinding.mediaTime, fadeDuration);
            BottomControlsAnimator.hide(bottomBinding.seekBar, fadeDuration);
            BottomControlsAnimator.hide(bottomBinding.mediaDuration, fadeDuration);
            BottomControlsAnimator.hide(bottomBinding.mediaExit, fadeDuration);
            MediaPlayerBinding dimmerBinding = this.controlsFader.binding;
            int controlsDuration = (int)(dimmerBinding.mediaDimmer.getAlpha() * 150.0F);
            View dimmer = dimmerBinding.mediaDimmer;
            // A dimmer not yet laid out gets alpha 0 directly, since there is nothing drawn to
            // animate.
            if (!dimmer.isLaidOut()) {
                dimmer.setAlpha(0.0F);
            } else {
                dimmer.animate().alpha(0.0F).setDuration((long)controlsDuration).setInterpolator(Interpolators.STANDARD);
            }

            this.controlsVisible = false;
        }

        /**
         * Does nothing while quick-seek steps are pending. Otherwise it always removes the queued
         * hide, then posts a new one after TAP_TIMEOUT_MS if the other conditions hold.
         */
        public final void scheduleAutoHide() {
            boolean quickSeeking = this.seekHandler.seekSteps > 0;
            if (!quickSeeking) {
                long delay = TimeFormatting.TAP_TIMEOUT_MS;
                TaskRunner4 task = this.autoHideTask;
                MainThread.removeCallbacks(task);
                // Controls hide on their own only while playing and no menu holds them.
                if (this.isPlaying && !this.holding) {
                    MainThread.postDelayed(task, delay);
                }

            }
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent event) {
            // Single taps go to the quick-seek handler first. Its result tells the detector
            // whether the tap was used.
            return this.seekHandler.handleTap(event);
        }

        /**
         * A double tap on the left half seeks back and one on the right half seeks forward. On a
         * 1080 px view, a tap at x = 300 is below 540 and goes back. A side whose flag is off
         * returns false and leaves the event unused.
         */
        @Override
        public final boolean onDoubleTap(MotionEvent event) {
            SeekGestureHandler handler = this.seekHandler;
            float halfWidth = handler.container.getWidth() / 2.0F;
            boolean backward = event.getX() < halfWidth;
            if (handler.canSeekBack && backward || handler.hasSeekLimit && !backward) {
                handler.seek(backward);
                return true;
            }
            return false;
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent event) {
            // While quick seeking, a single tap does not toggle the controls.
            boolean quickSeeking = this.seekHandler.seekSteps > 0;
            if (quickSeeking) {
                return false;
            } else {
                // Visible controls are hidden with reset. Hidden ones are shown again. Show
                // durations use one minus alpha, so at alpha 0.2 the top row takes 120 ms.
                if (this.controlsVisible) {
                    this.reset();
                } else {
                    ViewAnimations topControls = this.animations;
                    MediaPlayerBinding topBinding = topControls.binding;
                    int topDuration = (int)((1.0F - topBinding.mediaMinimize.getAlpha()) * 150.0F);
                    ViewAnimations.show(topBinding.mediaMinimize, topDuration);
                    ViewAnimations.show(topBinding.mediaMenu, topDuration);
                    if (topControls.hasCastButton) {
                        ViewAnimations.show(topBinding.mediaCast, topDuration);
                    }

                    MediaPlayerBinding navigationBinding = this.swipeFader.binding;
                    int navigationDuration = (int)((1.0F - navigationBinding.navigationContainer.getAlpha()) * 150.0F);
                    LinearLayout navigation = navigationBinding.navigationContainer;
                    // Fades the navigation row back in. The listener is given the container to act
                    // on when the animation starts.
                    navigation.animate().alpha(1.0F).setDuration((long)navigationDuration).setInterpolator(Interpolators.STANDARD).setListener(new ShowViewOnStartListener(navigation));
                    this.fadeHelper.showAll();
                    this.controlsFader.fadeIn();
                    this.controlsVisible = true;
                    // The step count is cleared before scheduling, since a nonzero count would
                    // make scheduleAutoHide do nothing.
                    this.seekHandler.seekSteps = 0;
                    this.scheduleAutoHide();
                }

                return true;
            }
        }

        @Override
        public final boolean onDown(MotionEvent event) {
            SeekGestureState seek = this.seekState;
            // A scrub can start only when seeking is enabled and the duration is known, above 0.
            // armed and seeking reset on every touch, so no scrub carries over between gestures.
            boolean seekArmed = seek.enabled && seek.durationMs > 0L;
            seek.armed = seekArmed;
            seek.seeking = false;
            VolumeBrightnessGestures gestures = this.volumeBrightness;
            int width = gestures.view.getWidth();
            // A width of 0 means the view is not laid out, and no side is picked.
            if (width > 0) {
                // Left half adjusts volume, right half adjusts brightness.
                if (event.getX() <= width / 2.0F) {
                    VolumeControl volume = gestures.volume;
                    volume.isEnabled();
                    gestures.pendingTarget = volume;
                    gestures.iconRes = R.drawable.ic_material_volume_32dp;
                    gestures.zeroIconRes = R.drawable.ic_material_volume_off_32dp;
                    gestures.activeOverlay = gestures.volumeOverlay;
                } else {
                    VolumeControl brightness = gestures.brightness;
                    brightness.isEnabled();
                    gestures.pendingTarget = brightness;
                    gestures.iconRes = R.drawable.ic_material_brightness_32dp;
                    gestures.zeroIconRes = R.drawable.ic_material_brightness_32dp;
                    gestures.activeOverlay = gestures.brightnessOverlay;
                }
            }
            // The active target is cleared on every down, so a new vertical drag has to win its
            // own first scroll.
            gestures.activeTarget = null;
            // Returning true keeps the detector sending scroll events. False means this touch can
            // neither scrub nor change a level.
            return seekArmed || gestures.pendingTarget != null;
        }

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent event, float distanceX, float distanceY) {
            SeekGestureState seek = this.seekState;
            ProgressScheduler listener = seek.playbackListener;
            // The first scroll decides the direction. armed is cleared either way, so a move that
            // starts vertical can never become a scrub later in the same gesture.
            if (seek.armed) {
                seek.armed = false;
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    int width = seek.view.getWidth();
                    if (width > 0) {
                        NavigationFader navigationFader = seek.navigationFader;
                        navigationFader.fadeOut((int)(navigationFader.binding.navigationContainer.getAlpha() * 150.0F));
                        seek.seeking = true;
                        seek.startPosition = listener.getPlayer().getCurrentPosition();
                        // Fixed at the start of the drag. On a 1080 px view it is about 111 ms per
                        // pixel.
                        seek.pixelsToMs = (float)SeekGestureState.QUICK_SEEK_WINDOW_MS / width;
                    }
                }
            }

            boolean seeked = false;
            if (seek.seeking) {
                // Measured from the raw down position, so each step gives an absolute target.
                // Starting at 60000 ms, a 270 px drag right on a 1080 px view aims at 60000 + 270
                // * 111.1, about 90000 ms, then is clamped to between 0 and the duration.
                float deltaX = event.getRawX() - e1.getRawX();
                long start = seek.startPosition;
                long target = (long)(seek.pixelsToMs * deltaX) + start;
                long duration = seek.durationMs;
                if (target < 0L) {
                    target = 0L;
                } else if (target > duration) {
                    target = duration;
                }
                // The forward icon shows when the target is at or after the start position,
                // including no movement. Otherwise the rewind icon shows.
                int seekIcon = target - start >= 0L ? R.drawable.ic_material_forward_32dp : R.drawable.ic_material_rewind_32dp;
                String label = seek.timeFormatter.format(target);
                SeekIndicator indicator = seek.indicator;
                MediaPlayerBinding binding = indicator.binding;
                if (seekIcon != indicator.iconRes) {
                    indicator.iconRes = seekIcon;
                    binding.swipeIndicatorIcon.setImageResource(seekIcon);
                }
                binding.swipeIndicatorText.setText(label);
                binding.swipeIndicator.setVisibility(View.VISIBLE);
                // Seeks inside the current media item on every scroll event, so the video follows
                // the finger live.
                listener.getPlayer().seekTo(listener.getPlayer().getCurrentMediaItemIndex(), target);
                seeked = true;
            }

            VolumeBrightnessGestures gestures = this.volumeBrightness;
            // Consumed on the first scroll, like armed. It becomes the active target only if that
            // first move is more vertical than horizontal, so a gesture drives either a scrub or a
            // level, never both.
            VolumeControl pending = gestures.pendingTarget;
            if (pending != null) {
                gestures.pendingTarget = null;
                if (Math.abs(distanceY) > Math.abs(distanceX)) {
                    int height = gestures.view.getHeight();
                    if (height > 0) {
                        gestures.onSwipeStart.run();
                        gestures.activeTarget = pending;
                        gestures.startLevel = pending.getVolume();
                        // 120 units across the full height, so about 5/6 of the height covers the
                        // whole range from 0 to 100. On a 1200 px view that is 0.1 per pixel.
                        gestures.levelPerPixel = 120.0F / height;
                    }
                }
            }

            boolean adjusted = false;
            if (gestures.activeTarget != null) {
                // Down minus current, so moving up gives a positive change. Starting at 50 on a
                // 1200 px view, dragging up 300 px gives 50 + 30 = 80, and the result is clamped
                // to between 0 and 100.
                float deltaY = e1.getRawY() - event.getRawY();
                int level = RangeUtils.clamp(gestures.startLevel + (int)(gestures.levelPerPixel * deltaY), 0, 100);
                // At level 0 the zero icon is used, for example the muted speaker for volume.
                int levelIcon = level > 0 ? gestures.iconRes : gestures.zeroIconRes;
                String label = String.valueOf(level);
                SeekIndicator indicator = gestures.indicator;
                MediaPlayerBinding binding = indicator.binding;
                if (levelIcon != indicator.iconRes) {
                    indicator.iconRes = levelIcon;
                    binding.swipeIndicatorIcon.setImageResource(levelIcon);
                }
                binding.swipeIndicatorText.setText(label);
                binding.swipeIndicator.setVisibility(View.VISIBLE);
                // The bar and the real control get the same clamped level, so what is shown
                // matches what is applied.
                gestures.activeOverlay.show(level);
                gestures.activeTarget.setVolume(level);
                adjusted = true;
            }

            // Reports whether this scroll moved the playback position or changed a level.
            return seeked || adjusted;
        }
    }
}

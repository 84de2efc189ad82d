/*
 * A compact player row that shows the current media with its title, subtitle, progress and
 * play/pause and close buttons. onFinishInflate looks up every child view. If any is absent it
 * fails with that view's resource name; otherwise it wires the binding, player view and click
 * handlers. Attaching to a window fetches the app-wide playback context and hands it to the player
 * container and to a ProgressScheduler. The scheduler's callbacks push duration, position, play
 * state and metadata into the views. Detaching undoes both calls in reverse order and drops the
 * context. reportPlayback records a mini-player open event classified by source and media type.
 */
package com.opera.android.media;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.browser.operb.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.downloads.DownloadUtils;
import com.opera.android.theme.TooltipHelper;

import unnamed.AppServices;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler3;
import unnamed.ClickListenerC;
import com.google.android.exoplayer2.MediaItem;
import unnamed.MediaType;
import unnamed.OpenTarget;
import unnamed.PlayerRowHolder;
import unnamed.Preconditions;
import unnamed.ProgressHelper;
import unnamed.ReportEvent;
import unnamed.ViewFinder;

public class MediaPlayerMini extends RelativeLayout {

    public static final int DEFAULT_STATE = 0;

    /**
     * binding must be non-null by the time the scheduler calls back; it is set in onFinishInflate,
     * which runs before the view is attached and the scheduler is started.
     */
    public final ProgressScheduler controller = new ProgressScheduler(new ProgressScheduler.ProgressCallback() {
        @Override
        public final void onDurationChanged(long maxPosition) {
            ((ProgressBar) binding.progressBar).setMax((int) maxPosition);
        }

        // The scheduler's long values are cast to int because ProgressBar takes int max and
        // progress.
        @Override
        public final void onProgressChanged(long position) {
            ((ProgressBar) binding.progressBar).setProgress((int) position);
        }

        // playEnabled governs clickability separately from the icon, which shows pause while
        // playing and play otherwise; the tooltip follows the same choice.
        @Override
        public final void onPlayStateChanged(boolean playing, boolean playEnabled) {
            ((StylingImageButton) binding.playButton)
                    .setImageResource(playing
                            ? R.drawable.ic_material_pause
                            : R.drawable.ic_material_play);
            ((StylingImageButton) binding.playButton).setEnabled(playEnabled);

            TooltipHelper.setContentDescriptionAndTooltip(
                    (StylingImageButton) binding.playButton, playing
                            ? R.string.tooltip_player_pause
                            : R.string.tooltip_player_play,
                    0
            );
        }

        @Override
        public final void onMetadataChanged(CharSequence title, CharSequence subtitle) {
            binding.titleView.setText(title);
            // An empty subtitle on an audio item falls back to the unknown-artist string; for
            // video, or with no current item, it stays empty and the view is hidden.
            if (TextUtils.isEmpty(subtitle)) {
                ProgressScheduler scheduler = MediaPlayerMini.this.controller;
                MediaItem item = scheduler.getPlayer().getCurrentMediaItem();
                if (item != null && scheduler.session.getFileType(item) == DownloadUtils.FileType.AUDIO) {
                    subtitle = getResources().getString(R.string.unknown_artist);
                }
            }
            binding.subtitleView.setText(subtitle);
            binding.subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
        }
    });

    /**
     * Non-null only between attach and detach; reportPlayback dereferences it, so it must be
     * called while attached.
     */
    public MediaSession2.PlaybackContext player;
    public PlayerRowHolder binding;

    public MediaPlayerMini(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing when no item is loaded; otherwise sends the given reason with
     * OpenTarget.MINI_PLAYER and the same source and media-type classification the duration
     * reporter uses.
     */
    public final void reportPlayback(ReportEvent reason) {
        MediaItem video = player.session.player.getCurrentMediaItem();
        if (video == null) return;
        AppServices.getNotifications().onOpenWindow(
                reason,
                OpenTarget.MINI_PLAYER,
                MediaPlayerDurationReporter.resolveSourceType(player.session, video),
                player.session.getFileType(video) == DownloadUtils.FileType.AUDIO
                        ? MediaType.AUDIO
                        : MediaType.VIDEO
        );
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In the layout editor the app-wide controller is not looked up and nothing is attached.
        if (isInEditMode()) return;
        player = OperaApplication.fromContext(getContext())
                .getMediaPlayerController().playbackContext;
        ((PlayerContainerView) binding.playerContainer).attachPlayer(player);
        // The container receives the context before the scheduler is attached to it.
        controller.attach(player);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reverse of the attach order: scheduler first, then container, then the field is cleared.
        controller.detach(player);
        ((PlayerContainerView) binding.playerContainer).detachPlayer(player);
        player = null;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Track the id being looked up so a missing view can be named
        int id = R.id.close;
        // Each lookup runs only after the previous one succeeded, so id always names the first
        // view that was not found.
        StylingImageButton closeButton = (StylingImageButton) ViewFinder.findChildViewById(this, R.id.close);
        if (closeButton != null) {
            id = R.id.play_pause;
            StylingImageButton playButton = (StylingImageButton) ViewFinder.findChildViewById(this, R.id.play_pause);
            if (playButton != null) {
                id = R.id.player_container;
                PlayerContainerView playerContainer = (PlayerContainerView) ViewFinder.findChildViewById(this, R.id.player_container);
                if (playerContainer != null) {
                    id = R.id.player_view;
                    PlayerView playerView = (PlayerView) ViewFinder.findChildViewById(this, R.id.player_view);
                    if (playerView != null) {
                        id = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(this, R.id.progress_bar);
                        if (progressBar != null) {
                            id = R.id.subtitle;
                            StylingTextView subtitleView = (StylingTextView) ViewFinder.findChildViewById(this, R.id.subtitle);
                            if (subtitleView != null) {
                                id = com.vellatec.R.id.title;
                                StylingTextView titleView = (StylingTextView) ViewFinder.findChildViewById(this, com.vellatec.R.id.title);
                                if (titleView != null) {
                                    binding = new PlayerRowHolder(this, closeButton, this, playButton, playerContainer, playerView, progressBar, subtitleView, titleView);
                                    // Hides PlayerView's built-in controller overlay; playback is
                                    // driven by this row's own buttons.
                                    playerView.hideController();
                                    AspectRatioFrameLayout contentFrame = ((PlayerView) binding.playerView).findViewById(com.browser.operb.R.id.exo_content_frame);
                                    Preconditions.checkNotNull(contentFrame);
                                    // Resize mode 4 is AspectRatioFrameLayout's zoom mode, which
                                    // fills the frame and crops; a layout pass is requested only
                                    // when the mode actually changes.
                                    if (contentFrame.getResizeMode() != 4) {
                                        contentFrame.setResizeMode(4);
                                        contentFrame.requestLayout();
                                    }
                                    PlayerContainerView container = (PlayerContainerView) binding.playerContainer;
                                    Resources resources = getResources();
                                    // Artwork is sized from the media_player_artwork_size
                                    // dimension.
                                    container.imageConfig = new ArtworkDrawables.Config(
                                            resources.getDimensionPixelSize(R.dimen.media_player_artwork_size), 2,
                                            false);
                                    // The config takes effect only once updateBackground runs on
                                    // it.
                                    container.updateBackground();
                                    new ProgressHelper((ProgressBar) binding.progressBar, 0.0F, 0.0F);
                                    ((StylingImageButton) binding.playButton).setOnClickListener(new ClickDispatcher(this, 9));
                                    binding.closeButton.setOnClickListener(new ClickListenerC(this, 14));
                                    setOnClickListener(new ClickHandler3(this, 7));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into a
        // readable name for the exception.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

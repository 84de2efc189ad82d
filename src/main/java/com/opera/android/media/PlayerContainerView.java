/*
 * Hosts an ExoPlayer PlayerView and keeps its look in step with playback. A PlayerEventListener
 * turns player events into refreshState calls, which work out whether a video track is selected
 * and then update keep-screen-on and the overlay foreground. attachPlayer must run first: it binds
 * the player view, the optional cast overlay and the session, then attaches the listener, and
 * detachPlayer clears them again. Cast route changes arrive through onSelectedRouteChanged and
 * take the same refresh path. The artwork layer is cached together with the bitmap it was built
 * from, so refreshes with the same artwork reuse it.
 */
package com.opera.android.media;

import com.google.android.gms.cast.framework.CastSession;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.browser.operb.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.CastDevice;
import com.opera.android.downloads.DownloadUtils;

import unnamed.BitmapFactoryHelper;
import unnamed.ConnectingCastOverlayBinding;
import unnamed.RtlGravityDrawable;
import unnamed.ThemeColors;
import unnamed.ViewActionHandler;
import unnamed.ViewLookup;
import unnamed.ViewUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;

@SuppressLint("NonConstantResourceId")
public class PlayerContainerView extends FrameLayout implements CastFragmentHelper.SessionListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The wrapped callbacks for discontinuity, timeline and tracks, plus the player swap, run a
     * full refreshState. A playing-state change only updates keep-screen-on, because it leaves the
     * tracks and artwork as they were.
     */
    public final PlayerEventListener playerListener;

    /**
     * Artwork size, shape and fill flag, read from resources once in the constructor and used for
     * both placeholders and the artwork layer.
     */
    @Nullable
    public ArtworkDrawables.Config imageConfig;
    @Nullable
    public MediaSession2 session;
    @Nullable
    public PlayerView playerView;
    /**
     * Recomputed on every refreshState and read by updateBackground and updateKeepScreenOn.
     */
    public boolean hasVideo;
    /**
     * Set by onSelectedRouteChanged; while it is non-null, the connecting overlay is shown and no
     * foreground layer is set.
     */
    @Nullable
    public CastSession castSession;
    @Nullable
    public ConnectingCastOverlayBinding connectingOverlay;
    /**
     * Cache pair: backgroundLayer was built from lastBitmap. The bitmaps are compared by identity,
     * so a new Bitmap object with the same pixels still rebuilds the layer.
     */
    @Nullable
    public LayerDrawable backgroundLayer;
    @Nullable
    public Bitmap lastBitmap;

    /** Where the view stands on the screen, the bounds the full-screen player grows from. */
    public final Rect getScreenBounds() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // For example, a 300×150 view at screen position (10, 200) gives Rect(10, 200, 310, 350).
        return new Rect(location[0], location[1], location[0] + getWidth(), location[1] + getHeight());
    }

    public PlayerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // onPlayerChanged is overridden on PlayerEventListener itself, outside the wrapped
        // listener, so swapping in a different player also triggers a refresh.
        playerListener = new PlayerEventListener(new com.google.android.exoplayer2.Player.Listener(){

            @Override
            public final void onIsPlayingChanged(boolean playing) {
                updateKeepScreenOn();
            }

            @Override
            public final void onPositionDiscontinuity(int reason) {
                refreshState();
            }

            @Override
            public final void onTimelineChanged(Timeline timeline, int reason) {
                refreshState();
            }

            @Override
            public final void onTracksChanged(Tracks tracks) {
                refreshState();
            }
        }) {

            @Override
            public final void onPlayerChanged(@Nullable Player newPlayer) {
                refreshState();
            }
        };
        imageConfig = ArtworkDrawables.Config.fromResources(this.getResources());
        ViewUtils.applyTheme(this, new ViewActionHandler(this, 5));
    }

    @Override
    public final void onSelectedRouteChanged(@Nullable CastSession session) {
        // Stored before the refresh because updateBackground reads castSession to decide on the
        // overlay.
        castSession = session;
        refreshState();
    }

    /**
     * Chooses one foreground layer, in this order: cast placeholder, nothing over local video,
     * surface colour with no item, then artwork or a file-type placeholder. Returns early until
     * attachPlayer has set a player view with an overlay frame.
     */
    public final void updateBackground() {
        if (playerView == null || playerView.getOverlayFrameLayout() == null) {
            return;
        }

        Drawable layer = null;

        Player player = playerListener.getPlayer();
        MediaItem mediaItem = player.getCurrentMediaItem();
        // A cast player with a current item takes precedence over everything else; the placeholder
        // kind depends only on whether the item is a video.
        if (mediaItem != null && session != null && session.castPlayer != null) {
            setBackground(null);
            DownloadUtils.FileType fileType = session.getFileType(mediaItem);
            layer = ArtworkDrawables.createPlaceholder(getContext(), imageConfig, fileType == DownloadUtils.FileType.VIDEO ? 4 : 3);
        } else if (hasVideo) {
            // For local video an opaque black background sits behind the surface, and layer stays
            // null so nothing covers the picture.
            setBackgroundColor(0xFF000000);
        } else if (mediaItem == null) {
            setBackground(null);
            Context context = getContext();
            // With no current item, a plain theme surface colour covers the frame.
            layer = new ColorDrawable(ThemeColors.getSurfaceColors(context).getDefaultColor());
        } else {
            // Sets the resize mode to 1 only when it differs, so a refresh does not trigger a needless layout
            // pass.
            AspectRatioFrameLayout videoFrame = findViewById(R.id.exo_content_frame);
            if (videoFrame.getResizeMode() != 1) {
                videoFrame.setResizeMode(1);
            }
            setBackground(null);
            Bitmap bitmap;
            // The artwork bitmap comes from the session's info store description for the current
            // item, or from the shared empty description when there is no item.
            if (playerListener.player == null) {
                bitmap = null;
            } else {
                MediaItem currentItem = playerListener.getPlayer().getCurrentMediaItem();
                bitmap = (currentItem != null
                        ? session.infoStore.getDescription(currentItem)
                        : MediaInfoStore.EMPTY_DESCRIPTION).getIconBitmap();
            }
            if (bitmap != null) {
                // The two-layer drawable is rebuilt only when a different bitmap object arrives;
                // otherwise the cached layer is reused.
                if (bitmap != lastBitmap) {
                    lastBitmap = bitmap;
                    Context context = getContext();
                    ArtworkDrawables.Config config = this.imageConfig;
                    // The float artworkSize is truncated to whole pixels here.
                    int effectSize = (int) config.artworkSize;
                    Bitmap scaledBitmap =
                            BitmapFactoryHelper.scaleBitmap(context, bitmap, 16F / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                    ArtworkDrawables.ArtworkDrawable blurTransformation =
                            new ArtworkDrawables.ArtworkDrawable(config.artworkShape, effectSize, context, bitmap);
                    // Blurred backdrop at the bottom, with the shaped artwork on top placed by a
                    // gravity that config.fillBounds selects.
                    layer = new LayerDrawable(new Drawable[]{
                            new ArtworkDrawables.BlurredBackgroundDrawable(scaledBitmap, 0),
                            new RtlGravityDrawable(blurTransformation, config.fillBounds ? 119 : 17, false)
                    });
                    this.backgroundLayer = (LayerDrawable) layer;
                } else {
                    layer = this.backgroundLayer;
                }
            } else {
                // When there is an item but no artwork, a placeholder is chosen by whether the
                // item is a video.
                DownloadUtils.FileType fileType = this.session.getFileType(mediaItem);
                layer = ArtworkDrawables.createPlaceholder(getContext(), this.imageConfig, fileType != DownloadUtils.FileType.VIDEO ? 1 : 2);
            }
        }

        // The overlay binding exists only if the layout held connecting_cast_overlay when
        // attachPlayer ran.
        if (connectingOverlay != null) {
            if (castSession != null) {
                connectingOverlay.root.setVisibility(View.VISIBLE);
                // Whatever layer the branches above chose is dropped while a cast session exists.
                layer = null;
                Context context = this.getContext();
                String deviceName = null;
                CastDevice castDevice = castSession.getCastDevice();
                if (castDevice != null) {
                    deviceName = castDevice.getFriendlyName();
                }
                // A missing device or friendly name leaves the message empty instead of showing
                // the format string.
                String string = deviceName != null ? context.getString(R.string.media_connecting_to, deviceName) : null;
                connectingOverlay.message.setText(string != null ? string : "");
            } else {
                connectingOverlay.root.setVisibility(GONE);
            }
        }
        // This is reached on every path past the first check, so a null layer also clears any
        // earlier foreground.
        playerView.getOverlayFrameLayout().setForeground(layer);
    }

    public final void attachPlayer(@NonNull MediaSession2.PlaybackContext holder) {
        View overlay = this.findViewById(R.id.connecting_cast_overlay);
        if (overlay != null) {
            this.connectingOverlay = ConnectingCastOverlayBinding.bind(overlay);
        }
        // The view and session are set first: attaching tells the player at once, and that
        // refreshes the state, which reads both.
        playerView = (PlayerView) ViewLookup.requireViewById(this, R.id.player_view);
        this.session = holder.session;
        playerListener.attach(holder);
        this.refreshState();
    }

    public final void detachPlayer(@NonNull MediaSession2.PlaybackContext holder2) {
        // Mirrors attachPlayer; once playerView is null, updateBackground returns at its first
        // check.
        connectingOverlay = null;
        playerView = null;
        playerListener.detach(holder2);
        session = null;
    }

    @Nullable
    public final Rect getVideoBounds() {
        // Returns null until the view has been laid out. The result is in window coordinates,
        // whereas getScreenBounds uses screen coordinates.
        if (playerView != null && playerView.isLaidOut()) {
            View subtitleView = playerView.getVideoSurfaceView();
            Rect bounds = new Rect(0, 0, subtitleView.getWidth(), subtitleView.getHeight());
            int[] position = new int[2];
            subtitleView.getLocationInWindow(position);
            // For example, a 640×360 surface at window position (0, 120) gives Rect(0, 120, 640,
            // 480).
            bounds.offset(position[0], position[1]);
            return bounds;
        }
        return null;
    }

    /**
     * hasVideo is cleared first, so switching to audio-only tracks turns it off. It becomes true
     * when the first selected track of any group has a width (not Format.NO_VALUE).
     */
    public final void refreshState() {
        hasVideo = false;
        Tracks tracks = playerListener.getPlayer().getCurrentTracks();
        search:
        for (Tracks.Group group : tracks.getGroups()) {
            for (int i = 0; i < group.length; i++) {
                if (group.isTrackSelected(i)) {
                    if (group.getTrackFormat(i).width != -1) {
                        hasVideo = true;
                        break search;
                    }
                    // Only the first selected track of each group is checked; the scan then moves
                    // on to the next group.
                    break;
                }
            }
        }
        updateKeepScreenOn();
        updateBackground();
    }

    public final void updateKeepScreenOn() {
        // The screen stays on only while local video is actually playing; the presence of a cast
        // player keeps it off.
        boolean keepScreenOn = hasVideo && playerListener.getPlayer().isPlaying() && (session.castPlayer == null);
        playerView.getVideoSurfaceView().setKeepScreenOn(keepScreenOn);
    }
}

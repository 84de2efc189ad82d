/*
 * Runs the shared media player in its own translucent activity and tries to move it straight into
 * picture-in-picture. onCreate attaches a track item, a finish listener and the player container
 * to the app's playback session, and onDestroy detaches them in reverse order. Margins derived
 * from the launching intent's sourceBounds place the player where it was launched from while
 * outside picture-in-picture, and drop to zero inside it. Once picture-in-picture cannot be
 * entered or has been left, the activity relaunches the main app with the
 * SHOW_MEDIA_PLAYER_FROM_PIP action, stops pausing on stop, and finishes its own task.
 */
package com.opera.android.media;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.DisplayCutout;
import android.view.View;

import com.browser.operb.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opera.android.BaseOperaActivity;
import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.MainThread;

import androidx.lifecycle.LifecycleOwner;
import unnamed.ViewUtils;
import unnamed.SitesListener;
import unnamed.PipHelper;
import unnamed.DisplayCutoutCompat;
import unnamed.ViewCompat;
import unnamed.ListenerRunnable;
import unnamed.CallbackAdapter5;
import unnamed.IntentUtils;
import unnamed.WindowInsetsCompat;

public class MediaPlayerActivity extends BaseOperaActivity {
    public static final int FLAGS_NONE;
    public MediaSession2.PlaybackContext controller;
    public final Rect insetRect = new Rect();
    public MediaSession2.TrackItem viewHolder;
    public PlayerContainerView playerContainer;
    public PlayerView playerView;
    /**
     * A track removed from the session closes the task. After picture-in-picture has been left,
     * onResume or FallbackFinishTask closes it instead.
     */
    public final MediaSession2.PlaybackListener finishListener = new MediaSession2.PlaybackListener() {
        @Override
        public final void onTrackRemoved(MediaSession2.TrackItem viewHolder) {
            if (!exitingPip) {
                finishAndRemoveTask();
            }
        }
    };
    /**
     * Set once picture-in-picture ends and never cleared. It blocks re-entry and turns onResume
     * into a handoff to the main app.
     */
    public boolean exitingPip;
    /**
     * Cleared just before each handoff to the main app, so the closing activity's onStop leaves
     * playback running.
     */
    public boolean pauseOnStop = true;

    static {
        FLAGS_NONE = 0;
    }

    // Finishes the activity shortly after leaving picture-in-picture unless a lifecycle event arrives first.
    public class FallbackFinishTask implements SitesListener, Runnable {
        public boolean finished;

        /**
         * Whichever comes first wins. The 500 ms post finishes the task, while a stop, resume or
         * destroy event first unregisters the observer and cancels the post. finished stops a late
         * event from cancelling a task that has already run.
         */
        public FallbackFinishTask(androidx.lifecycle.Lifecycle lifecycle) {
            MainThread.postDelayed(this, 500L);
            lifecycle.addObserver(this);
        }

        @Override
        public final void onDestroy(LifecycleOwner owner) {
            owner.getLifecycle().removeObserver(this);
            if (!finished) {
                MainThread.removeCallbacks(this);
            }
        }

        @Override
        public final void onStop(LifecycleOwner owner) {
            owner.getLifecycle().removeObserver(this);
            if (!finished) {
                MainThread.removeCallbacks(this);
            }
        }

        @Override
        public final void onResume(LifecycleOwner owner) {
            owner.getLifecycle().removeObserver(this);
            if (!finished) {
                MainThread.removeCallbacks(this);
            }
        }

        @Override
        public final void run() {
            finished = true;
            finishAndRemoveTask();
        }
    }

    @Override
    public final int getThemeResId() {
        // values()[accent].ordinal() equals accent, so the lookup only checks that the stored
        // index is in range. Indexes 1 to 4 pick red, grey, green and purple, and 0 or any other
        // valid index falls back to blue. For example, accent 3 gives the green theme.
        int accent = ((OperaApplication) getApplication()).getSettingsManager().getIntPref("app_theme_accent");
        int ordinal = SettingsManager.AccentColor.values()[accent].ordinal();
        switch (ordinal) {
            case 1:
                return R.style.AppTheme_Dark_Red_Translucent;
            case 2:
                return R.style.AppTheme_Dark_Grey_Translucent;
            case 3:
                return R.style.AppTheme_Dark_Green_Translucent;
            case 4:
                return R.style.AppTheme_Dark_Purple_Translucent;
            default:
                return R.style.AppTheme_Dark_Blue_Translucent;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_player_activity);
        ((OperaApplication) getApplication()).getNightModeController().applyTo(findViewById(R.id.root_view));
        playerView = (PlayerView) findViewById(R.id.player_view);
        // The track item wraps playerView, so the view must be found first; onDestroy removes this
        // same item from the session.
        viewHolder = new MediaSession2.TrackItem(5, playerView);
        playerView.hideController();
        playerContainer = (PlayerContainerView) findViewById(R.id.player_container);
        Resources resources = getResources();
        PlayerContainerView playerContainerView = playerContainer;
        ArtworkDrawables.Config imageConfig = new ArtworkDrawables.Config(
                resources.getDimensionPixelSize(R.dimen.media_player_artwork_size), ArtworkDrawables.SHAPE_ROUNDED, false);
        playerContainerView.imageConfig = imageConfig;
        playerContainerView.updateBackground();
        playerView.setAspectRatioListener(new CallbackAdapter5(this, 9));
        MediaSession2.PlaybackContext playerController = ((OperaApplication) getApplication()).getMediaPlayerController().playbackContext;
        controller = playerController;
        playerController.session.addTrack(viewHolder, true);
        controller.session.listeners.addObserver(finishListener);
        playerContainer.attachPlayer(controller);
        // Picture-in-picture is entered last, so the player is already attached if this step
        // instead relaunches the main app and finishes.
        enterPictureInPicture();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        playerContainer.detachPlayer(controller);
        controller.session.listeners.removeObserver(finishListener);
        controller.session.removeTrack(viewHolder);
        viewHolder = null;
        controller = null;
    }

    @Override
    public final void onAttachedToWindow() {
        // insetRect is recomputed only outside picture-in-picture when source bounds exist.
        // Otherwise it keeps its previous values, which are zero at first.
        boolean inPip = PipHelper.isInPictureInPictureMode(this);
        Rect bounds = getSourceBounds();
        Rect rect = insetRect;
        if (!(bounds == null || inPip)) {
            View decorView = getWindow().getDecorView();
            int leftInset = 0;
            int topInset = 0;
            int bottomInset = 0;
            int rightInset = 0;
            WindowInsetsCompat insets = ViewCompat.Api23Impl.getRootWindowInsets(decorView);
            if (insets != null) {
                leftInset = insets.getLeftInset();
                topInset = insets.getTopInset();
                DisplayCutoutCompat cutoutCompat = insets.impl.getDisplayCutout();
                if (cutoutCompat != null) {
                    // bottomInset briefly holds the SDK level, then the bottom safe inset. Below API 28
                    // both cutout insets stay 0.
                    bottomInset = Build.VERSION.SDK_INT;
                    DisplayCutout displayCutout = cutoutCompat.cutout;
                    rightInset = bottomInset >= Build.VERSION_CODES.P ? DisplayCutoutCompat.Api28Impl.getSafeInsetRight(displayCutout) : 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        bottomInset = DisplayCutoutCompat.Api28Impl.getSafeInsetBottom(displayCutout);
                    } else {
                        bottomInset = 0;
                    }
                }
            }
            // Each margin is the gap between the source rectangle and a screen edge. It is shifted
            // by the system bar insets on the left and top and by the cutout safe insets on the
            // right and bottom, and it is never negative. Example: bounds (100, 300, 980, 900), a
            // top inset of 60, a 1080 by 2340 display and no cutout give margins 100, 240, 100 and
            // 1440.
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            rect.left = Math.max(0, bounds.left - leftInset);
            rect.top = Math.max(0, bounds.top - topInset);
            rect.right = Math.max(0, (displayMetrics.widthPixels + rightInset) - bounds.right);
            rect.bottom = Math.max(0, (displayMetrics.heightPixels + bottomInset) - bounds.bottom);
        }
        if (inPip) {
            ViewUtils.setMargins(playerContainer, 0, 0, 0, 0);
        } else {
            ViewUtils.setMargins(playerContainer, rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    public final void enterPictureInPicture() {
        if (!exitingPip && PipHelper.canEnterPictureInPicture(this)) {
            Rect videoBounds = playerContainer.getVideoBounds();
            if (videoBounds == null) {
                // Without a video rectangle, below API 30 the attempt reruns after the next layout
                // pass; from API 30 on it simply ends.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    ViewUtils.addGlobalLayoutCallback(playerView, this::enterPictureInPicture);
                }
                return;
            }
            // The video's width and height set the window's aspect ratio, and the source bounds
            // are passed along. Below API 26 nothing is entered.
            Size size = new Size(videoBounds.width(), videoBounds.height());
            Rect sourceBounds = getSourceBounds();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PipHelper.Api26.enter(this, size, sourceBounds);
            }
            return;
        }
        // Picture-in-picture is unavailable or already being left, so the player is handed to the
        // main app without a transition animation and this task is closed.
        pauseOnStop = false;
        Intent createLaunchIntent = IntentUtils.createLaunchIntent(this);
        createLaunchIntent.setAction("com.opera.android.action.SHOW_MEDIA_PLAYER_FROM_PIP");
        startActivity(createLaunchIntent);
        overridePendingTransition(0, 0);
        finishAndRemoveTask();
    }

    public final void updatePipAspectRatio() {
        Rect videoBounds = playerContainer.getVideoBounds();
        if (videoBounds != null) {
            // A zero dimension is never passed as an aspect ratio; the update waits for a layout
            // pass instead. Null bounds leave the ratio unchanged.
            if (videoBounds.width() == 0 || videoBounds.height() == 0) {
                ViewUtils.addGlobalLayoutCallback(playerContainer, new ListenerRunnable(this, 21));
                return;
            }
            Size size = new Size(videoBounds.width(), videoBounds.height());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PipHelper.Api26.setAspectRatio(this, size);
            }
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        if (isInPictureInPictureMode) {
            ViewUtils.setMargins(playerContainer, 0, 0, 0, 0);
        } else {
            ViewUtils.setMargins(playerContainer, insetRect.left, insetRect.top, insetRect.right, insetRect.bottom);
        }
        // Leaving picture-in-picture marks the activity as exiting. On devices whose Build.BRAND
        // matches the checked brand, a FallbackFinishTask also closes the task after 500 ms unless
        // a stop, resume or destroy arrives first.
        if (!isInPictureInPictureMode) {
            exitingPip = true;
            if ("HUAWEI".equalsIgnoreCase(Build.BRAND)) {
                new FallbackFinishTask(getLifecycle());
            }
        }
    }

    private Rect getSourceBounds() {
        Bundle extras;
        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();
        } else {
            extras = null;
        }
        // Returns null when there is no intent, no extras or no sourceBounds entry. Callers then
        // skip the margin calculation or pass null bounds.
        if (extras != null) {
            return (Rect) extras.getParcelable("sourceBounds");
        }
        return null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resuming after picture-in-picture has ended performs the same handoff as the fallback in
        // enterPictureInPicture.
        if (exitingPip) {
            pauseOnStop = false;
            Intent createLaunchIntent = IntentUtils.createLaunchIntent(this);
            createLaunchIntent.setAction("com.opera.android.action.SHOW_MEDIA_PLAYER_FROM_PIP");
            startActivity(createLaunchIntent);
            overridePendingTransition(0, 0);
            finishAndRemoveTask();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pauses the shared player unless a handoff to the main app is under way.
        if (pauseOnStop) {
            controller.session.player.pause();
        }
    }

    /** Brings the player's screen up to date with its playback (CallbackAdapter7): the picture-in-picture frame follows the video. */
    public final void refreshState() {
        updatePipAspectRatio();
    }
}

package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.IOException;

/**
 * An ad's video view: plays its source on a MediaPlayer, reports playback to its event listener
 * and tracker, and can go fullscreen (ViewClickHandler kind 1) and back (its close button,
 * ActionClickListener kind 1). state: 0 idle, 1 preparing, 3 playing, 4 paused, 5 completed,
 * 6 failed.
 */
public class VideoController extends FrameLayout {
    /** Hears the controller's playback and display events. */
    public interface EventListener {
        void onEvent(AdEvent2 event);
    }

    /** Records the ad's tracking events (progress, quartiles). */
    public interface Tracker {
        void track(AdEvent2 event);
    }

    /** Polls the playback position for the progress events (DispatchRunnable5 kind 3). */
    public static final class ProgressPoller {
        public final VideoController outer;

        public ProgressPoller(VideoController outer) {
            this.outer = outer;
        }
    }

    public final Context context;
    public int state;
    /** The file or URL played. */
    public String source;
    public MediaPlayerAdapter player;
    public boolean paused;
    public boolean muted;
    public boolean disabled;
    public ImageView playButton;
    public EventListener eventListener = event -> { };
    public Tracker tracker = event -> { };
    public boolean reported2s;
    public boolean reported15s;
    public boolean reportedFirstQuartile;
    public boolean reportedMidpoint;
    public boolean reportedThirdQuartile;
    public boolean reported97Percent;
    /** 11 while fullscreen. */
    public int displayState;
    /** The activity's orientation before fullscreen. */
    public int orientation;
    /** The video's container, moved to the activity's content view while fullscreen. */
    public ViewGroup container;
    /** The controls over the video. */
    public View overlay;
    public ImageButton closeButton;

    public VideoController(Context context) {
        super(context);
        this.context = context;
        this.container = this;
    }

    public final View getView() {
        return this;
    }

    public final boolean isDisabled() {
        return disabled;
    }

    public final boolean isMuted() {
        return muted;
    }

    public final boolean isPlaying() {
        return state == 3;
    }

    public final int getDuration() {
        return player != null ? player.getDuration() : -1;
    }

    /** Loads the source into a new player and starts playing once it is prepared. */
    public final void prepare() {
        releasePlayer();
        MediaPlayer mediaPlayer = new MediaPlayer();
        MediaPlayerAdapter adapter = new MediaPlayerAdapter(mediaPlayer);
        player = adapter;
        state = 1;
        mediaPlayer.setOnPreparedListener(mp -> {
            adapter.state = 3;
            if (muted) {
                mp.setVolume(0f, 0f);
            }
            mp.start();
            adapter.state = 4;
            state = 3;
            paused = false;
            eventListener.onEvent(AdEvent2.VIDEO_START);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            adapter.state = 6;
            state = 5;
            tracker.track(AdEvent2.VIDEO_COMPLETE);
            eventListener.onEvent(AdEvent2.VIDEO_COMPLETE);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            state = 6;
            eventListener.onEvent(AdEvent2.VIDEO_ERROR);
            return true;
        });
        try {
            mediaPlayer.setDataSource(source);
            adapter.state = 2;
            mediaPlayer.prepareAsync();
            eventListener.onEvent(AdEvent2.VIDEO_LOAD);
        } catch (IOException | RuntimeException e) {
            state = 6;
            eventListener.onEvent(AdEvent2.VIDEO_ERROR);
        }
    }

    public final void pause() {
        if (player != null && state == 3) {
            player.pause();
            state = 4;
            eventListener.onEvent(AdEvent2.VIDEO_PAUSE);
        }
    }

    public final void resume() {
        if (player != null && player.player != null && state == 4) {
            player.player.start();
            player.state = 4;
            state = 3;
        }
    }

    public final void stop() {
        releasePlayer();
        state = 0;
        eventListener.onEvent(AdEvent2.VIDEO_STOP);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Leaves fullscreen: the reverse of ViewClickHandler kind 1. */
    public final void onCloseClicked() {
        if (displayState != 11) {
            return;
        }
        displayState = 0;
        ViewUtils.removeFromParent(closeButton);
        if (container != this) {
            ViewUtils.removeFromParent(container);
            addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (overlay != null && overlay.getParent() == null) {
            addView(overlay);
        }
        Activity activity = ViewUtils.findActivity(context);
        if (activity != null) {
            // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, set on entering fullscreen.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
        eventListener.onEvent(AdEvent2.VIDEO_EXIT_FULLSCREEN);
    }
}

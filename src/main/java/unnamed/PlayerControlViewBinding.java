package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingImageButton;

/** The views of the media player's controls (inside a PlayerControlView, its root). */
public final class PlayerControlViewBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView artist;
    public final SeekBar seekBar;
    public final TextView currentTime;
    public final TextView duration;
    public final Space compactStartSpace;
    public final StylingImageButton playbackShuffle;
    public final LinearLayout regularControls;
    public final StylingImageButton trackPrev;
    public final StylingImageButton quickSeekBack;
    public final StylingImageButton playPause;
    public final StylingImageButton quickSeekFwd;
    public final StylingImageButton trackNext;
    public final StylingImageButton playbackRepeat;
    public final Space compactEndSpace;
    public final StylingImageButton playbackShuffleBig;
    public final StylingImageButton playbackRepeatBig;

    private PlayerControlViewBinding(LinearLayout root, View[] views) {
        this.root = root;
        this.title = (TextView) views[0];
        this.artist = (TextView) views[1];
        this.seekBar = (SeekBar) views[2];
        this.currentTime = (TextView) views[3];
        this.duration = (TextView) views[4];
        this.compactStartSpace = (Space) views[5];
        this.playbackShuffle = (StylingImageButton) views[6];
        this.regularControls = (LinearLayout) views[7];
        this.trackPrev = (StylingImageButton) views[8];
        this.quickSeekBack = (StylingImageButton) views[9];
        this.playPause = (StylingImageButton) views[10];
        this.quickSeekFwd = (StylingImageButton) views[11];
        this.trackNext = (StylingImageButton) views[12];
        this.playbackRepeat = (StylingImageButton) views[13];
        this.compactEndSpace = (Space) views[14];
        this.playbackShuffleBig = (StylingImageButton) views[15];
        this.playbackRepeatBig = (StylingImageButton) views[16];
    }

    /** Looks up every control; throws naming the first one missing. */
    public static PlayerControlViewBinding bind(View rootView) {
        int[] ids = {R.id.title, R.id.artist, R.id.seek_bar, R.id.current_time, R.id.duration, R.id.compact_start_space, R.id.playback_shuffle, R.id.regular_controls, R.id.track_prev, R.id.quick_seek_back, R.id.play_pause, R.id.quick_seek_fwd, R.id.track_next, R.id.playback_repeat, R.id.compact_end_space, R.id.playback_shuffle_big, R.id.playback_repeat_big};
        View[] views = new View[ids.length];
        for (int k = 0; k < ids.length; k++) {
            views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
            if (views[k] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[k])));
            }
        }
        return new PlayerControlViewBinding((LinearLayout) rootView, views);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

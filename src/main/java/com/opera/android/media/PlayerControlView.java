/*
 * Media control bar driven from both directions. A ProgressScheduler reports player state through
 * ProgressCallback, and each callback writes into views of the binding; clicks go the other way,
 * through onClick into the player held by that same scheduler. binding is assigned only in
 * onFinishInflate, so the callbacks and setCompactMode depend on inflation having finished. The
 * regular and compact layouts each have a shuffle and a repeat button, and both copies are always
 * updated together. A delayed runnable starts the title marquee once the view is attached.
 */
package com.opera.android.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.browser.operb.R;
import com.opera.android.theme.TooltipHelper;

import com.opera.android.downloads.DownloadUtils;
import unnamed.PlayerControlViewBinding;
import unnamed.SeekBarTouchAreaExpander;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

public class PlayerControlView extends LinearLayout implements View.OnClickListener {

    /**
     * Assigned in onFinishInflate; before that, any callback touching it would fail.
     */
    public PlayerControlViewBinding binding;

    /**
     * Pushes player state into the views below, and also supplies the seek bar listener that
     * onFinishInflate wires up.
     */
    public final ProgressScheduler playerBridge = new ProgressScheduler(new ProgressScheduler.ProgressCallback() {

        @Override
        public final void onRepeatModeChanged(int mode) {
            int drawable;
            int mediumDrawable;
            int string;
            boolean activated = true;
            // An unrecognised mode returns before touching any view, so both repeat buttons keep
            // their previous look. Per the tooltips, 0 is off (not activated), 1 repeats one item
            // and 2 repeats all.
            switch (mode) {
                default:
                    return;
                case 0:
                    activated = false;
                    drawable = R.drawable.ic_material_repeat;
                    mediumDrawable = R.drawable.ic_material_repeat_32dp;
                    string = R.string.tooltip_player_repeat_mode_off;
                    break;
                case 1:
                    drawable = R.drawable.ic_material_repeat_one;
                    mediumDrawable = R.drawable.ic_material_repeat_one_32dp;
                    string = R.string.tooltip_player_repeat_mode_one;
                    break;
                case 2:
                    drawable = R.drawable.ic_material_repeat;
                    mediumDrawable = R.drawable.ic_material_repeat_32dp;
                    string = R.string.tooltip_player_repeat_mode_all;
                    break;
            }
            // Both copies are set alike so the compact and regular buttons never disagree.
            binding.playbackRepeat.setActivated(activated);
            binding.playbackRepeat.setImageResource(drawable);
            TooltipHelper.setContentDescriptionAndTooltip(binding.playbackRepeat, string, 0);
            binding.playbackRepeatBig.setActivated(activated);
            binding.playbackRepeatBig.setImageResource(mediumDrawable);
            TooltipHelper.setContentDescriptionAndTooltip(binding.playbackRepeatBig, string, 0);
        }

        @Override
        public final void onDurationChanged(long total) {
            // The seek bar range is in the same long units as the onProgressChanged values,
            // narrowed to int.
            binding.seekBar.setMax((int) total);
        }

        @Override
        public final void onDurationTextChanged(@NonNull String totalDuration) {
            binding.duration.setText(totalDuration);
        }

        @Override
        public final void onPlayStateChanged(boolean playing, boolean playbackStateTransitioning) {
            binding.playPause.setImageResource(playing ? R.drawable.ic_material_pause_circle_72dp :
                    R.drawable.ic_material_play_circle_72dp);
            // Enabled state follows the second flag exactly as passed.
            binding.playPause.setEnabled(playbackStateTransitioning);
            TooltipHelper.setContentDescriptionAndTooltip(binding.playPause, playing ? R.string.tooltip_player_pause : R.string.tooltip_player_play, 0);
        }

        @Override
        public final void onProgressChanged(long progress) {
            binding.seekBar.setProgress((int) progress);
        }

        @Override
        public final void onTrackNavigationChanged(boolean isPreviousEnabled, boolean isNextEnabled) {
            binding.trackNext.setEnabled(isNextEnabled);
            binding.trackPrev.setEnabled(isPreviousEnabled);
        }

        @Override
        public final void onShuffleModeChanged(boolean shuffleModeEnabled) {
            binding.playbackShuffle.setActivated(shuffleModeEnabled);
            binding.playbackShuffleBig.setActivated(shuffleModeEnabled);
            int label = shuffleModeEnabled ? R.string.tooltip_player_shuffle_mode_on :
                    R.string.tooltip_player_shuffle_mode_off;
            TooltipHelper.setContentDescriptionAndTooltip(binding.playbackShuffle, label, 0);
            TooltipHelper.setContentDescriptionAndTooltip(binding.playbackShuffleBig, label, 0);
        }

        @Override
        public final void onCurrentTimeTextChanged(@NonNull String currentTime) {
            binding.currentTime.setText(currentTime);
        }

        @Override
        public final void onMetadataChanged(CharSequence title, CharSequence artist) {
            binding.title.setText(title);
            // An empty artist falls back to the unknown-artist text only for audio items; video
            // items keep an empty artist line.
            if (TextUtils.isEmpty(artist)) {
                ProgressScheduler playerBridge = PlayerControlView.this.playerBridge;
                boolean audio = false;
                MediaItem mediaItem = playerBridge.getPlayer().getCurrentMediaItem();
                if (mediaItem != null
                        && playerBridge.session.getFileType(mediaItem) == DownloadUtils.FileType.AUDIO) {
                    audio = true;
                }
                if (audio) {
                    artist = PlayerControlView.this.getResources().getString(R.string.unknown_artist);
                }
            }
            binding.artist.setText(artist);
        }

        @Override
        public final void onSeekAvailabilityChanged(boolean enabled, boolean previousEnabled, boolean nextEnabled) {
            // Each quick-seek button follows its own flag, while the seek bar follows the first
            // flag.
            binding.quickSeekBack.setEnabled(previousEnabled);
            binding.quickSeekFwd.setEnabled(nextEnabled);
            binding.seekBar.setEnabled(enabled);
        }
    });

    /**
     * A TextView with marquee ellipsizing scrolls only while selected, so this starts the title
     * scrolling.
     */
    public final Runnable marqueeRunnable = new Runnable(){

        @Override
        public final void run() {
            binding.title.setSelected(true);
        }
    };

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Compact mode hides the title, the artist and the regular control row, and shows the big
     * shuffle and repeat buttons between two spacers; regular mode is the exact reverse.
     */
    public final void setCompactMode(boolean isCompactMode) {
        binding.title.setVisibility(isCompactMode ? GONE : VISIBLE);
        binding.artist.setVisibility(isCompactMode ? GONE : VISIBLE);

        binding.playbackShuffleBig.setVisibility(isCompactMode ? VISIBLE : GONE);
        binding.playbackRepeatBig.setVisibility(isCompactMode ? VISIBLE : GONE);
        binding.compactEndSpace.setVisibility(isCompactMode ? VISIBLE : GONE);
        binding.compactStartSpace.setVisibility(isCompactMode ? VISIBLE : GONE);

        binding.regularControls.setVisibility(isCompactMode ? GONE : VISIBLE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The marquee starts 1.8 seconds after attachment; the title stays still until then.
        postDelayed(marqueeRunnable, 1800L);
    }

    @Override
    public final void onClick(View view) {
        ProgressScheduler playerBridge = this.playerBridge;
        // With no player attached, every click is ignored.
        if (playerBridge.player == null) {
            return;
        }
        if (view.getId() == R.id.play_pause) {
            playerBridge.togglePlayPause();
        } else if (view.getId() == R.id.quick_seek_back) {
            playerBridge.getPlayer().seekBack();
        } else if (view.getId() == R.id.quick_seek_fwd) {
            // Seeking forward is skipped once the item has ended.
            if (playerBridge.getPlayer().getPlaybackState() != Player.STATE_ENDED) {
                playerBridge.getPlayer().seekForward();
            }
        } else if (view.getId() == R.id.track_prev) {
            playerBridge.getPlayer().seekToPrevious();
        } else if (view.getId() == R.id.track_next) {
            playerBridge.getPlayer().seekToNext();
        } else if (view.getId() == R.id.playback_shuffle || view.getId() == R.id.playback_shuffle_big) {
            boolean cond = playerBridge.getPlayer().getShuffleModeEnabled();
            playerBridge.getPlayer().setShuffleModeEnabled(!cond);
        } else if (view.getId() == R.id.playback_repeat || view.getId() == R.id.playback_repeat_big) {
            Player player = playerBridge.getPlayer();
            // Clicks cycle the repeat mode 0 → 2 → 1 → 0, so off goes to all, all to one, and one
            // back to off; any other value resets to 0.
            int mode = playerBridge.getPlayer().getRepeatMode();
            int result;
            switch (mode) {
                case 0:
                    result = 2;
                    break;
                case 2:
                    result = 1;
                    break;
                default:
                    result = 0;
                    break;
            }
            player.setRepeatMode(result);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removing the pending runnable stops it from firing after the view has left the window.
        removeCallbacks(marqueeRunnable);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        binding = PlayerControlViewBinding.bind(this);
        binding.trackNext.setOnClickListener(this);
        binding.trackPrev.setOnClickListener(this);
        binding.quickSeekBack.setOnClickListener(this);
        binding.quickSeekFwd.setOnClickListener(this);
        binding.playPause.setOnClickListener(this);
        binding.playbackRepeat.setOnClickListener(this);
        binding.playbackRepeatBig.setOnClickListener(this);
        binding.playbackShuffle.setOnClickListener(this);
        binding.playbackShuffleBig.setOnClickListener(this);
        // Seek bar drags are handled entirely by the scheduler's listener, not by onClick.
        binding.seekBar.setOnSeekBarChangeListener(playerBridge.seekBarListener);
        new SeekBarTouchAreaExpander(binding.seekBar, 2F, 15F);
        // Every inflated bar starts in regular mode.
        setCompactMode(false);
    }
}

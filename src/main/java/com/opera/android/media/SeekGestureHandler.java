/*
 * Runs tap-driven quick seeking over a player, chaining repeated taps on one side into a growing
 * jump. handleTap continues a chain only while the side's label from the previous seek is still
 * showing. seek then counts a step when limits allow, writes the chain's total into the overlay,
 * shows that side, replaces the pending hide, reports its delay and moves the player by one step.
 * seekSteps is the shared state linking the two methods.
 */
package com.opera.android.media;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.utilities.MainThread;

import java.util.concurrent.TimeUnit;

import unnamed.DispatchRunnable3;
import unnamed.MediaQuickJumpBinding;
import unnamed.SeekOverlay;

public final class SeekGestureHandler {
    /**
     * Steps in the current chain; in this class it returns to 0 only in handleTap.
     */
    public int seekSteps;
    public long lastSeekTime;
    public boolean delayFirstSeek;
    public boolean ignoreTimeLimit;
    public boolean canSeekBack;
    public boolean hasSeekLimit;
    public final SeekOverlay overlay;
    public final ProgressScheduler player;
    public final View container;
    public final SeekDelayListener listener;

    public interface SeekDelayListener {
        void onSeekDelay(long delay);
    }

    public SeekGestureHandler(SeekOverlay overlay, ProgressScheduler player, View container, SeekDelayListener listener) {
        this.overlay = overlay;
        this.player = player;
        this.container = container;
        this.listener = listener;
    }

    public final boolean handleTap(MotionEvent e) {
        if (this.seekSteps > 0) {
            // The left half of the container means backward. Once that side's label has faded, the
            // chain resets and false leaves the tap to other handlers.
            boolean backward = e.getX() < ((float) this.container.getWidth()) / 2.0f;
            MediaQuickJumpBinding binding = this.overlay.binding;
            View label = backward ? binding.backText : binding.forwardText;
            if (label.getVisibility() == View.VISIBLE && label.getAlpha() > 0.1f) {
                seek(backward);
                return true;
            }
            this.seekSteps = 0;
        }
        return false;
    }

    public final void seek(boolean backward) {
        boolean seekBackAllowed;
        boolean forwardAllowed;
        long position = this.player.getPlayer().getCurrentPosition();
        // A backward step counts only when seeking back is enabled and the position is past 1000
        // ms with delayFirstSeek set, or past 0 otherwise.
        if (!this.canSeekBack || position <= (this.delayFirstSeek ? TimeUnit.SECONDS.toMillis(1L) : 0L)) {
            seekBackAllowed = false;
        } else {
            seekBackAllowed = true;
        }
        if (this.hasSeekLimit) {
            // Forward steps need hasSeekLimit and then either ignoreTimeLimit, no recorded
            // lastSeekTime, or a position more than a second before it.
            forwardAllowed = this.ignoreTimeLimit || this.lastSeekTime == 0 || position < this.lastSeekTime - TimeUnit.SECONDS.toMillis(1L);
        } else {
            forwardAllowed = false;
        }
        // The first step of a chain always counts; later ones only when their direction is
        // allowed, though the overlay refreshes either way.
        if (this.seekSteps == 0 || (backward && seekBackAllowed) || (!backward && forwardAllowed)) {
            this.seekSteps++;
        }
        // The label shows the chain's total: with a 10000 ms step and three steps it reads 30
        // seconds, while each call moves the player one step only.
        long seekMs = (long) this.seekSteps * ProgressScheduler.seekStepMs;
        this.overlay.setSide(0, !backward);
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(seekMs);
        MediaQuickJumpBinding binding = this.overlay.binding;
        String text = binding.root.getResources()
                .getQuantityString(R.plurals.media_seek_seconds, seconds, Integer.valueOf(seconds));
        TextView backText = binding.backText;
        TextView forwardText = binding.forwardText;
        if (backward) {
            backText.setText(text);
        } else {
            forwardText.setText(text);
        }
        int contentDelay = this.overlay.computeOffset(backward, true);
        if (backward) {
            SeekOverlay.showView(backText, contentDelay);
            SeekOverlay.showView(binding.backIcon, contentDelay);
        } else {
            SeekOverlay.showView(forwardText, contentDelay);
            SeekOverlay.showView(binding.forwardIcon, contentDelay);
        }
        // The hide fires 300 ms after the content delay; the listener is told that same delay.
        long hideDelay = contentDelay + 300;
        // Replace any pending hide of the overlay with a new one.
        DispatchRunnable3 pending = this.overlay.pendingHide;
        if (pending != null) {
            MainThread.cancel(pending);
        }
        DispatchRunnable3 hide = this.overlay.pendingHide = new DispatchRunnable3(2, this.overlay, backward);
        MainThread.postDelayed(hide, hideDelay);
        this.listener.onSeekDelay(hideDelay);
        // The player moves only while playing, and never forward once playback has ended.
        if (backward) {
            if (this.player.getPlayer().isPlaying()) {
                ProgressScheduler.seekBy(this.player.getPlayer(), -ProgressScheduler.seekStepMs);
                return;
            }
            return;
        }
        if (this.player.getPlayer().getPlaybackState() != com.google.android.exoplayer2.Player.STATE_ENDED && this.player.getPlayer().isPlaying()) {
            ProgressScheduler.seekBy(this.player.getPlayer(), ProgressScheduler.seekStepMs);
        }
    }
}

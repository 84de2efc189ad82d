/*
 * Drives a Lottie-animated VPN status icon. It loads the composition asynchronously, tints the
 * icon from the controller's active state, and maps the controller's indicator state onto frame
 * segments: hidden, pulse, connected and idle. onStateChanged advances HIDDEN to CONNECTED or
 * PULSE, and CONNECTED to IDLE. When the drawable is not visible, no frames are played; the end of
 * a finite segment is instead marked by a delayed main-thread task.
 */
package com.opera.android.vpn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;

import com.browser.operb.R;
import com.opera.android.ui.UiBridge;
import com.opera.android.utilities.MainThread;

import unnamed.AnimationCallback;
import unnamed.AnimationPlayer;
import unnamed.ArrayUtils;
import unnamed.ConcatUtil;
import unnamed.TaskRunnable;
import unnamed.VpnIconTinter;
import unnamed.VpnStatusResultListener;
import unnamed.TranslationRunnable;

public class VpnEnabledIconHandler extends UiBridge {
    public static final AnimationPlayer.Segment ANIM_HIDDEN = new AnimationPlayer.Segment(0, 108, 0);
    public static final AnimationPlayer.Segment ANIM_PULSE = new AnimationPlayer.Segment(64, 108, -1);
    public static final AnimationPlayer.Segment ANIM_CONNECTED = new AnimationPlayer.Segment(108, 133, 0);
    public static final AnimationPlayer.Segment ANIM_IDLE = new AnimationPlayer.Segment(133, 133, 0);

    public final VpnController prefs;
    public final IconDrawable drawable;
    public final AnimationPlayer animator;
    public final VpnIconTinter iconState;
    public final TaskRunnable hideRunnable = new TaskRunnable(this, 27);
    /**
     * Identity of the last segment started, compared by reference in updateAnimation and
     * onStateChanged. It is null when the state plays no segment.
     */
    public AnimationPlayer.Segment currentAnim;
    /**
     * Raw indicator value from the controller, mapped through ConcatUtil.ordinal before use.
     */
    public int state = 1;
    /**
     * Chooses between getVpnIndicator and getPlainVpnIndicator in refreshMode.
     */
    public boolean sessionFlag;
    public final VpnController.Observer stateObserver = new VpnController.Observer() {
        @Override
        public void onSubscriptionChanged() {
            // Recolors only when the active flag actually changes, so repeated callbacks with the
            // same value do nothing.
            boolean active = prefs.isVpnActive();

            if (active != iconState.vpnActive) {
                iconState.vpnActive = active;
                iconState.updateColors();
            }
        }

        @Override
        public void onVpnStateChanged() {
            refreshMode();
        }

        @Override
        public void onVpnSettingsChanged() {
        }
    };

    public VpnEnabledIconHandler(ViewGroup host,
                                 androidx.lifecycle.Lifecycle lifecycle,
                                 VpnController prefs) {
        drawable = new IconDrawable(host.getContext(), new TranslationRunnable(this, 4));
        animator = new AnimationPlayer(drawable);
        this.prefs = prefs;
        iconState = new VpnIconTinter(host, drawable);
        lifecycle.addObserver(this);

        LottieCompositionFactory.fromRawRes(
                host.getContext(),
                R.raw.omnibar_vpn_icon)
                .addListener(new VpnStatusResultListener(this));

        // Applies the current active state once here, because the observer is only added in
        // onCreate.
        boolean active = prefs.isVpnActive();

        if (active != iconState.vpnActive) {
            iconState.vpnActive = active;
            iconState.updateColors();
        }
    }

    public static void onStateChanged(VpnEnabledIconHandler handler) {
        // Example: when HIDDEN finishes with state 2, CONNECTED plays; with any other state, PULSE
        // plays. PULSE and IDLE have no follow-up here.
        if (handler.currentAnim == ANIM_HIDDEN) {
            handler.playAnimation(handler.state == 2 ? ANIM_CONNECTED : ANIM_PULSE);
        } else if (handler.currentAnim == ANIM_CONNECTED) {
            handler.playAnimation(ANIM_IDLE);
        }
    }

    public final void updateAnimation() {
        // Nothing plays until the composition has loaded. refreshMode stores state before calling
        // here, so the value is kept for a later call.
        if (drawable.getComposition() == null)
            return;

        // Ordinals 0 and 3 only forget the current segment.
        switch (ConcatUtil.ordinal(state)) {
            case 0:
            case 3:
                currentAnim = null;
                break;
            // A running pulse moves on to CONNECTED. From CONNECTED, IDLE or no segment, playback
            // restarts at HIDDEN. While HIDDEN is playing, nothing changes.
            case 1:
                if (currentAnim == ANIM_PULSE) {
                    playAnimation(ANIM_CONNECTED);
                } else if (currentAnim != ANIM_HIDDEN && currentAnim != ANIM_PULSE) {
                    playAnimation(ANIM_HIDDEN);
                }

                break;
            // Restarts at HIDDEN unless HIDDEN or PULSE is already under way.
            case 2:
                if (currentAnim != ANIM_HIDDEN && currentAnim != ANIM_PULSE) {
                    playAnimation(ANIM_HIDDEN);
                }
        }
    }

    public final void playAnimation(AnimationPlayer.Segment anim) {
        currentAnim = anim;
        TaskRunnable runnable = hideRunnable;

        // Removes any pending simulated segment end, so only the newest segment's end can fire.
        MainThread.removeCallbacks(runnable);

        if (drawable.isVisible()) {
            AnimationCallback listener = new AnimationCallback(this, 1);

            AnimationPlayer animator = this.animator;
            int loops = anim.repeatCount;
            animator.listener = listener;

            LottieDrawable iad = drawable;
            iad.cancelAnimation();
            iad.setRepeatCount(loops);
            iad.setMinAndMaxFrame(anim.startFrame, anim.endFrame);
            iad.playAnimation();
        } else {
            // Without a visible drawable, schedule the end of the segment by its duration.
            long postDelay = -1L;
            AnimationPlayer animator = this.animator;
            // The delay is frames × (repeats + 1) × 1000 / frame rate. For example, 25 frames,
            // repeat 0 and 25 fps give 1000 ms. A repeat count of -1 loops forever, so nothing is
            // posted.
            if (anim.repeatCount != -1)
                postDelay = (int) ((anim.endFrame - anim.startFrame)
                        * (anim.repeatCount + 1)
                        * 1000
                        / drawable.getComposition().getFrameRate());

            if (postDelay != -1L)
                MainThread.postDelayed(runnable, postDelay);
        }
    }

    public final void refreshMode() {
        // state must be stored before updateAnimation, which reads it.
        state = sessionFlag ? prefs.getVpnIndicator() : prefs.getPlainVpnIndicator();
        updateAnimation();
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().removeObserver(this);
        prefs.removeObserver(stateObserver);
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        // Added only here and removed in onDestroy together with the lifecycle registration.
        prefs.addObserver(stateObserver);
    }

    /**
     * A LottieDrawable fixed at 24 dp square that draws at its bounds' origin and reports
     * visibility changes.
     */
    public static final class IconDrawable extends LottieDrawable {
        public final Runnable onVisibilityChanged;
        public final int size;

        public IconDrawable(Context context, Runnable onVisibilityChanged) {
            this.onVisibilityChanged = onVisibilityChanged;
            this.size = ArrayUtils.dpToPixels(24.0f, context.getResources());
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.save();

            Rect bounds = getBounds();

            // The translation places the animation at the bounds' top-left. save and restore keep
            // it from carrying over to later drawing on the same canvas.
            canvas.translate(bounds.left, bounds.top);
            super.draw(canvas);
            canvas.restore();
        }

        @Override
        public boolean setVisible(boolean visible, boolean restart) {
            // The callback runs only when super reports a real change, so setting the same
            // visibility twice notifies once.
            if (super.setVisible(visible, restart)) {
                onVisibilityChanged.run();
                return true;
            }

            return false;
        }
    }
}

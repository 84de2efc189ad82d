package com.opera.android.custom_views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

/**
 * The animated logo of the start. It plays segments of its animation: the intro (state 1), then a
 * looping loading segment while the start's progress runs; once the progress is full (state 2)
 * the loading segment ends its loop and the closing frames play (state 3). The progress (0 to 1)
 * is reported to the listener at each of its percentages as it is passed, from the end of the
 * intro on; the listener also hears when the closing frames have played.
 */
public class OperaIntroView extends LottieAnimationView {
    /** The last frame of the loading segment and the frames that close the animation. */
    private static final int LOADING_END_FRAME = 236;
    private static final int CLOSING_START_FRAME = 237;
    private static final int CLOSING_END_FRAME = 257;

    public final ScaleXY scalePair = new ScaleXY();
    public int introState;
    public float progress;
    public ProgressListener progressListener;
    public List<Integer> percentages;
    private int nextPercentage;
    private boolean introDone;
    private Runnable segmentEndAction;
    private ValueAnimator progressAnimator;

    public OperaIntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (introState == 2) {
                    // The loading loop reached its end: close the animation.
                    setIntroState(3);
                    playSegment(0, CLOSING_START_FRAME, CLOSING_END_FRAME, null);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onSegmentEnd();
            }
        });
    }

    public void setIntroState(int state) {
        introState = state;
    }

    /**
     * Plays frames minFrame to maxFrame, repeatCount more times (-1: until told otherwise); onEnd
     * runs when the segment has played.
     */
    public void playSegment(int repeatCount, int minFrame, int maxFrame, Runnable onEnd) {
        segmentEndAction = onEnd;
        setMinAndMaxFrame(minFrame, maxFrame);
        setRepeatCount(repeatCount < 0 ? LottieDrawable.INFINITE : repeatCount);
        setFrame(minFrame);
        playAnimation();
    }

    private void onSegmentEnd() {
        Runnable action = segmentEndAction;
        segmentEndAction = null;
        if (action != null) {
            action.run();
        }
        if (introState == 1 && !introDone) {
            introDone = true;
            reportProgress();
        } else if (introState == 3 && getFrame() >= CLOSING_END_FRAME && progressListener != null) {
            progressListener.onFinished();
        } else if (introState == 2 && getFrame() >= LOADING_END_FRAME) {
            setIntroState(3);
            playSegment(0, CLOSING_START_FRAME, CLOSING_END_FRAME, null);
        }
    }

    /** The listener hears each of percentages (0 to 100) as the progress passes it. */
    public void setProgressListener(ProgressListener listener, List<Integer> percentages) {
        progressListener = listener;
        this.percentages = percentages;
        nextPercentage = 0;
        if (introDone) {
            reportProgress();
        }
    }

    /** Moves the progress to target (0 to 1) over durationMs. */
    public void animateProgressTo(float target, int durationMs) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofFloat(progress, target);
        progressAnimator.setDuration(durationMs);
        progressAnimator.addUpdateListener(animation -> setIntroProgress((Float) animation.getAnimatedValue()));
        progressAnimator.start();
    }

    public void setIntroProgress(float value) {
        progress = value;
        invalidate();
        if (introDone) {
            reportProgress();
        }
    }

    /** The horizontal scale of the progress layer: the progress itself. */
    public float getScale() {
        return progress;
    }

    private void reportProgress() {
        while (progressListener != null && percentages != null && nextPercentage < percentages.size()
                && percentages.get(nextPercentage) <= Math.round(progress * 100)) {
            progressListener.onProgress(percentages.get(nextPercentage++));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface ProgressListener {
        void onProgress(int progress);

        default void onFinished() {
        }
    }
}

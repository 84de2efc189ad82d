package unnamed;

import android.view.animation.Interpolator;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

/**
 * An animated property driven by keyframes: the animation's progress (0 to 1 over the
 * composition) picks the keyframe it falls in, and the subclass works out the value between that
 * keyframe's start and end values.
 */
public abstract class KeyframeAnimationBase<K, A> extends ContentHost<K, A> {
    public final List<? extends Keyframe<K>> keyframes;
    /** The animation's progress, 0 to 1. */
    public float progress;
    public Keyframe<K> currentKeyframe;

    public KeyframeAnimationBase(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    /** Moves the animation; the listeners hear of it only when the progress really changed. */
    public void setProgress(float progress) {
        if (keyframes.isEmpty() || progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    /** The keyframe the progress falls in; before the first or after the last, the nearest one. */
    public Keyframe<K> getCurrentKeyframe() {
        Keyframe<K> keyframe = currentKeyframe;
        if (keyframe != null && keyframe.containsProgress(progress)) {
            return keyframe;
        }
        keyframe = keyframes.get(keyframes.size() - 1);
        if (progress < keyframe.getStartProgress()) {
            for (int i = keyframes.size() - 1; i >= 0; i--) {
                keyframe = keyframes.get(i);
                if (keyframe.containsProgress(progress)) {
                    break;
                }
            }
        }
        currentKeyframe = keyframe;
        return keyframe;
    }

    /** How far the progress is through the current keyframe, 0 to 1, before its interpolator. */
    public float getLinearProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0.0f;
        }
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /** The linear progress through the current keyframe after the keyframe's interpolator. */
    public float getInterpolatedProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        Interpolator interpolator = keyframe.interpolator;
        if (interpolator == null || keyframe.isStatic()) {
            return 0.0f;
        }
        return interpolator.getInterpolation(getLinearProgress());
    }

    @Override
    public A getValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    /** The value between the keyframe's start and end values at keyframeProgress (0 to 1). */
    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}

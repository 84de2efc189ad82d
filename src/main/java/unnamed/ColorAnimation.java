package unnamed;

import java.util.List;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Animates a colour (an ARGB int) between keyframes, blending in gamma-corrected space; a value
 * callback that answers overrides the blend.
 */
public final class ColorAnimation extends KeyframeAnimationBase<Integer, Integer> {
    public ColorAnimation(List<? extends Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public final Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return colorAt(keyframe, keyframeProgress);
    }

    /** The colour at progress through keyframe; both of its values must be set. */
    public final int colorAt(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int start = keyframe.startValue;
        int end = keyframe.endValue;
        LottieValueCallback callback = (LottieValueCallback) this.valueCallback;
        if (callback != null) {
            Integer value = (Integer) callback.getValueInternal(keyframe.startFrame, keyframe.endFrame, start, end,
                    keyframeProgress, getLinearProgress(), this.progress);
            if (value != null) {
                return value;
            }
        }
        return GammaEvaluator.evaluate(GeometryUtils.clamp(keyframeProgress, 0.0f, 1.0f), start, end);
    }

    /** The colour now: the keyframe at the current progress, at its interpolated progress. */
    public final int getColor() {
        return colorAt(currentKeyframe(), interpolatedProgress());
    }

    public final Keyframe<Integer> currentKeyframe() {
        return getCurrentKeyframe();
    }

    public final float interpolatedProgress() {
        return getInterpolatedProgress();
    }
}

/*
 * Animates an integer between a keyframe's start and end values. A registered value callback can
 * override the interpolated result.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

public final class IntKeyframeAnimation
extends KeyframeAnimationBase {
    public IntKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframeValue, float f) {
        return this.interpolateValue(keyframeValue, f);
    }

    /**
     * Both keyframe values must be non-null, or this throws IllegalStateException. A callback that
     * returns null falls through to linear interpolation.
     */
    public final int interpolateValue(Keyframe<Integer> keyframeValue, float f) {
        if (keyframeValue.startValue != null) {
            if (keyframeValue.endValue != null) {
                Integer value;
                LottieValueCallback lottieValueCallback = (LottieValueCallback) this.valueCallback;
                if (lottieValueCallback != null && (value = (Integer) lottieValueCallback.getValueInternal(keyframeValue.startFrame, keyframeValue.endFrame, keyframeValue.startValue, keyframeValue.endValue, f, this.getLinearProgress(), this.progress)) != null) {
                    return value;
                }
                int start = keyframeValue.startValue;
                int end = keyframeValue.endValue;
                // Progress is clamped to 0..1, so f = 1.3 is treated as 1.0 and the value stops at
                // end instead of overshooting it.
                return MathUtils.lerp(GeometryUtils.clamp(f, 0.0f, 1.0f), start, end);
            }
            throw new IllegalStateException("Missing values for keyframe.");
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }
}

package unnamed;

import com.airbnb.lottie.value.Keyframe;
import java.util.List;

/** A float property animated between keyframes (opacity, angle, distance, blur ...). */
public class FloatKeyframeAnimation extends KeyframeAnimationBase<Float, Float> {
    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public final Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return getFloatValue(keyframe, keyframeProgress);
    }

    /** Linear between the keyframe's start and end values; both must be set. */
    public final float getFloatValue(Keyframe<Float> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        float start = keyframe.startValue;
        float end = keyframe.endValue;
        return start + keyframeProgress * (end - start);
    }
}

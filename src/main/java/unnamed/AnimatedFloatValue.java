package unnamed;

import com.airbnb.lottie.value.Keyframe;
import java.util.List;

/**
 * An animation's float property, as a shape model holds it (TrimPathShape's start, end and offset):
 * its keyframes, from which each content that draws the shape makes its own animation.
 */
public class AnimatedFloatValue {
    public final List<Keyframe<Float>> keyframes;

    public AnimatedFloatValue(List<Keyframe<Float>> keyframes) {
        this.keyframes = keyframes;
    }

    public FloatKeyframeAnimation createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}

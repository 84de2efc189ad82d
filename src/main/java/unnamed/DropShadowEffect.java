package unnamed;

import java.util.List;

import com.airbnb.lottie.value.Keyframe;

/**
 * A layer's drop shadow as an animation file gives it: the shadow colour, its opacity (0-100), the
 * direction it falls in (degrees), its distance and its blur radius, each a list of keyframes.
 * DropShadowAnimation makes one running animation of each.
 */
public final class DropShadowEffect {
    public final ColorValue color;
    public final FloatValue opacity;
    public final FloatValue direction;
    public final FloatValue distance;
    public final FloatValue radius;

    public DropShadowEffect(ColorValue color, FloatValue opacity, FloatValue direction, FloatValue distance, FloatValue radius) {
        this.color = color;
        this.opacity = opacity;
        this.direction = direction;
        this.distance = distance;
        this.radius = radius;
    }

    /** An animated colour (ARGB ints). */
    public static final class ColorValue {
        public final List<Keyframe<Integer>> keyframes;

        public ColorValue(List<Keyframe<Integer>> keyframes) {
            this.keyframes = keyframes;
        }

        public IntKeyframeAnimation createAnimation() {
            return new IntKeyframeAnimation(keyframes);
        }
    }

    /** An animated number. */
    public static final class FloatValue {
        public final List<Keyframe<Float>> keyframes;

        public FloatValue(List<Keyframe<Float>> keyframes) {
            this.keyframes = keyframes;
        }

        public FloatKeyframeAnimation createAnimation() {
            return new FloatKeyframeAnimation(keyframes);
        }
    }
}

package unnamed;

import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.List;

/**
 * An animatable property of a shape as read from the composition: its keyframes, and the
 * keyframe animation a subclass makes of them (createDataSource). kind tells which value the
 * keyframes hold (subclasses pass their own).
 */
public abstract class AnimatableValueBase<V, O> {
    public final List<Keyframe<V>> keyframes;
    public final int kind;

    public AnimatableValueBase(List<Keyframe<V>> keyframes, int kind) {
        this.keyframes = keyframes;
        this.kind = kind;
    }

    /** The animation that plays these keyframes. */
    public abstract KeyframeAnimationBase<V, O> createDataSource();

    /** A value with one keyframe that doesn't change: it needs no animation. */
    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(keyframes.toArray()));
        }
        return sb.toString();
    }
}

/*
 * Keyframe-based animatable value whose createDataSource builds an integer keyframe animation over
 * the stored keyframes.
 */
package unnamed;

import java.util.ArrayList;

public final class ListDataSourceFactory extends AnimatableValueBase {
    public ListDataSourceFactory(ArrayList d) {
        super(d, 1);
    }

    @Override
    public final KeyframeAnimationBase<Integer, Integer> createDataSource() {
        return new IntKeyframeAnimation(this.keyframes);
    }
}

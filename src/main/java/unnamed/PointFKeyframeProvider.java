/*
 * Wraps a keyframe list as an animatable point value whose data source is a point keyframe
 * animation.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PointFKeyframeProvider extends AnimatableValueBase<PointF, PointF> {
    public PointFKeyframeProvider(ArrayList arrayList) {
        super(arrayList, 1);
    }

    @Override
    public final KeyframeAnimationBase<PointF, PointF> createDataSource() {
        // Builds a new animation over the stored keyframes on each call.
        return new PointKeyframeAnimation((List) this.keyframes);
    }
}

package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;
import java.util.List;

/** A point property animated between keyframes (a position or size). */
public class PointKeyframeAnimation extends KeyframeAnimationBase<PointF, PointF> {
    /** The point handed out, reused for each value. */
    public final PointF point = new PointF();

    public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    /** Linear between the keyframe's start and end points; both must be set. */
    @Override
    public final PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF start = keyframe.startValue;
        PointF end = keyframe.endValue;
        point.set(start.x + keyframeProgress * (end.x - start.x), start.y + keyframeProgress * (end.y - start.y));
        return point;
    }
}

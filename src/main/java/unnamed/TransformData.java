package unnamed;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.PointF;

/**
 * The transform item of a vector animation's shape group (ShapeGroup takes the first one it finds
 * and animates its group by it). A transform moves what the group draws, so it makes no content
 * of its own. Each part is animated and may be missing (null): the anchor point the group is
 * scaled and rotated around, its position, its scale (factors, 1 for unscaled), its rotation in
 * degrees and its opacity in percent. TransformKeyframes plays them.
 */
public final class TransformData implements ShapeItem {
    public final AnimatableValueBase<PointF, PointF> anchorPoint;
    public final AnimatableValueBase<PointF, PointF> position;
    public final AnimatableValueBase<PointF, PointF> scale;
    public final DropShadowEffect.FloatValue rotation;
    public final AnimatableValueBase<Integer, Integer> opacity;

    public TransformData(AnimatableValueBase<PointF, PointF> anchorPoint, AnimatableValueBase<PointF, PointF> position,
                         AnimatableValueBase<PointF, PointF> scale, DropShadowEffect.FloatValue rotation,
                         AnimatableValueBase<Integer, Integer> opacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
    }

    @Override
    public ContentItem toContent(LottieDrawable drawable, AnimationHost layer) {
        return null;
    }
}

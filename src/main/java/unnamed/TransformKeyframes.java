package unnamed;

import com.airbnb.lottie.LottieProperty;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * The running animations of a shape group's transform (TransformData): the matrix they make at
 * the current progress and the group's opacity in percent. A part the transform doesn't have
 * stays null and leaves the matrix alone (opacity then counts as 100).
 */
public final class TransformKeyframes {
    public final Matrix matrix = new Matrix();
    public final ContentHost<PointF, PointF> anchorPoint;
    public final ContentHost<PointF, PointF> position;
    public final ContentHost<PointF, PointF> scale;
    public final FloatKeyframeAnimation rotation;
    public final ContentHost<Integer, Integer> opacity;

    public TransformKeyframes(TransformData transform) {
        this.anchorPoint = transform.anchorPoint == null ? null : transform.anchorPoint.createDataSource();
        this.position = transform.position == null ? null : transform.position.createDataSource();
        this.scale = transform.scale == null ? null : transform.scale.createDataSource();
        this.rotation = transform.rotation == null ? null : transform.rotation.createAnimation();
        this.opacity = transform.opacity == null ? null : transform.opacity.createDataSource();
    }

    /** Registers each animation with the layer, so they advance with it. */
    public final void addAnimationsTo(AnimationHost host) {
        host.addAnimation(anchorPoint);
        host.addAnimation(position);
        host.addAnimation(scale);
        host.addAnimation(rotation);
        host.addAnimation(opacity);
    }

    /** The listener hears of every change of any part. */
    public final void addListener(ContentHost.ContentChangeListener listener) {
        if (anchorPoint != null) {
            anchorPoint.addListener(listener);
        }
        if (position != null) {
            position.addListener(listener);
        }
        if (scale != null) {
            scale.addListener(listener);
        }
        if (rotation != null) {
            rotation.addListener(listener);
        }
        if (opacity != null) {
            opacity.addListener(listener);
        }
    }

    /**
     * Hands a value callback to the part the property names; false when the property is not a
     * transform's or this transform doesn't animate that part.
     */
    public final boolean applyValueCallback(Object callback, Object property) {
        ContentHost<?, ?> target;
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            target = anchorPoint;
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            target = position;
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            target = scale;
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            target = rotation;
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            target = opacity;
        } else {
            return false;
        }
        if (target == null) {
            return false;
        }
        target.setValueCallback(callback);
        return true;
    }

    /**
     * Translate to the position, rotate, scale, then move the anchor point to the origin (applied
     * to a point in the reverse order). The same Matrix is returned and rebuilt on every call.
     */
    public final Matrix getMatrix() {
        matrix.reset();
        if (position != null) {
            PointF p = position.getValue();
            if (p.x != 0.0f || p.y != 0.0f) {
                matrix.preTranslate(p.x, p.y);
            }
        }
        if (rotation != null) {
            float degrees = rotation.getValue();
            if (degrees != 0.0f) {
                matrix.preRotate(degrees);
            }
        }
        if (scale != null) {
            PointF s = scale.getValue();
            if (s.x != 1.0f || s.y != 1.0f) {
                matrix.preScale(s.x, s.y);
            }
        }
        if (anchorPoint != null) {
            PointF a = anchorPoint.getValue();
            if (a.x != 0.0f || a.y != 0.0f) {
                matrix.preTranslate(-a.x, -a.y);
            }
        }
        return matrix;
    }
}

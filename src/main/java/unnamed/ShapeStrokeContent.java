/*
 * Lottie stroke content for one shape. The constructor turns the stroke's 1-based cap and join
 * codes into Paint values and starts a color animation registered with the layer. addValueCallback
 * lets STROKE_COLOR override that color and COLOR_FILTER add or remove a filter animation. draw
 * copies the current color and any filter onto paint before the base class draws the stroke.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import com.airbnb.lottie.LottieProperty;

public final class ShapeStrokeContent extends StrokeContentBase {
    public final String name;
    public final boolean hidden;
    public final AnimationHost layer;

    public final ColorAnimation colorAnimation;

    public ValueCallbackAnimation colorFilterAnimation;

    public ShapeStrokeContent(LottieDrawable drawable, AnimationHost layer, StrokeShape stroke) {
        super(drawable, layer, capOf(stroke.capType), joinOf(stroke.joinType), stroke.miterLimit, stroke.opacity, stroke.width,
                stroke.dashPattern, stroke.dashOffset);
        this.layer = layer;
        name = stroke.name;
        hidden = stroke.hidden;
        colorAnimation = (ColorAnimation) stroke.color.createAnimation();
        // This content listens to the animation and the layer holds it, so keyframe changes reach
        // draw.
        colorAnimation.addListener(this);
        layer.addAnimation(colorAnimation);
    }

    /**
     * Codes are 1-based: 1 gives BUTT, 2 gives ROUND and any other nonzero value gives SQUARE. A
     * code of 0 throws a NullPointerException through throw null.
     */
    private static Paint.Cap capOf(int lineCapType) {
        if (lineCapType == 0) {
            throw null;
        }
        switch (lineCapType - 1) {
            case 0:
                return Paint.Cap.BUTT;
            case 1:
                return Paint.Cap.ROUND;
            default:
                return Paint.Cap.SQUARE;
        }
    }

    /**
     * 1 gives MITER, 2 ROUND and 3 BEVEL. Any other nonzero code gives null, and 0 throws a
     * NullPointerException.
     */
    private static Paint.Join joinOf(int lineJoinType) {
        if (lineJoinType == 0) {
            throw null;
        }
        switch (lineJoinType - 1) {
            case 0:
                return Paint.Join.MITER;
            case 1:
                return Paint.Join.ROUND;
            case 2:
                return Paint.Join.BEVEL;
            default:
                return null;
        }
    }

    @Override
    public void addValueCallback(AdLoadListener2 callback, Object property) {
        super.addValueCallback(callback, property);
        if (property == LottieProperty.STROKE_COLOR) {
            colorAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The old filter animation is taken off the layer first, so at most one is ever
            // registered. A null callback only removes it.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackAnimation<>(callback, null);
                colorFilterAnimation.addListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke draws nothing, and its paint is left as it was.
        if (hidden) return;

        // The color is computed on every draw from the current keyframe at the interpolated
        // progress.
        int color = colorAnimation.colorAt(colorAnimation.currentKeyframe(), colorAnimation.interpolatedProgress());
        paint.setColor(color);
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }
}

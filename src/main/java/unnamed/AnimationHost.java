package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of an animated drawing: the keyframe animations of its contents are added to it, so
 * they advance with the layer; a subclass draws the content and reports its bounds.
 */
public abstract class AnimationHost {
    public final LottieDrawable drawable;
    public final Layer layerModel;
    public final List<Object> animations = new ArrayList<>();

    public AnimationHost(LottieDrawable drawable, Layer layerModel) {
        this.drawable = drawable;
        this.layerModel = layerModel;
    }

    /** Adds an animation of this layer's content (null is ignored). */
    public void addAnimation(Object animation) {
        if (animation != null) {
            this.animations.add(animation);
        }
    }

    /** The layer's bounds under the matrix; empty here, as the base layer draws nothing. */
    public void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
    }

    public abstract void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}

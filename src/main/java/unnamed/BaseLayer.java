package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A layer of a vector animation that its own transform (TransformKeyframes) moves: the transform's
 * animations are the layer's, its bounds and drawing are in the parent's space with the transform
 * applied, and value callbacks for the transform's properties go to it. A subclass draws the
 * layer's content (draw) under the combined matrix and reports its bounds.
 */
public abstract class BaseLayer extends AnimationHost {
    public final TransformKeyframes transform;
    /** The parent's matrix with this layer's transform applied, as the last getBounds made it. */
    public final Matrix transformMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();

    public BaseLayer(LottieDrawable drawable, SolidLayerModel layerModel) {
        super(drawable, layerModel.layer);
        this.transform = new TransformKeyframes(layerModel.transform);
        this.transform.addAnimationsTo(this);
    }

    /**
     * Empty bounds here: a subclass sets its own after this call, mapped by transformMatrix, which
     * this call sets to the parent's matrix with the layer's transform.
     */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        transformMatrix.set(parentMatrix);
        transformMatrix.preConcat(transform.getMatrix());
    }

    @Override
    public final void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        getBounds(outBounds, parentMatrix, applyParents);
    }

    /** A value callback for one of the transform's properties; other properties are the subclass's. */
    public void addValueCallback(LottieValueCallback callback, Object property) {
        transform.applyValueCallback(callback, property);
    }

    @Override
    public final void drawContent(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        drawMatrix.set(parentMatrix);
        drawMatrix.preConcat(transform.getMatrix());
        draw(canvas, drawMatrix, parentAlpha);
    }

    /** Draws the layer's content; parentMatrix already holds the layer's transform. */
    public abstract void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}

/*
 * A Lottie layer that draws nothing and reports empty bounds.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class TransparentBorderDrawable
    extends AnimationHost {

    public TransparentBorderDrawable(LottieDrawable
                                             drawable,
                                     com.airbnb.lottie.model.layer.Layer coef) {
        super(drawable, coef);
    }

    @Override
    public final void computeBounds(RectF rectF, Matrix matrix,
                           boolean applyParents) {
        super.computeBounds(rectF, matrix, applyParents);
        // The superclass still computes bounds first, then rectF is reset to 0,0,0,0 whatever it
        // held.
        rectF.set(0, 0, 0, 0);
    }

    /**
     * An empty body, so nothing is drawn for this layer.
     */
    @Override
    public final void drawContent(Canvas canvas,
                           Matrix matrix, int parentAlpha) {
    }
}

package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * An image view that draws its image through two matrices: the base matrix fits the whole image
 * into the view, the user matrix adds the zoom and pan on top. An image smaller than the view is
 * kept centred, a larger one keeps covering it.
 */
public class ScalableView extends ImageView {
    public final Matrix baseMatrix = new Matrix();
    public final Matrix userMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final RectF imageBounds = new RectF();
    public final RectF mappedBounds = new RectF();
    public final RectF viewBounds = new RectF();
    /** Where the last zoom was centred; the view's centre until then. */
    public final PointF focusPoint = new PointF();
    public final float[] values = new float[9];
    public boolean locked;
    public boolean userInteracted;
    public Animator runningAnimator;
    public long animationDuration = 200;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;
    public float maxScale = 1f;

    public ScalableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setScaleType(ScaleType.MATRIX);
    }

    /** Told when the zoom range changed (a new image or view size). */
    public void onScaleRangeChanged() {
    }

    /** Told each time the image's transform changed. */
    public void notifyEditorChanged() {
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The ImageView constructor may set an image before this class's fields exist.
        if (baseMatrix == null) {
            super.setImageDrawable(drawable);
            return;
        }
        setDrawable(drawable);
    }

    /** Shows the drawable fitted into the view, unzoomed. */
    public void setDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        focusPoint.set(w / 2f, h / 2f);
        fitImage();
    }

    public final void fitImage() {
        Drawable drawable = getDrawable();
        viewBounds.set(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (drawable == null || viewBounds.isEmpty()) {
            return;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        imageBounds.set(0, 0, width > 0 ? width : viewBounds.width(), height > 0 ? height : viewBounds.height());
        baseMatrix.setRectToRect(imageBounds, viewBounds, Matrix.ScaleToFit.CENTER);
        userMatrix.reset();
        // Zooming stops at four times the image's own pixel size (and never below the fitted size).
        maxScale = Math.max(1f, 4f * Math.max(imageBounds.width() / viewBounds.width(), imageBounds.height() / viewBounds.height()));
        onScaleRangeChanged();
        applyMatrix();
    }

    public float getScale() {
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMinScale() {
        return 1f;
    }

    public float getMaxScale() {
        return maxScale;
    }

    /** Zooms to scale around the point (x, y) of the view. */
    public void setScale(float scale, float x, float y) {
        float factor = scale / getScale();
        userMatrix.postScale(factor, factor, x, y);
        focusPoint.set(x, y);
        keepInView();
    }

    public void animateScale(float scale, float x, float y, long duration) {
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale).setDuration(duration);
        animator.addUpdateListener(update -> setScale((Float) update.getAnimatedValue(), x, y));
        runningAnimator = animator;
        animator.start();
    }

    public void translate(float dx, float dy) {
        userMatrix.postTranslate(dx, dy);
        keepInView();
    }

    /** Centres the image along an axis where it is smaller than the view, else closes any gap. */
    public final void keepInView() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        drawMatrix.mapRect(mappedBounds, imageBounds);
        userMatrix.postTranslate(correction(mappedBounds.left, mappedBounds.right, viewBounds.left, viewBounds.right),
                correction(mappedBounds.top, mappedBounds.bottom, viewBounds.top, viewBounds.bottom));
        applyMatrix();
    }

    private static float correction(float start, float end, float viewStart, float viewEnd) {
        if (end - start <= viewEnd - viewStart) {
            return (viewStart + viewEnd - start - end) / 2f;
        }
        if (start > viewStart) {
            return viewStart - start;
        }
        return end < viewEnd ? viewEnd - end : 0f;
    }

    public final void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
        notifyEditorChanged();
    }
}

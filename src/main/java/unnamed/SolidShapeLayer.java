/*
 * Lottie layer that fills a width-by-height rectangle from its model with the model's solid color.
 * getBounds reports that rectangle mapped by the layer's transform, addValueCallback lets a
 * color-filter callback override the paint's filter, and draw combines the color's alpha, the
 * animated opacity and the parent alpha before filling the rectangle. The points array, path and
 * paint are fields reused on every draw, so no per-frame objects are created.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class SolidShapeLayer extends BaseLayer
{
    public final RectF bounds;
    public final CompatPaint paint;
    public final SolidLayerModel layerModel;
    public final float[] points;
    public final Path path;
    public ColorFilterAnimation colorFilterAnimation;

    public SolidShapeLayer( LottieDrawable drawable, SolidLayerModel layerModel )
    {
        super( drawable, layerModel );

        bounds = new RectF();
        paint = new CompatPaint();
        points = new float[8];
        path = new Path();
        this.layerModel = layerModel;
        paint.setAlpha( 0 );
        paint.setStyle( Paint.Style.FILL );
        paint.setColor( layerModel.color );
    }

    @Override
    public final void getBounds( RectF outBounds, Matrix parentMatrix, boolean applyParents )
    {
        super.getBounds( outBounds, parentMatrix, applyParents );
        RectF bounds = this.bounds;
        SolidLayerModel layerModel = this.layerModel;
        // Local rectangle from (0,0) to the model's width and height, before any transform.
        bounds.set( 0.0F, 0.0F, layerModel.width, layerModel.height );
        // The layer's own transformMatrix replaces the passed matrix, so the bounds are mapped by
        // this layer's transform.
        parentMatrix = this.transformMatrix;
        parentMatrix.mapRect( bounds );
        outBounds.set( bounds );
    }

    @Override
    public final void addValueCallback( LottieValueCallback callback, Object property )
    {
        super.addValueCallback( callback, property );

        if ( property == LottieProperty.COLOR_FILTER )
        {
            if ( callback == null )
            {
                colorFilterAnimation = null;
            }
            else
            {
                // Only COLOR_FILTER callbacks are kept here; null removes a filter set earlier,
                // and the callback supplies the filter's value when draw reads it.
                colorFilterAnimation = new ColorFilterAnimation<>( callback, null );
            }
        }
    }

    @Override
    public final void draw( Canvas canvas, Matrix parentMatrix, int parentAlpha )
    {
        SolidLayerModel layerModel = this.layerModel;
        int color = layerModel.color;

        // A fully transparent model color draws nothing, whatever the opacity.
        if ( ( color = Color.alpha( color ) ) == 0 )
        {
            return;
        }

        ContentHost<Integer, Integer> contentHost = transform.opacity;
        // Opacity is a percentage, 0 to 100, defaulting to 100 when the transform has no opacity
        // animation.
        int opacity = contentHost == null ? 100 : contentHost.getValue().intValue();

        float opacityAlpha = color / 255.0F;
        float parentAlphaF = parentAlpha / 255.0F;

        // Multiplies the three factors as fractions, e.g. color alpha 255, opacity 50 and parent
        // alpha 255 give 1.0 * 0.5 * 1.0 = 0.5, and 0.5 * 255 = 127.5 truncates to 127.
        float alpha = opacityAlpha * opacity / 100.0F * parentAlphaF;
        int resultAlpha = (int) ( alpha * 255.0F );

        // Setting the alpha keeps the paint's RGB from the model color and replaces only its alpha
        // channel.
        paint.setAlpha( resultAlpha );
        ColorFilterAnimation colorFilterAnimation = this.colorFilterAnimation;

        if ( colorFilterAnimation != null )
        {
            CompatPaint paint = this.paint;
            // The filter is applied before the zero-alpha check below, so it is already set on the
            // paint even when nothing is drawn.
            paint.setColorFilter( (ColorFilter) colorFilterAnimation.getValue() );
        }

        // Truncation can make the alpha 0 even when all three factors are non-zero; the fill is
        // then skipped.
        if ( resultAlpha <= 0 )
        {
            return;
        }

        float[] points = this.points;
        points[0] = 0.0F;
        points[1] = 0.0F;
        points[2] = layerModel.width;
        points[3] = 0.0F;
        points[4] = layerModel.width;
        points[5] = layerModel.height;
        points[6] = 0.0F;
        points[7] = layerModel.height;
        // The four corners are mapped one by one instead of mapping a RectF, so rotation and skew
        // in parentMatrix are kept rather than reduced to an axis-aligned box.
        parentMatrix.mapPoints( points );
        Path path = this.path;
        path.reset();
        path.moveTo( points[0], points[1] );
        path.lineTo( points[2], points[3] );
        path.lineTo( points[4], points[5] );
        path.lineTo( points[6], points[7] );
        path.lineTo( points[0], points[1] );
        path.close();
        canvas.drawPath( path, paint );
    }
}

/*
 * Draws a soft-edged stroke that shows a blurred copy of the image along the path. The paint is
 * white with a 24 px normal blur mask, and updateShader fills its stroke with a BitmapShader over
 * the blurred bitmap from the DrawContext, scaled from that bitmap's size to the displayed bitmap
 * size. Shader settings are cached in lastSettings and lastScale so the local matrix is rebuilt
 * only when offset, size, zoom or the bitmap-to-display scale differ from the cached values.
 * BitmapBlurer produces a blurred bitmap by shrinking the source and running a RenderScript blur.
 */
package com.opera.hype.image.editor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.TypedValue;

import java.util.List;

import unnamed.DrawContext;
import unnamed.FloatMath;
import kotlin.jvm.functions.Function1;
import unnamed.ImageMemory;
import kotlin.Unit;
import unnamed.LambdaBase;
import unnamed.ObjectUtils;
import unnamed.TransformParams;
import unnamed.ViewFinder;

public final class Blur extends BasePath {

    public static final int DEFAULT_MODE ;

    /**
     * Shader scale last written into the matrix; set back to 1 whenever the shader bitmap changes.
     */
    public final PointF lastScale;
    /**
     * Bitmap the current shader samples; each new bitmap is compared with it to decide whether a
     * new shader is needed.
     */
    public Bitmap shaderBitmap;
    public final Matrix shaderMatrix;

    /**
     * Offset, size, zoom and normalized values last used to build the shader matrix.
     */
    public final TransformParams lastSettings;

    public Blur(List<? extends PointF> points) {
        super((List<PointF>) points, 1);
        paint.setColor(Color.WHITE);
        paint.setFilterBitmap(true);
        paint.setMaskFilter(new BlurMaskFilter(24.0f, BlurMaskFilter.Blur.NORMAL));
        shaderMatrix = new Matrix();
        lastSettings = new TransformParams(0);
        lastScale = new PointF(1.0F, 1.0F);
    }


    @Override
    public void draw(Canvas canvas, DrawContext drawContext) {
        final class BlurAction extends LambdaBase implements Function1 {

            public BlurAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                TransformParams it = (TransformParams) arg;
                Resources res = drawContext.context.getResources();
                Bitmap bmp = drawContext.blurred;
                updateShader(res, bmp, it);
                return Unit.INSTANCE;
            }
        }

        TransformParams dimensions = drawContext.dimensions;
        Function1 action = (Function1) (new BlurAction());
        // The shader is updated with the translation temporarily reset to zero.
        PointF tempTranslation = dimensions.offset;
        float savedX = tempTranslation.x;
        float savedY = tempTranslation.y;
        // The shared dimensions object is changed in place, so the saved offset must be put back
        // before super.draw and any later reader of the same object.
        tempTranslation.set(TransformParams.ORIGIN);
        action.invoke(dimensions);
        tempTranslation.set(savedX, savedY);
        super.draw(canvas, drawContext);
    }

    public final Paint updateShader(Resources resources, Bitmap bitmap, TransformParams dimensions) {
        Paint paint = this.paint;
        // Width is 48 dp truncated to whole pixels, then scaled by the zoom (scale); e.g. density 2 gives 96
        // px, and zoom 1.5 gives 144.
        paint.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0F, resources.getDisplayMetrics())  * dimensions.scale);
        TransformParams lastSettings = this.lastSettings;
        // Without a blurred bitmap the shader is removed and the cache cleared, so the next bitmap
        // that arrives gets a fresh shader.
        if (bitmap == null) {
            paint.setShader( null);
            this.shaderBitmap = null;
            lastSettings.reset();
        } else {

            boolean bitmapChanged = !ObjectUtils.areEqual(this.shaderBitmap, bitmap);
            PointF lastScale1 = this.lastScale;
            // A different bitmap gets a new clamped shader, and the cached settings and scale are
            // reset because they described the old bitmap.
            if (bitmapChanged) {
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                paint.setShader(shader);
                this.shaderBitmap = bitmap;
                lastSettings.reset();
                lastScale1.set(1.0F, 1.0F);
            }

            PointF dScale = dimensions.bitmap;
            // Ratio of displayed size to blurred bitmap size: a 640 px wide blurred bitmap shown
            // 800 px wide gives 1.25, so each shader pixel spans 1.25 screen pixels.
            float scaleX = dScale.x / (float)bitmap.getWidth();
            float scaleY = dScale.y / (float)bitmap.getHeight();
            PointF translation = dimensions.offset;
            float epsilon = FloatMath.EPSILON;
            // True when FloatMath.isNear rejects any pair of cached and current values, covering
            // offset, displayed size, zoom and both scale ratios.
            boolean prevDiff =
                    !(FloatMath.isNear(lastSettings.offset.x, translation.x, epsilon)
                            && FloatMath.isNear(lastSettings.offset.y, translation.y, epsilon)
                            && FloatMath.isNear(lastSettings.bitmap.x, dScale.x, epsilon)
                            && FloatMath.isNear(lastSettings.bitmap.y, dScale.y, epsilon)
                            && FloatMath.isNear(lastSettings.scale, dimensions.scale, epsilon))
                    || !FloatMath.isNear(lastScale1.x, scaleX, epsilon)
                    || !FloatMath.isNear(lastScale1.y, scaleY, epsilon);
            if (prevDiff) {
                Matrix m = this.shaderMatrix;
                m.reset();

                // When called from draw the offset is the origin at this point, so only a caller
                // passing a non-zero offset adds a translation.
                if (!ObjectUtils.areEqual(translation, TransformParams.ORIGIN)) {
                    m.postTranslate(translation.x, translation.y);
                }

                // preScale places the scale before the translation, so shader pixels are first
                // scaled to display size and then shifted by the offset.
                m.preScale(scaleX, scaleY);
                paint.getShader().setLocalMatrix(m);
                // The values are cached only after the matrix is set, so a later call with the
                // same values skips this block.
                lastSettings.offset.set(translation);
                lastSettings.bitmap.set(dScale);
                lastSettings.scale = dimensions.scale;
                lastSettings.normalized.set(dimensions.normalized);
                lastScale1.set(scaleX, scaleY);
            }
        }

        return paint;
    }

    static  {
        DEFAULT_MODE = 0;
    }

    public static final class BitmapBlurer {
        /**
         * Shrinks the input to 80 percent, rounded (1000 by 750 becomes 800 by 600), blurs it with
         * radius 24 over four 8-bit channels and returns the result; every RenderScript object is
         * destroyed before returning.
         */
        public static Bitmap blur(Context context, Bitmap bitmap) {
            ImageMemory memory = ImageMemory.INSTANCE;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, ObjectUtils.roundToInt(bitmap.getWidth() * 0.8F),
                    ObjectUtils.roundToInt(bitmap.getHeight() * 0.8F), false);
            Bitmap output = Bitmap.createBitmap(scaled);
            // If output is the very bitmap passed in, it is replaced by a copy so the caller's
            // bitmap is not handed back as the result.
            if (bitmap == output) {
                output = output.copy(output.getConfig(), false);
            }
            RenderScript rs = RenderScript.create(context);
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create( rs,  Element.U8_4(rs));
            Allocation input = Allocation.createFromBitmap(rs, scaled);
            Allocation outputAllocation = Allocation.createFromBitmap(rs, output);
            script.setRadius(24.0f);
            script.setInput(input);
            script.forEach(outputAllocation);
            // The blur writes into an allocation, so its pixels are copied back into output before
            // the allocations are destroyed.
            outputAllocation.copyTo(output);
            input.destroy();
            outputAllocation.destroy();
            script.destroy();
            rs.destroy();
            return output;
        }
    }

}

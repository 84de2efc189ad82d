/*
 * Renders an image model into a bitmap off screen. The constructor takes a parcel-based deep copy
 * of the model, so later edits to the source do not leak into the render. rasterize picks a size
 * from the image dimensions, free heap and an optional maximum, then calls doRasterize.
 * doRasterize builds and lays out an editor view, loads the picture with Picasso, blurs it, draws
 * everything onto a canvas and crops to the area the model's elements cover. Running out of memory
 * in doRasterize makes rasterize halve the size and try again.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Looper
import android.os.Parcel
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.browser.operb.R
import com.opera.hype.image.editor.Blur
import com.opera.hype.image.editor.Cutout
import com.opera.hype.image.editor.EditImage
import com.opera.hype.image.editor.ImageModel
import com.opera.hype.image.editor.WatermarkStrategy
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A class which turn [EditImage] into a [Bitmap].
 */
class Rasterizer(source: ImageModel, val context: Context, callbacks: ImageEditorModule.Callbacks) {

    val callbacks: ImageEditor.Callbacks = callbacks

    /**
     * Loads the image size for [calculateBitmapSize].
     */
    val loader = ImageSizeLoader(context, callbacks)

    /**
     * Deep copy of the original model.
     */
    val model: ImageModel = Parcel.obtain().let { parcel ->
        source.writeToParcel(parcel, 0)
        // The parcel must be rewound after writing so the constructor reads from the start.
        parcel.setDataPosition(0)
        val copy = ImageModel(parcel)
        parcel.recycle()
        copy
    }

    /**
     * Computed once from the copy; any cutout suppresses the watermark in doRasterize.
     */
    val cutouts = model.filterIsInstance<Cutout>()

    /**
     * Loads the image size and halves it until it fits into the available memory and into [max].
     *
     * @return The calculated bitmap size or null if failed.
     */
    suspend fun calculateBitmapSize(max : Point?) : Point? {
        val imageSize = loader.loadSize(model.uri) ?: return null
        // at most half of the free heap, 4 bytes per pixel
        val runtime = Runtime.getRuntime()
        val used = runtime.totalMemory() - runtime.freeMemory()
        // Example: max 256 MB and 56 MB used leave 200 MB, giving 200 MB / 4 / 2 = 26,214,400
        // pixels, so an 8000x6000 image halves once to 4000x3000.
        val maxPixels = (runtime.maxMemory() - used) / 4 / 2
        // Copying keeps the halving from changing the loaded size.
        val size = Point(imageSize)
        while (size.x * size.y > maxPixels) {
            size.x /= 2
            size.y /= 2
        }
        // The cap only applies when both sides are positive, and halving keeps the aspect ratio.
        if (max != null && max.x > 0 && max.y > 0) {
            while (size.x * size.y > max.x * max.y) {
                size.x /= 2
                size.y /= 2
            }
        }
        return size
    }

    @Throws(OutOfMemoryError::class)
    suspend fun doRasterize(size : Point, scale : Float, watermark : WatermarkStrategy) : Bitmap {
        val target =
            try {
                // A null result or a NullPointerException both become OutOfMemoryError, so the
                // retry loop in rasterize treats every failed allocation the same way.
                Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888) ?: throw OutOfMemoryError("Bitmap is null")
            } catch (e : NullPointerException) {
                // hack: make NullPointerException into OutOfMemoryError
                throw OutOfMemoryError(e.message)
            }
        // Views are built on the calling thread, so it is given a Looper if it has none.
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }

        val image = EditImage(context, null, scale)
        if (cutouts.isEmpty()) {
            // Ordinal 0 shows the watermark only when the model has objects, 1 never shows it, and
            // any other value always does.
            val showWatermark = when (watermark.ordinal) {
                0 -> model.objects.isNotEmpty()
                1 -> false
                else -> true
            }
            if (showWatermark) {
                val watermarkSize = image.resources.getDimensionPixelSize(R.dimen.hype_ie_watermark_size)
                if (watermarkSize > 0) {
                    val margin = image.resources.getDimensionPixelSize(R.dimen.hype_ie_watermark_margin)
                    val view = AppCompatImageView(context).apply {
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        setImageResource(R.drawable.hype_ie_ic_watermark)
                    }
                    val params = FrameLayout.LayoutParams(watermarkSize, watermarkSize).apply {
                        gravity = Gravity.BOTTOM or Gravity.RIGHT
                        leftMargin = margin
                        topMargin = margin
                        rightMargin = margin
                        bottomMargin = margin
                    }
                    image.addView(view, params)
                }
            }
        }
        // The model is set and the view laid out at the exact target size before loading, so the
        // Picasso request can use the target dimensions.
        image.model = model
        image.measure(
            View.MeasureSpec.makeMeasureSpec(target.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(target.height, View.MeasureSpec.EXACTLY))
        image.layout(0, 0, target.width, target.height)

        // load bitmap for editing
        val picasso = Picasso.get()
        // The Picasso request runs on the main thread, and this coroutine suspends until it is
        // done. Cancelling the coroutine cancels the request.
        val scaledRenderer = image.imageHolder.image
        val request = picasso.load(model.uri)
        request.resize(target.width, target.height)
        request.centerInside()
        request.noPlaceholder()
        request.noFade()
        val loaded = request.awaitBitmap(picasso)
        withContext(Dispatchers.Main) {
            // The bitmap is handed to the view on the main thread.
            scaledRenderer.setImageBitmap(loaded)
        }

        // apply blur
        image.getSourceBitmap()?.let {
            // Blurs the source bitmap when there is one; the view is then measured and laid out
            // again to take in the new content.
            image.bitmapHolder.setValue(Blur.BitmapBlurer.blur(context, it))
        }

        // reapply measurements
        image.measure(
            View.MeasureSpec.makeMeasureSpec(target.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(target.height, View.MeasureSpec.EXACTLY))
        image.layout(0, 0, target.width, target.height)

        // render
        val renderer = image.renderer
        // Preview is turned off and a software layer used only while drawing to the canvas, then
        // both are restored so the view is left in its previous state.
        renderer.preview = false
        image.setBoxLayerType(View.LAYER_TYPE_SOFTWARE)
        ViewUtils.visitViewsOfType(image, ViewGroup::class.java) { LayoutTransitionResetter.INSTANCE.invoke(it) }
        val canvas = Canvas(target)
        image.transformDispatcher.applyEdit(CanvasDrawer(canvas))
        image.draw(canvas)
        image.setBoxLayerType(View.LAYER_TYPE_NONE)
        renderer.preview = true

        // clip to visible
        val layoutParams = TransformParams(0)
        layoutParams.updateFrom(image)
        val boundingBox = RectF()
        // The bounding box is the union of every element's bounds, cut to the bitmap area; when it
        // is empty the whole target is returned.
        for (element in model) {
            boundingBox.union(layoutParams.boundsOf(element))
        }
        boundingBox.intersect(0f, 0f, layoutParams.bitmap.x, layoutParams.bitmap.y)
        if (!boundingBox.isEmpty()) {
            val clipBox = Rect()
            boundingBox.round(clipBox)
            return Bitmap.createBitmap(target, clipBox.left, clipBox.top, clipBox.width(), clipBox.height())
        }
        return target
    }

    /**
     * Rasterizes the [model].
     *
     * @return The raster or null if failed.
     */
    suspend fun rasterize(max: Point?, watermark: WatermarkStrategy) : Bitmap? {
        // A zero or negative position would break the scale division below.
        if (model.position.x <= 0 || model.position.y <= 0) {
            return null
        }

        val original = calculateBitmapSize(max) ?: return null

        // The scale is the mean of the two axis ratios, e.g. 2000x1000 against 1000x500 gives (2 +
        // 2) / 2 = 2.
        val scale = (original.x / model.position.x + original.y / model.position.y) / 2
        // size is the same Point as original, so halving it changes both, while scale stays fixed
        // across retries.
        val size = original

        // try at most 4 times to avoid OOM
        var retries = 4
        // Each OutOfMemoryError halves both sides, e.g. 4000x3000, 2000x1500, 1000x750, 500x375,
        // and after the fourth failure the method returns null.
        while (retries > 0) {
            try {
                // heavyweight
                return doRasterize(size, scale, watermark)
            } catch (e : OutOfMemoryError) {
                size.x /= 2
                size.y /= 2
                retries--
            }
        }

        return null
    }
}

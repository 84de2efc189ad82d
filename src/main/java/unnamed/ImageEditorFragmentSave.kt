package unnamed

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.launch

/**
 * The edited image as a bitmap (saveAndFinish): the model, at the size the editor shows its image,
 * rasterized at most at the output's size, with the output's watermark; null when it cannot be.
 */
suspend fun ImageEditorFragment.saveBitmap(context: Context): Bitmap? {
    val image = editImage
    if (image != null) {
        image.transformDispatcher.applyEdit { params ->
            model.position.set(params.bitmap.x / params.scale, params.bitmap.y / params.scale)
        }
    }
    return Rasterizer(model, context, this).rasterize(outputProperties.maxSize, outputProperties.watermarkStrategy)
}

/** Saves the edited image into the output and ends the editor with it (the done button). */
fun ImageEditorFragment.save() {
    scope.launch { saveAndFinish() }
}

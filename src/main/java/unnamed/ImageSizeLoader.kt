package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the pixel size of the image at a uri (Rasterizer.calculateBitmapSize): its header is read
 * off the main thread, the pixels are not decoded.
 */
class ImageSizeLoader(val context: Context, val callbacks: ImageEditor.Callbacks) {

    /** The image's width and height, or null when it cannot be read. */
    suspend fun loadSize(uri: Uri): Point? = withContext(Dispatchers.IO) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: IOException) {
            return@withContext null
        }
        if (options.outWidth > 0 && options.outHeight > 0) Point(options.outWidth, options.outHeight) else null
    }
}

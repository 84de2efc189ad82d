/*
 * Writes an image source to a destination uri, either by copying its bytes unchanged or by
 * encoding a bitmap, and carries attribute metadata along. commit picks the path: a plain byte
 * transfer when no size, format or quality change is asked for and the source has a uri. Otherwise
 * it takes the in-memory bitmap, scaled if needed, or decodes the uri through Picasso. It then
 * saves that bitmap and writes the source's stored attributes merged with the requested ones.
 * Builder starts from defaults and replaces the immutable transform through copy.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.support.annotation.LoggingProperties
import com.squareup.picasso.Picasso
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ImageLoader2.LoaderOptions

data class ImageTransform(
    val config: LoaderOptions,
    val source: ImageSource,
    val destination: Uri,
    val size: Point?,
    val onlyScaleDown: Boolean,
    val format: Bitmap.CompressFormat?,
    val quality: Int,
    val attributes: Map<String, String>
) {

  private val transferHelper = ImageAttributeStore(config)

  suspend fun commit(context: Context): Boolean {
    // Example: no size, no format, quality 100 and a real source uri copies bytes as is, while
    // quality 90 forces a decode and re-encode.
    val transferDirectly = size == null && format == null && quality == 100 && source.uri != Uri.EMPTY
    if (transferDirectly) {
      val result = transfer(context)
      if (result) {
        transferHelper.write(destination, context, attributes)
      }

      return result
    }

    val original = source.bitmap
    val loaded = if (original != null) {
      // Scales when a size is set and either upscaling is allowed or the target is smaller on an
      // axis; with onlyScaleDown, a 200x200 target on a 100x100 bitmap keeps the original.
      if (size != null && (!onlyScaleDown || size.x < original.width || size.y < original.height)) {
        DebugChecks.verify(approximatelyEquals(size.x.toFloat() / original.width, size.y.toFloat() / original.height))
        withContext(Dispatchers.Default) {
          Bitmap.createScaledBitmap(original, size.x, size.y, true)
        }
      } else {
        original
      }
    } else {
      // No bitmap in memory: let Picasso decode the source uri
      val picasso = Picasso.get()
      val request = picasso.load(source.uri)
      if (size != null) {
        request.resize(size.x, size.y)
        // centerInside fits the whole image within size.x by size.y instead of cropping it.
        request.centerInside()
      }
      if (onlyScaleDown) {
        request.onlyScaleDown()
      }
      request.awaitBitmap(picasso)
    }
    // A failed decode fails the commit before any attributes are written.
    val bitmap = loaded ?: return false

    // A bitmap-only source has no stored attributes, so the map starts empty; requested attributes
    // then override ones read from the source.
    val newAttributes = if (source.uri == Uri.EMPTY) {
      mutableMapOf()
    } else {
      transferHelper.read(source.uri, context)
    }
    newAttributes.putAll(attributes)

    val result = save(context, bitmap)

    // Only recycle a scaled copy of the in-memory source bitmap
    val sourceBitmap = source.bitmap
    if (sourceBitmap != null && sourceBitmap != bitmap) {
      bitmap.recycle()
    }

    if (result) {
      transferHelper.write(destination, context, newAttributes)
    }

    return result
  }

  private suspend fun save(context: Context, bitmap: Bitmap): Boolean {
    try {
      val contentResolver = context.contentResolver
      return withContext(Dispatchers.IO) {
        // A null output stream counts as failure; otherwise the result is what compress returns.
        contentResolver.openOutputStream(destination)?.use {
          bitmap.compress(format ?: DEFAULT_FORMAT, quality, it)
        } ?: return@withContext false
      }
    } catch (e: IOException) {
      val message = "Unable to save $bitmap to $destination"
      LoggingProperties.DisableLogging()
      return false
    }
  }

  private suspend fun transfer(context: Context): Boolean {
    DebugChecks.verify(source.uri != Uri.EMPTY)
    // Copying a uri onto itself counts as done and avoids opening one content for reading and
    // writing at once.
    if (source.uri == destination) return true

    try {
      val contentResolver = context.contentResolver
      return withContext(Dispatchers.IO) {
        // If either stream can't be opened, the nested use yields null and the copy returns false.
        contentResolver.openInputStream(source.uri)?.use { inStream -> // source
          contentResolver.openOutputStream(destination)?.use { outStream -> // output
            var bytesCopied = 0L
            // Copies in 8 KiB chunks until read returns -1 at end of stream.
            val buffer = ByteArray(8 * 1024)
            var bytes = inStream.read(buffer)
            while (bytes >= 0) {
              outStream.write(buffer, 0, bytes)
              bytesCopied += bytes
              bytes = inStream.read(buffer)
            }
            return@withContext bytesCopied >= 0
          }
        } ?: return@withContext false
      }
    } catch (e: IOException) {
      val message = "Unable to transfer $source to $destination"
      LoggingProperties.DisableLogging()
      return false
    }
  }

  companion object {
    @Suppress("DEPRECATION")
    val DEFAULT_FORMAT = Bitmap.CompressFormat.WEBP
  }

  class Builder(source: ImageSource) {
    var transform = ImageTransform(ImageLoader2.DEFAULT_OPTIONS, source, Uri.EMPTY, null, false, null, 100, emptyMap())

    fun addAttribute(key: String, value: String) {
      // Each call copies the map into a new transform; a repeated key overwrites the earlier
      // value.
      DebugChecks.verify(key in ImageAttributeStore.SUPPORTED_KEYS)
      val map = transform.attributes.toMutableMap()
      map[key] = value
      this.transform = transform.copy(attributes = map)
    }
  }
}

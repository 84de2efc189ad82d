package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import java.util.Collections
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Picasso keeps only weak references to its targets, so a target waited on is held here until
 * its request ends or is cancelled.
 */
private val pendingTargets: MutableSet<Target> = Collections.synchronizedSet(HashSet<Target>())

/**
 * Loads the request's bitmap and suspends until it is there: null when loading fails. The request
 * runs on the main thread, as Picasso requires; cancelling the coroutine cancels it.
 */
suspend fun RequestCreator.awaitBitmap(picasso: Picasso): Bitmap? = withContext(Dispatchers.Main) {
    suspendCancellableCoroutine { continuation ->
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                pendingTargets.remove(this)
                continuation.resume(bitmap)
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                pendingTargets.remove(this)
                continuation.resume(null)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            }
        }
        pendingTargets.add(target)
        continuation.invokeOnCancellation {
            // Cancellation handlers may run on any thread, and Picasso cancels on the main one.
            pendingTargets.remove(target)
            Handler(Looper.getMainLooper()).post { picasso.cancelRequest(target) }
        }
        into(target)
    }
}

/** True when two scale factors agree within FloatMath.EPSILON. */
fun approximatelyEquals(a: Float, b: Float): Boolean = FloatMath.isNear(a, b, FloatMath.EPSILON)

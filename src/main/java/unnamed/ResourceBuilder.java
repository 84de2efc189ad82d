package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.SystemClock;

/**
 * Makes a static UI resource from the drawable of the given id in resources: its bitmap, decoded
 * at full colour, as one whole frame (ResourceAwareFactory preloads with it).
 */
public final class ResourceBuilder implements AsyncPreloadResourceLoader.ResourceFactory {
    public final Resources resources;

    public ResourceBuilder(Resources resources) {
        this.resources = resources;
    }

    /** The resource, or null when the id names no decodable bitmap. */
    @Override
    public final LoadedResource createResource(int resourceId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeResource(this.resources, resourceId, options);
        if (bitmap == null) {
            return null;
        }
        return new BitmapFrame(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), SystemClock.elapsedRealtime());
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Iterator;
import java.util.List;

import org.chromium.content_public.browser.ImageDownloadCallback;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

/**
 * Picks the best-scoring image from a downloaded set and hands it to a MediaSessionController as
 * artwork. Results whose id differs from requestId are ignored; after one is used, the request and
 * callback are cleared.
 */
public final class ImageDownloadSelector implements ImageDownloadCallback {
    public MediaSessionController callback;
    public int requestId;
    public WebContents webContents;
    public GURL url;
    public final int targetSize;

    public ImageDownloadSelector(int targetSize) {
        this.targetSize = targetSize;
        this.requestId = -1;
        this.callback = null;
    }

    @Override
    public final void a(int id, List bitmaps, List rects) {
        if (id != this.requestId) {
            return;
        }
        // Starting at 0 means only a positive score can win; if none does, artwork is set to null.
        // Ties keep the earlier image.
        double maxScore = 0;
        Bitmap bestBitmap = null;

        Iterator<Bitmap> bitmapIterator = bitmaps.iterator();
        Iterator<Rect> rectIterator = rects.iterator();

        while (bitmapIterator.hasNext() && rectIterator.hasNext()) {
            Bitmap bitmap = bitmapIterator.next();
            Rect rect = rectIterator.next();
            double score = computeScore(rect);
            if (maxScore < score) {
                bestBitmap = bitmap;
                maxScore = score;
            }
        }

        MediaSessionController controller = callback;
        controller.artwork = bestBitmap;

        controller.updateArtwork();
        requestId = -1;
        callback = null;
    }

    /**
     * Score is a size score times the short-to-long side ratio. With targetSize 256, a 200x150
     * image gets (0.2 + 0.8 * 86 / 142) * 0.75 ≈ 0.51, while 512x512 gets 256 / 512 * 1 = 0.5.
     */
    public final double computeScore(Rect rect) {
        double sizeScore;
        int maxLength = Math.max(rect.width(), rect.height());
        if (maxLength == 0) {
            sizeScore = 0.8;
        } else if (maxLength < 114) {
            //Image is too small.
            sizeScore = 0.0;
        } else if (maxLength <= targetSize) {
            sizeScore = 0.2 + 0.8 * (maxLength - 114) / (targetSize - 114);
        } else {
            sizeScore = 1.0 * targetSize / maxLength;
        }
        int minLength = Math.min(rect.width(), rect.height());
        double aspectScore = (double) minLength / maxLength;
        return sizeScore * aspectScore;
    }
}

/*
 * Builds image URLs on the provider's base URI in the form
 * base/{sq|tn}/{size}/{quality}/{name}.webp. The size segment comes from the requested dimensions
 * scaled by 0.85. The quality segment comes from the detected network speed class.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;

public final class ImageUrlBuilder
{
    public enum Size2
    {
        XSmall,
        Small,
        Medium,
        Large,
        XLarge,
        XXLarge,
        XXXLarge
    }

    public enum Quality
    {
        Low,
        Medium,
        High
    }

    /**
     * Path segments for each quality and size; every enum constant has an entry, so the lookups at
     * the end never return null.
     */
    public final static HashMap<Quality, String> qualityPaths = new HashMap<>();
    static {
        qualityPaths.put(Quality.Low,     "lq");
        qualityPaths.put(Quality.Medium,  "mq");
        qualityPaths.put(Quality.High,    "hq");
    }

    public final static HashMap<Size2, String> sizePaths = new HashMap<>();
    static {
        sizePaths.put(Size2.XSmall,    "xs");
        sizePaths.put(Size2.Small,     "s");
        sizePaths.put(Size2.Medium,    "m");
        sizePaths.put(Size2.Large,     "l");
        sizePaths.put(Size2.XLarge,    "xl");
        sizePaths.put(Size2.XXLarge,   "xxl");
        sizePaths.put(Size2.XXXLarge,  "3xl");
    }

    public final ImageProvider provider;

    public ImageUrlBuilder(ImageProvider provider)
    {
        this.provider = provider;
    }

    public final String buildUrl(int width, int height, String name)
    {
        // Only squares with a side of at most 368 use the "sq" path and the square buckets; all
        // other shapes use "tn".
        final boolean isSquare = ((width == height) && (width <= 368));

        // Large is kept for squares whose scaled side is above 240, that is sides 284 to 368 (284
        // × 0.85 = 241.4).
        Size2 size = Size2.Large;
        if (isSquare)
        {
            // Example: a 200×200 request scales to 170 and lands in Small; 100×100 scales to 85
            // and lands in XSmall.
            int imgSize = (int) (width * 0.85);
            if (imgSize <= 120) {
                size = Size2.XSmall;
            }
            else if (imgSize <= 180) {
                size = Size2.Small;
            }
            else if (imgSize <= 240) {
                size = Size2.Medium;
            }
        }
        else
        {
            double scaledHeight = height * 1.0;
            double scaledWidth = width;
            // Traced: for 800×600, height is below width, so the condition is false and width 800
            // is used. For 600×800 the condition is also false and width 600 is used.
            int imgSize = ((height <= width) ? !(scaledHeight < scaledWidth) : (scaledHeight < scaledWidth))
                    ? (int) scaledHeight : width;
            imgSize = (int) (imgSize * 0.85);
            // Non-square images never get XSmall. Example: 800 wide scales to 680, which is at
            // most 960 and gives XXLarge; anything above 960 after scaling gives XXXLarge.
            if (imgSize <= 120) {
                size = Size2.Small;
            }
            else if (imgSize <= 240) {
                size = Size2.Medium;
            }
            else if (imgSize <= 480) {
                size = Size2.Large;
            }
            else if (imgSize <= 640) {
                size = Size2.XLarge;
            }
            else if (imgSize <= 960) {
                size = Size2.XXLarge;
            }
            else {
                size = Size2.XXXLarge;
            }
        }

        // The provider's value must be an ImageProvider.Request, whose base URI prefixes every
        // URL.
        Uri.Builder builder = ((ImageProvider.Request) provider.get()).baseUri
                .buildUpon()
                .appendPath(isSquare ? "sq" : "tn")
                .appendPath(sizePaths.get(size));

        // Quality depends on the ordinal of the detected network class.
        Quality quality = Quality.Medium;
        int speed = NetworkSpeed.detect().ordinal();
        // Speed class 1 lowers quality for all images, while class 3 raises it only for non-square
        // ones; every other class keeps Medium.
        if (speed == 1) {
            quality = Quality.Low;
        }
        else if (speed == 3 && !isSquare) {
            quality = Quality.High;
        }

        // The name and extension go in as one path segment, so Uri.Builder encodes any slash in
        // the name rather than treating it as a separator.
        return builder
               .appendPath(qualityPaths.get(quality))
               .appendPath(name + ".webp")
               .build()
               .toString();
    }
}

package unnamed;

import android.graphics.Bitmap;

import com.opera.hype.image.editor.Blur;
import com.opera.hype.image.editor.EditImage;

import java.util.List;

/**
 * The blurred copy of the editor's image and the blur brush that paints with it. The copy is
 * made again only when the image's bitmap changes.
 */
public final class ImageProperties {
    public final EditImage image;
    public final Blur shader;
    public Bitmap source;
    public Bitmap blurred;

    @SuppressWarnings("unchecked")
    public ImageProperties(EditImage image) {
        this.image = image;
        this.shader = new Blur((List) EmptyLists.EMPTY);
    }

    /** Takes a blurred copy made of the image's current bitmap (the rasterizer makes one before it draws). */
    public final void setValue(Bitmap blurred) {
        this.source = image.getSourceBitmap();
        this.blurred = blurred;
    }

    /**
     * The blurred image, or null while the editor shows no bitmap.
     */
    public final Bitmap getCutout() {
        Bitmap current = image.getSourceBitmap();
        if (current != source) {
            source = current;
            blurred = current != null ? Blur.BitmapBlurer.blur(image.getContext(), current) : null;
        }
        return blurred;
    }
}

/*
 * Records where an edited image is drawn in its canvas view, as a top-left offset, a drawn size
 * and a scale, and turns view points into fractions of that drawn image. updateFrom resets every
 * field and then recomputes them from the canvas matrices; it returns false, keeping the reset
 * values, when the mapped bounds are null or empty. normalize and boundsOf read the size that
 * updateFrom sets, which is zero after a reset. normalize reuses one PointF, so each call
 * overwrites the point it returned before.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.opera.hype.image.editor.EditImage;

public final class TransformParams {
   public static final PointF ORIGIN = new PointF();
   public final PointF offset;
   public final PointF bitmap;
   public float scale;
   public final PointF normalized;

   public TransformParams() {
      this(0);
   }

   public TransformParams(int flags) {
      this.offset = new PointF();
      this.bitmap = new PointF();
      this.scale = 1.0F;
      this.normalized = new PointF();
   }

   public final boolean updateFrom(EditImage image) {
      // Resetting first means a false return leaves zero offset and size with scale 1, not the
      // values from an earlier image.
      this.reset();
      ImageEditorCanvas imageCanvas = image.imageHolder.image;
      Matrix viewMatrix = imageCanvas.userMatrix;
      Matrix fullMatrix = imageCanvas.drawMatrix;
      // The combined matrix is rebuilt in the canvas's own drawMatrix: base transform first, then
      // postConcat applies the user's view transform after it.
      fullMatrix.set(imageCanvas.baseMatrix);
      fullMatrix.postConcat(viewMatrix);
      RectF mappedBounds = imageCanvas.mappedBounds;
      // mapRect writes the image bounds, mapped through the combined matrix, into the canvas's
      // mappedBounds rect in place.
      fullMatrix.mapRect(mappedBounds, imageCanvas.imageBounds);
      if (mappedBounds != null && !mappedBounds.isEmpty()) {
         float bitmapWidth = mappedBounds.width();
         float bitmapHeight = mappedBounds.height();
         this.bitmap.set(bitmapWidth, bitmapHeight);
         PointF offset = this.offset;
         offset.x = mappedBounds.left + (float)imageCanvas.getPaddingLeft();
         offset.y = mappedBounds.top + (float)imageCanvas.getPaddingTop();
         this.scale = imageCanvas.getScale() * image.getDisplayScale();
         return true;
      } else {
         return false;
      }
   }

   /**
    * The part of the image an object keeps when the image is rasterized: a cutout's path, in the
    * image's coordinates; empty for the other objects, which keep the whole image.
    */
   public final RectF boundsOf(com.opera.hype.image.editor.ImageObject element) {
      RectF bounds = new RectF();
      if (element instanceof com.opera.hype.image.editor.Cutout && ((com.opera.hype.image.editor.Cutout) element).path != null) {
         ((com.opera.hype.image.editor.Cutout) element).path.transformPath(this.bitmap).computeBounds(bounds, true);
      }
      return bounds;
   }

   public final void reset() {
      this.offset.set(0.0F, 0.0F);
      this.bitmap.set(0.0F, 0.0F);
      this.scale = 1.0F;
      this.normalized.set(0.0F, 0.0F);
   }

   /**
    * Example: offset (10, 20) and size (200, 100) map view point (110, 70) to (0.5, 0.5). With a
    * zero size, as after a reset, float division gives infinity or NaN rather than throwing.
    */
   public final PointF normalize(float x, float y) {
      float dx = x - this.offset.x;
      float dy = y - this.offset.y;
      PointF normalized = this.normalized;
      normalized.x = dx / this.bitmap.x;
      normalized.y = dy / this.bitmap.y;
      return normalized;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransformParams)) {
         return false;
      } else {
         TransformParams that = (TransformParams)other;
         // The reused normalized point is left out of equality and of hashCode, so two instances
         // are equal whenever offset, size and scale match.
         return ObjectUtils.equal(this.offset, that.offset) && ObjectUtils.equal(this.bitmap, that.bitmap) && Float.compare(this.scale, that.scale) == 0;
      }
   }

   @Override
   public final int hashCode() {
      PointF point = this.offset;
      int offsetHash = point != null ? point.hashCode() : 0;
      point = this.bitmap;
      int bitmapHash = point != null ? point.hashCode() : 0;
      return (offsetHash * 31 + bitmapHash) * 31 + Float.hashCode(this.scale);
   }

   @Override
   public final String toString() {
      return "Dimensions(offset=" + this.offset + ", bitmap=" + this.bitmap + ", scale=" + this.scale + ")";
   }
}

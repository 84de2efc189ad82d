/*
 * Holds a mutable value that pairs a context with transform dimensions, a blurred bitmap and a
 * preview flag. The bitmap starts null and the flag starts true. Equality, hash and text form all
 * cover the same four fields, so two instances with matching fields compare equal.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public final class DrawContext {
   public final Context context;
   /**
    * These fields are public and can change, so changing one after the object is stored as a hash
    * key changes its hash and can break lookups.
    */
   public TransformParams dimensions;
   public Bitmap blurred;
   public boolean preview;

   public DrawContext(Context context, TransformParams dimensions) {
      this.context = context;
      this.dimensions = dimensions;
      this.blurred = null;
      this.preview = true;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DrawContext)) {
         return false;
      } else {
         DrawContext that = (DrawContext)other;
         if (!ObjectUtils.equal(this.context, that.context)) {
            return false;
         } else if (!ObjectUtils.equal(this.dimensions, that.dimensions)) {
            return false;
         } else if (!ObjectUtils.equal(this.blurred, that.blurred)) {
            return false;
         } else {
            return this.preview == that.preview;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in order, multiplying by 31 after each of the first three. A null field
      // adds 0 and preview adds 1 or 0, so all-null fields with preview true hash to 1.
      int result = (this.context != null ? this.context.hashCode() : 0) * 31;
      result = (result + (this.dimensions != null ? this.dimensions.hashCode() : 0)) * 31;
      result = (result + (this.blurred != null ? this.blurred.hashCode() : 0)) * 31;
      result = result + (this.preview ? 1 : 0);
      return result;
   }

   @Override
   public final String toString() {
      return "DrawContext(context=" + this.context + ", dimensions=" + this.dimensions + ", blurred=" + this.blurred + ", preview=" + this.preview + ")";
   }
}

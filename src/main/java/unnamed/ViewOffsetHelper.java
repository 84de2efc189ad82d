/*
 * Keeps a view shifted from where layout placed it. layoutTop and layoutLeft record that position,
 * and applyOffsets moves the view so its top is layoutTop plus targetTopOffset and its left is
 * back at layoutLeft. setTopOffset reapplies the offsets only when the target changes.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {


   public final View view;
   public int layoutTop;
   public int layoutLeft;
   public int targetTopOffset;

   public ViewOffsetHelper(View view) {
      this.view = view;
   }

   public final void applyOffsets() {
      View view = this.view;
      int offset = this.targetTopOffset;
      int top = this.layoutTop;
      WeakHashMap animators = ViewCompat.a_4;
      // Only the difference is applied: with layoutTop 100, a current top of 120 and a target of
      // 30, the view moves by 10 and its top ends at 130.
      view.offsetTopAndBottom(offset - (view.getTop() - top));
      view = this.view;
      offset = 0 - (view.getLeft() - this.layoutLeft);
      view.offsetLeftAndRight(offset);
   }

   public final boolean setTopOffset(int offset) {
      if(this.targetTopOffset != offset) {
         this.targetTopOffset = offset;
         this.applyOffsets();
         return true;
      } else {
         return false;
      }
   }
}

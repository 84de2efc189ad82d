/*
 * Draws a TabLayout indicator that fades between tabs instead of sliding.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabFadeCallback extends com.google.android.material.tabs.a {

   @Override
   public final void b(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable indicator) {
      // The indicator sits under the nearer tab and fades out towards the midpoint, then back in
      RectF bounds = com.google.android.material.tabs.a.a(tabLayout, !(offset < 0.5F) ? endTab : startTab);
      // Offset 0.25 gives alpha 0.5 over the start tab. Offset 0.5 gives 0, and the indicator
      // jumps to the end tab. Offset 0.75 gives 0.5 again.
      float alpha = offset < 0.5F ? com.google.android.material.animation.AnimationUtils.lerp(1.0F, 0.0F, 0.0F, 0.5F, offset) : com.google.android.material.animation.AnimationUtils.lerp(0.0F, 1.0F, 0.5F, 1.0F, offset);
      // Only left and right change; top and bottom keep the indicator's current values.
      indicator.setBounds((int) bounds.left, indicator.getBounds().top, (int) bounds.right, indicator.getBounds().bottom);
      // Alpha from 0 to 1 is scaled to the drawable's 0 to 255 range, so 0.5 becomes 127.
      indicator.setAlpha((int) (alpha * 255.0F));
   }
}

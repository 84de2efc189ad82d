/*
 * View binding for a notification layout that holds a root FrameLayout, an image, a container and
 * a corner-radius layout, with getRoot returning the root.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opera.android.custom_views.CornerRadiusLayout;
import com.opera.android.custom_views.StylingImageView;

public final class NotificationLayoutBinding implements ViewBinding {
   public final int variant;
   public final FrameLayout root;
   public final ViewGroup container;
   public final View image;
   /**
    * Declared as FrameLayout, so callers see only the FrameLayout API unless they cast.
    */
   public final FrameLayout cornerLayout;

   public NotificationLayoutBinding(FrameLayout root, StylingImageView image, FrameLayout container, CornerRadiusLayout cornerLayout) {
      // The only constructor sets variant to 0, so getRoot's switch always takes the default
      // branch and returns root.
      this.variant = 0;
      this.root = root;
      this.image = image;
      this.container = container;
      this.cornerLayout = cornerLayout;
   }

   @Override
   public final View getRoot() {
      int variant = this.variant;
      FrameLayout root = this.root;
      switch(variant) {
      default:
         return root;
      }
   }
}

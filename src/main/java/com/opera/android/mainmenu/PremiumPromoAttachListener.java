/*
 * Wires the promo binder's scroll, layout and bottom-sheet listeners to a layout while it is
 * attached to a window, and removes them on detach.
 */
package com.opera.android.mainmenu;

import android.view.View;
import android.widget.FrameLayout;

public final class PremiumPromoAttachListener implements View.OnAttachStateChangeListener {
   public final View layout;
   public final PremiumPromoBinder owner;

   public PremiumPromoAttachListener(PremiumPromoBinder owner, FrameLayout layout) {
      this.owner = owner;
      this.layout = layout;
   }

   @Override
   public void onViewAttachedToWindow(View v) {
      this.layout.setOnScrollChangeListener(this.owner.scrollListener);
      this.layout.addOnLayoutChangeListener(this.owner.layoutChangeListener);
      // The contains check stops repeated attaches from adding the sheet callback twice. A null
      // behavior skips the sheet wiring.
      if (this.owner.behavior != null && !this.owner.behavior.callbacks.contains(this.owner.sheetCallback)) {
         this.owner.behavior.callbacks.add(this.owner.sheetCallback);
      }

   }

   @Override
   public void onViewDetachedFromWindow(View v) {
      // Removing this listener from the layout means later attach or detach events on that layout
      // no longer reach this object.
      this.layout.removeOnAttachStateChangeListener(this);
      this.layout.setOnScrollChangeListener(null);
      this.layout.removeOnLayoutChangeListener(this.owner.layoutChangeListener);
      if (this.owner.behavior != null) {
         this.owner.behavior.callbacks.remove(this.owner.sheetCallback);
      }

   }
}

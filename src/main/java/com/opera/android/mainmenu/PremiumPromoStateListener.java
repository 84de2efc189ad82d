/*
 * Shows or hides the premium promo in the main-menu content in response to load states. LOADING
 * changes nothing. If the host reports premium unavailable the promo is hidden; otherwise the
 * state's ordinal decides. Showing inflates the promo once into the top or bottom stub, stores its
 * views on the controller, then styles and reveals it. Both paths finish by asking the binder to
 * recheck visibility.
 */
package com.opera.android.mainmenu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vellatec.R;
import com.opera.android.GeneralPrefs;
import com.opera.android.custom_views.CornerRadiusLayout;
import com.opera.android.custom_views.StylingImageView;

import java.util.ArrayList;

import unnamed.Consumer3;
import unnamed.ContextDrawables;
import unnamed.DisplayUtils;
import unnamed.LoadState2;
import unnamed.MainMenuContentBinding;
import unnamed.MainMenuPromoTarget;
import unnamed.NotificationLayoutBinding;
import unnamed.PremiumPromoStubs;
import unnamed.RoundedBackground;
import unnamed.RtlGravityDrawable;
import unnamed.ThemeCallback2;
import unnamed.ViewFinder;
import unnamed.ViewUtils;
import unnamed.ViewVisibilityTracker;

public final class PremiumPromoStateListener implements Consumer3 {
   public final BaseContentViewController controller;

   public PremiumPromoStateListener(BaseContentViewController controller) {
      this.controller = controller;
   }

   @Override
   public void onStateChanged(Object state) {
      LoadState2 loadState = (LoadState2)state;
      if (loadState == LoadState2.LOADING) {
         // Nothing changes while loading.
      } else if (!this.controller.host.premiumState.isAvailable()) {
         this.hidePremiumPromo();
      } else {
         boolean visible = false;
         // Ordinals 0, 3 and 5 set visible and fall through into the default branch, which then
         // shows the promo. Every other ordinal hides it.
         switch (loadState.ordinal()) {
            case 0:
            case 3:
            case 5:
               visible = true;
            default:
               if (!visible) {
                  this.hidePremiumPromo();
               } else {
                  this.showPremiumPromo();
               }

         }
      }
   }

   private void hidePremiumPromo() {
      NotificationLayoutBinding promoBinding = this.controller.menuItemsBinding;
      // A null binding means nothing has been inflated yet, so there is nothing to hide or
      // recheck.
      if (promoBinding != null) {
         promoBinding.root.setVisibility(View.GONE);
         this.controller.navigator.onSheetStateChanged();
      }
   }

   private void showPremiumPromo() {
      BaseContentViewController controller = this.controller;
      PremiumPromoBinder binder = controller.navigator;
      MainMenuContentBinding binding = controller.binding;
      inflate: {
         // Inflation happens only on the first show. Later calls reuse the stored binding and only
         // restyle and reveal it.
         if (controller.menuItemsBinding == null) {
            // The top slot is used until the promo has been seen there four times.
            boolean showTop = GeneralPrefs.getInstance(controller.context).prefs.getInt("main.menu.premium_promo.top.impressions", 0) < 4;
            PremiumPromoStubs stubs = (PremiumPromoStubs) binding.promoStubs;
            // The chosen stub fixes the promo's slot for as long as the binding lasts. With 3
            // stored impressions the top stub is used; with 4 or more, the bottom one.
            View view = (showTop ? (ViewStub) stubs.topStub : (ViewStub) stubs.bottomStub).inflate();
            // missingId moves forward before each lookup, so the exception names the first
            // required child that was not found: icon, then the promo container, then the wave
            // background.
            int missingId = R.id.icon;
            StylingImageView icon = (StylingImageView) ViewFinder.findChildViewById(view, R.id.icon);
            if (icon != null) {
               missingId = com.browser.operb.R.id.vpn_promo_container;
               FrameLayout promoContainer = (FrameLayout) ViewFinder.findChildViewById(view,
                     com.browser.operb.R.id.vpn_promo_container);
               if (promoContainer != null) {
                  missingId = com.browser.operb.R.id.wave_background_view;
                  CornerRadiusLayout waveBackground = (CornerRadiusLayout) ViewFinder.findChildViewById(view,
                        com.browser.operb.R.id.wave_background_view);
                  if (waveBackground != null) {
                     FrameLayout root = (FrameLayout) view;
                     controller.menuItemsBinding = new NotificationLayoutBinding(root, icon, promoContainer, waveBackground);
                     // A tap on the promo root runs type 2 of the multi-action runnable, which
                     // reports the slot and may open premium.
                     BaseContentViewController.setTapAction(root, new MainMenuMultiActionRunnable(controller, 2));
                     // Impressions are tracked only for the top slot. The promo container is added
                     // to the binder's tracker with the tracker's current enabled flag and an
                     // impression listener.
                     if (showTop) {
                        FrameLayout vpnContainer = (FrameLayout) controller.menuItemsBinding.container;
                        MainMenuPromoTarget target = new MainMenuPromoTarget(controller);
                        ViewVisibilityTracker tracker = binder.listeners;
                        PremiumPromoBinder.PremiumPromoImpressionListener listener = new PremiumPromoBinder.PremiumPromoImpressionListener(target);
                        ArrayList trackedViews = tracker.listeners;
                        boolean enabled = tracker.enabled;
                        trackedViews.add(new ViewVisibilityTracker.ViewVisibilityListener(vpnContainer, enabled, listener));
                        binder.onSheetStateChanged();
                     }
                     // Leaving the labelled block skips the exception, which runs only when a
                     // child lookup returned null.
                     break inflate;
                  }
               }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
         }
      }
      Context context = ((LinearLayout) binding.root).getContext();
      Resources resources = context.getResources();
      View container = (FrameLayout) controller.menuItemsBinding.container;
      // The container gets a rounded, shadowed background. Shadow color and corner radius come
      // from resources, and the 2.5 dp shadow radius and 4 dp offset are converted to pixels for
      // the display.
      int shadowColor = ContextDrawables.ColorResolver.getColor(context, com.browser.operb.R.color.vpn_promo_shadow);
      int cornerRadius = resources.getDimensionPixelSize(com.browser.operb.R.dimen.vpn_promo_corner_radius);
      int shadowRadius = DisplayUtils.dpToPx(2.5F, resources);
      int shadowOffset = DisplayUtils.dpToPx(4.0F, resources);
      container.setBackground(new RoundedBackground(shadowColor, 0, cornerRadius, shadowRadius, shadowOffset));
      Drawable drawable = ContextDrawables.getDrawable(context, com.browser.operb.R.drawable.vpn_promo_small_bg);
      RtlGravityDrawable background = new RtlGravityDrawable(drawable, 55, true);
      ((CornerRadiusLayout) controller.menuItemsBinding.cornerLayout).setBackground(background);
      controller.menuItemsBinding.root.setVisibility(View.VISIBLE);
      StylingImageView iconView = (StylingImageView) controller.menuItemsBinding.image;
      // The theme callback is created, registered and applied once per controller, so repeated
      // shows do not stack callbacks on the icon.
      if (controller.themeCallback == null) {
         ThemeCallback2 callback = new ThemeCallback2(iconView, 0);
         controller.themeCallback = callback;
         ViewUtils.applyTheme(iconView, callback);
         callback.apply(iconView);
      }
      // Rechecking after the promo becomes visible lets the tracker see its new state.
      binder.onSheetStateChanged();
   }
}

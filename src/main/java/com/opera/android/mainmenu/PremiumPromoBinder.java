/*
 * Keeps the premium promo's visibility tracker current for a layout inside a main-menu bottom
 * sheet. The constructor builds a scroll listener, a sheet callback for both slides and state
 * changes, and a layout listener. It then registers an attach listener that wires them up, plus a
 * global layout callback. The sheet callback routes to onSheetStateChanged, which rechecks every
 * tracked view unless the sheet is in state 2. The nested impression listener counts fully shown
 * views in preferences.
 */
package com.opera.android.mainmenu;

import android.view.View;
import android.widget.FrameLayout;

import com.opera.android.GeneralPrefs;

import unnamed.ScrollChangeListener;
import unnamed.MainMenuLayoutListener;
import unnamed.MainMenuPromoTarget;
import unnamed.SwitchCallback;
import unnamed.ViewUtils;
import unnamed.ViewVisibilityTracker;

public final class PremiumPromoBinder {
  public final ScrollChangeListener scrollListener;
  public final MainMenuBottomSheetBehavior.BottomSheetCallback sheetCallback;
  public final MainMenuLayoutListener layoutChangeListener;
  public final MainMenuBottomSheetBehavior<?> behavior;
  public final ViewVisibilityTracker listeners = new ViewVisibilityTracker();
  
  public PremiumPromoBinder(FrameLayout layout, MainMenuBottomSheetBehavior<?> behavior) {
    this.scrollListener = new ScrollChangeListener(this);
    this.sheetCallback = new MainMenuBottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onSlide(View sheet, float slideOffset) {
        PremiumPromoBinder.this.onSheetStateChanged();
      }

      @Override
      public void onStateChanged(int bottomSheet) {
        PremiumPromoBinder.this.onSheetStateChanged();
      }
    };
    this.layoutChangeListener = new MainMenuLayoutListener(this);
    this.behavior = behavior;
    ViewUtils.addAttachListener(layout,
        new PremiumPromoAttachListener(this, layout));
    ViewUtils.addGlobalLayoutCallback(layout,
        new SwitchCallback(this, 0));
  }
  
  public void onSheetStateChanged() {
    // A missing behavior counts as visible; only sheet state 2 suppresses the recheck.
    boolean ownsVisibility = this.behavior == null || this.behavior.state != 2;
    if (ownsVisibility) {
      this.listeners.recheckAll();
    }
  }
  
  public static final class PremiumPromoImpressionListener implements ViewVisibilityTracker.VisibilityCallback {
    public final PromoImpressionTarget controllerRef;
    
    public PremiumPromoImpressionListener(MainMenuPromoTarget controllerRef) {
      this.controllerRef = controllerRef;
    }

    @Override
    public void onVisibilityPercentChanged(View view, int percent, int i) {
      // Only a view that is 100 percent visible and shown counts. It is unregistered from the
      // controller's tracker before the count is raised.
      if (percent == 100 && view.isShown()) {
        BaseContentViewController main = (BaseContentViewController) ((MainMenuPromoTarget) controllerRef).target;
        main.navigator.listeners.unregister(view);
        GeneralPrefs generalPrefs = GeneralPrefs.getInstance(main.context);
        // The stored count defaults to 0 when absent and is raised by one. For example, 3 becomes
        // 4, which the state listener treats as the limit for the top slot.
        int n = generalPrefs.prefs.getInt("main.menu.premium_promo.top.impressions", 0);
        
        GeneralPrefs.Editor editor = generalPrefs.edit();
        editor.editor.putInt("main.menu.premium_promo.top.impressions", n + 1);
        editor.apply();
      }
    }
  }
  
  public interface PromoImpressionTarget {}
}

package com.opera.android.mainmenu;

import unnamed.PromoLoader;
import unnamed.RouteEvent;

/**
 * Forwards promo loader events to the badge counter as route events.
 */
public final class MainMenuPromoStateListener implements PromoLoader.Listener {
  public final BaseContentViewController controller;
  
  public MainMenuPromoStateListener(BaseContentViewController controller) {
    this.controller = controller;
  }

  @Override
  public void onRefresh(PromoLoader.Refresh state) {
    this.controller.host.badgeCounter.onRouteEvent(RouteEvent.REFRESH);
  }

  @Override
  public void onPromotionChanged(PromoLoader.Promotion state) {
    // An empty promotion list is reported as EMPTY, and any other list as NOT_EMPTY.
    this.controller.host.badgeCounter.onRouteEvent(state.items.isEmpty()
        ? RouteEvent.EMPTY
        : RouteEvent.NOT_EMPTY);
  }

  /**
   * Errors send no route event, so the badge counter keeps its last state.
   */
  @Override
  public void onError(PromoLoader.Error state) {
    // Do nothing.
  }

  @Override
  public void onLoaded(PromoLoader.Loaded state) {
    this.controller.host.badgeCounter.onRouteEvent(RouteEvent.LOADED);
  }
}

/*
 * Turns promo-loader states and account states into route events on the host's badge counter.
 * Refresh and loaded states map directly to route events. A promotion change chooses EMPTY or
 * NOT_EMPTY by whether its item list is empty, and errors send nothing. Each account callback
 * builds a loader state and forwards it to the matching loader method, so signed-in always yields
 * EMPTY and pending yields no event.
 */
package com.opera.android.mainmenu;

import java.util.Collections;

import unnamed.AccountState;
import unnamed.PromoLoader;
import unnamed.RouteEvent;

public final class MainMenuPromoStateListener implements PromoLoader.Listener, AccountState.Listener {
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
    this.controller.host.badgeCounter.onRouteEvent(state.items.isEmpty()
        ? RouteEvent.EMPTY
        : RouteEvent.NOT_EMPTY);
  }

  @Override
  public void onError(PromoLoader.Error state) {
    // Do nothing.
  }

  @Override
  public void onLoaded(PromoLoader.Loaded state) {
    this.controller.host.badgeCounter.onRouteEvent(RouteEvent.LOADED);
  }

  // The menu's account states, in the same order as the loader's: each hands on to its method.
  @Override
  public void onSignedOut(AccountState.SignedOut signedOut) {
    onRefresh(new PromoLoader.Refresh());
  }

  @Override
  public void onSignedIn(AccountState.SignedIn signedIn) {
    onPromotionChanged(new PromoLoader.Promotion(Collections.emptyList()));
  }

  @Override
  public void onPending(AccountState.Pending pending) {
    onError(new PromoLoader.Error());
  }

  @Override
  public void onAnonymous(AccountState.Anonymous anonymous) {
    onLoaded(new PromoLoader.Loaded());
  }
}

/*
 * Swaps a placeholder and the content view whenever panelState changes. With no selected
 * destination, the placeholder is shown and the fallback is marked shown; otherwise the content is
 * shown. It registers itself with panelState on construction, so creating it is enough to start
 * listening.
 */
package com.opera.android.messengers;

import android.view.View;
import android.view.ViewStub;

import unnamed.NavigationDestination;

public final class PanelVisibilityListener implements PanelState.Listener {
	public final View placeholder;
	public final View content;
	public final PanelState panelState;
	
	public PanelVisibilityListener(ViewStub placeholder, View content, PanelState panelState) {
    this.placeholder = placeholder;
    this.content = content;
    this.panelState = panelState;
    panelState.stateListeners.add(this);
	}
	
	@Override
	public final void onStateChanged() {
    NavigationDestination selected = this.panelState.selectedDestination;
    if (selected == null) {
      this.placeholder.setVisibility(View.VISIBLE);
      this.content.setVisibility(View.GONE);
      this.panelState.setFallbackShown(true);
    } else {
      this.placeholder.setVisibility(View.GONE);
      this.content.setVisibility(View.VISIBLE);
    }
  }
}

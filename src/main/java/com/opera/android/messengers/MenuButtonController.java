package com.opera.android.messengers;

import android.view.MenuItem;

/**
 * The messengers toolbar's menu button (its popup acts on the shown messenger's content): shown
 * only while a messenger is selected. It listens to the panel state from its creation until the
 * activity removes it from model.stateListeners.
 */
public final class MenuButtonController implements PanelState.Listener {
    public final MenuItem item;
    public final PanelState model;

    public MenuButtonController(MenuItem item, PanelState model) {
        this.item = item;
        this.model = model;
        model.stateListeners.add(this);
        onStateChanged();
    }

    @Override
    public final void onStateChanged() {
        item.setVisible(model.selectedDestination != null);
    }
}

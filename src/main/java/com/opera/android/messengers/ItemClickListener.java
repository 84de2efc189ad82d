package com.opera.android.messengers;

import android.view.View;

import unnamed.CheckableButton;
import unnamed.HistoryKey;

/**
 * A messenger's button in the panel's strip: a click selects the messenger's destination, as the
 * settings row selects SETTINGS (ArgumentClickListener kind 2).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final NavigationPanelButtonStrip strip;
    public final CheckableButton button;
    public final HistoryKey messenger;

    public ItemClickListener(NavigationPanelButtonStrip strip, CheckableButton button, HistoryKey messenger) {
        this.strip = strip;
        this.button = button;
        this.messenger = messenger;
    }

    @Override
    public final void onClick(View view) {
        strip.panelState.update(messenger.destination);
    }
}

package com.opera.android.messengers;

import java.util.Iterator;

import unnamed.ListenerList;
import unnamed.NavigationDestination;

/**
 * The messengers screen's navigation panel state its views read: whether the panel shows and in
 * which layout, its widths, and the selected destination (MessengersActivity builds it as its
 * NavigationPanelModel and hands it to the views' panelState fields). Listeners hear of each change.
 */
public final class PanelState {
    public interface Listener {
        void onStateChanged();
    }

    public final ListenerList<Listener> stateListeners = new ListenerList<>();
    public boolean visible = true;
    /** The compact layout (SettingsButtonListener then shows the "Done" button, not the icon). */
    public boolean compact;
    public int width;
    public int compactWidth;
    public NavigationDestination selectedDestination;
    /** The placeholder shows in place of a site's content (nothing is selected). */
    public boolean fallbackShown;

    /** Selects a destination (a messenger's or the panel's settings). */
    public final void update(NavigationDestination destination) {
        if (destination == selectedDestination) {
            return;
        }
        selectedDestination = destination;
        notifyChanged();
    }

    public final void setFallbackShown(boolean shown) {
        if (shown == fallbackShown) {
            return;
        }
        fallbackShown = shown;
        notifyChanged();
    }

    private void notifyChanged() {
        Iterator<Listener> iterator = stateListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStateChanged();
        }
    }
}

package com.opera.android.messengers;

import android.content.Context;

import java.util.Iterator;

import com.browser.operb.R;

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

    /**
     * The messengers screen's panel: the strip is a column of buttons (width) or, in the layout
     * the views call compact (titles and the "Done" button shown), the expanded strip width
     * (compactWidth). The first show of the screen starts in that layout.
     */
    public PanelState(Context context, boolean firstShow) {
        width = context.getResources().getDimensionPixelSize(R.dimen.navigation_strip_button_size);
        compactWidth = context.getResources().getDimensionPixelSize(R.dimen.navigation_strip_expanded_width);
        compact = firstShow;
    }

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

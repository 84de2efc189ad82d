package unnamed;

import com.opera.android.mainmenu.ToggleDataHandler;

/**
 * A main menu toggle's click, run once confirmed: sets the toggle's feature on or off and tells
 * the toggle's listener (which shows the feature's first-use prompt when showPrompt is set).
 */
public final class ToggleAction implements ConfirmedToggleAction {
    public final ToggleDataHandler.ToggleItem item;
    public final boolean activate;
    public final boolean showPrompt;

    public ToggleAction(ToggleDataHandler.ToggleItem item, boolean activate, boolean showPrompt) {
        this.item = item;
        this.activate = activate;
        this.showPrompt = showPrompt;
    }

    @Override
    public final void run() {
        item.applyState(activate);
        item.listener.onToggleChanged(item.getFeatureId(), activate, showPrompt);
    }
}

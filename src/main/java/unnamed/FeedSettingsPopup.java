package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.settings.SettingsManager;

/**
 * The feed header's settings popup (ClickListenerE kind 26), anchored to the clicked view. It keeps
 * the settings, the feed's data source and whether the feed was scrolled to its bottom when the
 * popup was opened. Which entries it lists is told nowhere, so it adds none of its own.
 */
public final class FeedSettingsPopup extends ContextMenuPopupHelper {
    public final SettingsManager settings;
    public final NewsDataSource source;
    public final boolean atBottom;

    public FeedSettingsPopup(SettingsManager settings, NewsDataSource source, boolean atBottom) {
        this.settings = settings;
        this.source = source;
        this.atBottom = atBottom;
    }

    @Override
    public void populateMenu(TabMenuSource popupMenu, View anchorView) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}

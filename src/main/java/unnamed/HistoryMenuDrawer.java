/*
 * Builds a popup of a tab's back or forward history, chosen by reversed, and navigates when an
 * entry is picked. The constructor decides once whether the current entry already sits at the
 * chosen end of the history; if so, show opens nothing. populateMenu lists the entries beyond the
 * current one, then a divider and a history heading that both have id 0. A click on id 0 opens the
 * history view, and any other id becomes a signed offset for the tab.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import com.browser.operb.R;
import com.opera.android.browser.NavigationEntry;
import com.opera.android.browser.NavigationHistory;

public final class HistoryMenuDrawer extends com.opera.android.PopupMenuHandler {
    public final boolean atEnd;
    public final boolean reversed;
    public final com.opera.android.browser.Tab tab;

    public HistoryMenuDrawer(com.opera.android.browser.Tab tab, boolean reversed) {
        this.tab = tab;
        this.reversed = reversed;
        NavigationHistory history = tab.getHistory();
        // Going back, atEnd is true when the current index is 0 or less; going forward, it is true
        // when the index is at or past the last entry. Example: with 3 entries and current index
        // 2, forward gives atEnd true.
        this.atEnd = (reversed ? history.getCurrentEntryIndex() > 0 : history.getCurrentEntryIndex() < history.getEntryCount() + (-1)) ? false : true;
    }

    @Override
    public final int getGravity(View view) {
        return 8388611;
    }

    @Override
    public final void populateMenu(TabMenuSource tabMenuSource, View view) {
        MenuBuilder menu = tabMenuSource.menu;
        NavigationHistory history = this.tab.getHistory();
        int index = history.getCurrentEntryIndex();
        int i = 1;
        // Walks from the current entry towards the start or the end, skipping entries the history
        // marks; each item's id is its entry's offset from the current one, which the click goes to.
        while (true) {
            index += this.reversed ? -1 : 1;
            if (index < 0 || index >= history.getEntryCount()) {
                break;
            }
            if (history.shouldSkip(index)) {
                continue;
            }
            NavigationEntry entry = history.getEntryAtIndex(index);
            String title = entry.getTitle();
            if (TextUtils.isEmpty(title)) {
                String url = entry.getUrl();
                String[] ignoredStrings = UrlConstants.values;
                title = StringUtils.formatUrl(url);
            }
            // Ids here are never 0, because the index has always moved off the current entry,
            // which keeps 0 free for the footer items. The order argument i keeps entries in the
            // order they were walked.
            menu.add(0, Math.abs(index - history.getCurrentEntryIndex()), i, title);
            i++;
        }
        MenuBuilder footerMenu = tabMenuSource.menu;
        MenuItem add = footerMenu.add(0, 0, footerMenu.size(), "");
        add.setActionView(R.layout.divider_horizontal);
        add.setEnabled(false);
        footerMenu.add(0, 0, footerMenu.size(), R.string.history_heading).setIcon(R.drawable.ic_material_history);
    }

    @Override
    public final void show(View view) {
        if (this.atEnd) {
            return;
        }
        super.show(view);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == 0) {
            Context context = AppServices.appContext;
            Intent intent = IntentUtils.createLaunchIntent(context);
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.putExtra("DESTINATION_VIEW_ID", 2);
            // This second setAction replaces MAIN, so the intent carries ACTION_DESTINATION_VIEW
            // with the launcher category and the view id extra.
            intent.setAction("ACTION_DESTINATION_VIEW");
            context.startActivity(intent);
        } else {
            com.opera.android.browser.Tab sessionData = this.tab.getSessionData();
            // Example: going back with current index 5 and an entry at index 3, the item id is 2
            // and the offset becomes -2.
            int itemId = menuItem.getItemId() * (this.reversed ? -1 : 1);
            com.opera.android.browser.BrowserTab browserTab = (com.opera.android.browser.BrowserTab) sessionData;
            browserTab.goToOffset(itemId, new HistoryCallback(browserTab, itemId));
        }
        return true;
    }
}

/*
 * Holds the views of one row in the recently closed tabs sheet, together with that row's overflow
 * menu. A click on the row goes to the listener passed in, and the menu button opens a popup
 * inflated from the item menu resource. A menu choice reads the closed tab from the row's tag and
 * acts on the sheet reached through the callbacks. It can reopen the tab normally and drop the
 * row, open the tab's URL in a new private tab, or copy that URL.
 */
package com.opera.android.browser;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.utilities.ClipboardHelper;

import java.util.ArrayList;

import unnamed.EventBus;
import unnamed.DeepLinkRouter;
import unnamed.ChangeDispatcher;
import unnamed.TabMenuSource;
import unnamed.ViewCompat;

public final class RecentlyClosedTabViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final StylingImageView icon;
    public final TextView title;
    public final TextView url;
    public final StylingImageButton menuButton;
    public final RecentlyClosedTabsSheet.SheetListener callbacks;
    public final RecentlyClosedMenu menu;

    public RecentlyClosedTabViewHolder(View itemView,
                                       View.OnClickListener onClickListener,
                                       RecentlyClosedTabsSheet.SheetListener callbacks) {
        super(itemView);
        this.itemView = itemView;
        icon = (StylingImageView) ViewCompat.findView(itemView, R.id.item_icon);
        title = (TextView) ViewCompat.findView(itemView, R.id.item_title);
        url = (TextView) ViewCompat.findView(itemView, R.id.item_url);
        menuButton = (StylingImageButton) ViewCompat.findView(itemView, R.id.item_menu);

        this.callbacks = callbacks;
        menu = new RecentlyClosedMenu();

        itemView.setOnClickListener(onClickListener);
        // Each holder owns its own menu helper, which is shown for the tapped button.
        menuButton.setOnClickListener(v -> menu.show(v));
    }

    public final class RecentlyClosedMenu extends ContextMenuPopupHelper {

        @Override
        public final void populateMenu(TabMenuSource menuHost, View v) {
            menuHost.inflate(R.menu.recently_closed_tabs_item_menu);
        }

        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            // The row is expected to be tagged with its ClosedTab when it is bound; any other tag
            // leaves the click unhandled.
            Object rcTab = RecentlyClosedTabViewHolder.this.itemView.getTag();
            if (rcTab instanceof RecentlyClosedTabs.ClosedTab) {
                RecentlyClosedTabs.ClosedTab tab = (RecentlyClosedTabs.ClosedTab) rcTab;
                // This expects the callbacks to be the sheet's ChangeDispatcher, whose target is a
                // RecentlyClosedTabsSheet; any other listener fails this cast.
                RecentlyClosedTabsSheet sheet = (RecentlyClosedTabsSheet)
                        ((ChangeDispatcher) RecentlyClosedTabViewHolder.this.callbacks).target;
                if (item.getItemId() == R.id.recently_closed_tabs_open_tab_normal) {
                    sheet.closedTabs.restoreClosedTab(tab, sheet.tabsSource, 2, sheet.listener);
                    ArrayList items = sheet.recentTabs;
                    // The position is looked up before the removal so that the adapter is told
                    // which row went away.
                    int index = items.indexOf(tab);
                    items.remove(index);
                    sheet.adapter.notifyItemRemoved(index);
                    // Close the sheet entirely once the last entry has been reopened
                    if (items.isEmpty()) {
                        sheet.showNewTabSnackbar(true);
                        sheet.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
                    } else {
                        sheet.showNewTabSnackbar(false);
                    }
                } else if (item.getItemId() == R.id.recently_closed_tabs_open_tab_private) {
                    // Opening privately posts a navigation request for a new private tab through
                    // the event bus. Unlike the normal reopen, the entry stays in the sheet list.
                    BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(tab.url, DeepLinkRouter.Link, true);
                    request.setNewTab(true);
                    request.setPrivate(true);
                    EventBus.post(new BrowserNavigator(request));
                    sheet.showNewTabSnackbar(false);
                } else {
                    // Unknown menu ids return false so that the click is left to other handlers.
                    if (item.getItemId() != R.id.recently_closed_tabs_copy_link) {
                        return false;
                    }
                    // Copies the closed tab's URL to the clipboard using the sheet's context, and
                    // the sheet stays open.
                    ClipboardHelper.copyText(sheet.getContext2(), tab.url);
                }
                return true;
            }
            return false;
        }
    }

}

package unnamed;

import android.content.DialogInterface;

import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.tabui.TabGalleryContainer;

import java.util.ArrayList;

/** The confirm button of the tab gallery's "close all tabs" dialog: closes every open tab. */
public final class CloseAllTabsAction implements DialogInterface.OnClickListener {
    public final TabGalleryContainer container;

    public CloseAllTabsAction(TabGalleryContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TabManager tabs = container.browserTabs;
        // A copy, since closing removes each tab from the list.
        for (Tab tab : new ArrayList<>(tabs.tabs)) {
            tabs.closeTab(tab);
        }
    }
}

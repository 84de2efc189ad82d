/*
 * Shows the tabs of synced sessions, one page per session. getItems, getItemTitle and getItemDate
 * expose the sessions with their titles and dates. For each page, createPageView inflates a list
 * and createAdapter flattens the session's windows into one tab array for SyncedTabsAdapter. The
 * adapter binds each tab's title, a shortened display URL and a colored text avatar of side
 * iconSide, which onViewCreated reads from resources, and stores the tab as a view tag.
 * SyncedTabViewHolder reads that tag back: a click opens the tab and closes the fragment, and a
 * long press queues a popup menu headed by the tab's title or URL.
 */
package com.opera.android.sync;

import J.N;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.custom_views.EmptyListView;
import com.opera.android.custom_views.SiteFallbackIconView;
import com.opera.android.siteicons.URLColorTable;
import com.opera.android.ui.RequestQueue;
import com.opera.android.ui.UiDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import unnamed.EventBus;
import unnamed.ViewFinder;
import unnamed.DeepLinkRouter;
import unnamed.ClickActionHandler;
import unnamed.OptionMenu;
import unnamed.PopupMenuFragment;
import unnamed.StringUtils;
import unnamed.TextAvatarDrawable;
import unnamed.UrlUtils;
import unnamed.TabOpenMode;
import unnamed.AvatarText;

public class SyncedTabsFragment extends SyncedItemsFragment {
    public static final int INITIAL_VALUE = 0;
    /**
     * Pixel size used for both the width and height of each tab's avatar drawable; it is read from
     * resources in onViewCreated.
     */
    public int iconSide;

    @Override
    public final EmptyListView createEmptyView() {
        return EmptyListView.create(getContext(), R.string.synced_tabs_empty_view_title, R.drawable.illustration_synced_tabs);
    }

    @Override
    public final RecyclerView.Adapter createAdapter(Object item) {
        SyncedSession syncedSession = (SyncedSession) item;
        ArrayList arrayList = new ArrayList();
        // Flattens the session into one list by appending each window's tabs, looked up from that
        // window's tabRefs and sessionKey, in window order. For example, windows holding 2 and 3
        // tabs give a 5-tab adapter.
        for (SyncedSessionWindow syncedSessionWindow : (SyncedSessionWindow[]) N.MD0ZtbWr(syncedSession.windows)) {
            arrayList.addAll(Arrays.asList((SyncedSessionTab[]) N.Mn0q_taN(syncedSessionWindow.tabRefs, syncedSessionWindow.sessionKey)));
        }
        return new SyncedTabsAdapter((SyncedSessionTab[]) arrayList.toArray(new SyncedSessionTab[arrayList.size()]));
    }

    @Override
    public final ItemObserver createPageView(ViewGroup viewGroup, Object item) {
        SyncedSession syncedSession = (SyncedSession) item;
        // Inflated with attachToRoot false so the page root is returned detached; ItemObserver
        // receives that root, its list and the session.
        viewGroup = (ViewGroup) this.layoutInflater.inflate(R.layout.synced_tabs_list, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) viewGroup.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return new ItemObserver(viewGroup, recyclerView, syncedSession);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.iconSide = getResources().getDimensionPixelSize(R.dimen.synced_tab_icon_side);
    }

    @Override
    public final Date getItemDate(Object item) {
        // Builds a new Date from the millisecond value instead of handing out the session's own
        // lastModified object.
        return new Date(((SyncedSession) item).lastModified.getTime());
    }

    @Override
    public final String getItemTitle(Object item) {
        return ((SyncedSession) item).title;
    }

    @Override
    public final Object[] getItems() {
        return (SyncedSession[]) N.MENDCTHo();
    }

    public final class SyncedTabViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView urlView;
        public final SiteFallbackIconView iconView;

        public SyncedTabViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.urlView = (TextView) view.findViewById(R.id.url);
            this.iconView = (SiteFallbackIconView) view.findViewById(R.id.icon);
            // Builds a navigation request from the tab stored in the view tag by onBindViewHolder,
            // using customTitle when it is non-empty and the tab's url otherwise. The request is
            // posted on the event bus with IF_DIRTY mode and SAME_AS_LAST_ACTIVE opening, and then
            // this fragment is dismissed.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SyncedTabsFragment syncedTabsFragment = SyncedTabsFragment.this;
                    SyncedSessionTab syncedSessionTab = (SyncedSessionTab) view.getTag(R.id.synced_items_item);
                    String title = syncedSessionTab.customTitle;
                    BrowserNavigator.NavigationRequest builder = BrowserNavigator.createRequest(TextUtils.isEmpty(title) ? syncedSessionTab.url : title, DeepLinkRouter.SyncedTab, false);
                    builder.mode = BrowserNavigator.NavigationMode.IF_DIRTY;
                    builder.openMode = TabOpenMode.SAME_AS_LAST_ACTIVE;
                    EventBus.post(new BrowserNavigator(builder));
                    syncedTabsFragment.dismissSelf();
                }
            });
            // The menu header and the ClickActionHandler both get customTitle, or url when
            // customTitle is empty. The popup is enqueued on the context's request queue instead
            // of being shown directly, and returning true consumes the long press so no click
            // follows.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    SyncedTabsFragment syncedTabsFragment = SyncedTabsFragment.this;
                    SyncedSessionTab syncedSessionTab = (SyncedSessionTab) view.getTag(R.id.synced_items_item);
                    String title = syncedSessionTab.customTitle;
                    if (TextUtils.isEmpty(title)) {
                        title = syncedSessionTab.url;
                    }
                    Context context = view.getContext();
                    RequestQueue requestQueue = ViewFinder.requestQueueFor(syncedTabsFragment.getContext());
                    UiDialogFragment.DialogRequestAdapter createBuilder = PopupMenuFragment.createBuilder(syncedTabsFragment.getContext());
                    PopupMenuFragment popupMenu = (PopupMenuFragment) createBuilder.mOwner;
                    popupMenu.itemClickListener = new ClickActionHandler(title, 0, context);
                    OptionMenu menu = popupMenu.menuHelper;
                    new MenuInflater(context).inflate(R.menu.opera_synced_tabs_menu, menu);
                    menu.setHeaderTitle(title);
                    requestQueue.enqueue(createBuilder);
                    return true;
                }
            });
        }
    }

    public final class SyncedTabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final SyncedSessionTab[] tabs;

        public SyncedTabsAdapter(SyncedSessionTab[] syncedSessionTabArr) {
            this.tabs = syncedSessionTabArr;
            // Ids come from each tab's id field, so RecyclerView can match rows to tabs across
            // changes only when those ids are distinct.
            setHasStableIds(true);
        }

        @Override
        public final int getItemCount() {
            return this.tabs.length;
        }

        @Override
        public final long getItemId(int i) {
            return this.tabs[i].id;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            SyncedTabViewHolder syncedTabViewHolder = (SyncedTabViewHolder) viewHolder;
            SyncedSessionTab syncedSessionTab = this.tabs[i];
            // The tab is stored as a tag so the holder's click and long-click listeners can tell
            // which tab the row shows.
            syncedTabViewHolder.itemView.setTag(R.id.synced_items_item, syncedSessionTab);
            String title = syncedSessionTab.title;
            syncedTabViewHolder.titleView.setText(title);
            // The URL is normalized and then put in display form. For example, a display URL of
            // example.com/ becomes example.com, while example.com/a/ keeps its slash because its
            // first slash is not its last character.
            String normalizedUrl = StringUtils.normalizeUrl(syncedSessionTab.url);
            String displayUrl = UrlUtils.toDisplayUrl(normalizedUrl);
            // Drop a single trailing slash when it is the only one in the URL.
            if (!(displayUrl.isEmpty() || displayUrl.indexOf(47) != displayUrl.length() - 1)) {
                displayUrl = displayUrl.substring(0, displayUrl.length() - 1);
            }
            syncedTabViewHolder.urlView.setText(displayUrl);
            int lookupColor = URLColorTable.lookupColor("http://www." + Uri.parse("http://" + displayUrl).getHost());
            SyncedTabsFragment fragment = SyncedTabsFragment.this;
            // The avatar is iconSide pixels square, with text derived from the display URL.
            // Setting cachedDrawable and then invalidating makes the icon redraw with it.
            TextAvatarDrawable textAvatarDrawable = new TextAvatarDrawable(fragment.getContext(), fragment.iconSide, fragment.iconSide, true, lookupColor, AvatarText.forUrl(displayUrl));
            SiteFallbackIconView iconView = syncedTabViewHolder.iconView;
            iconView.cachedDrawable = textAvatarDrawable;
            iconView.invalidate();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new SyncedTabViewHolder(SyncedTabsFragment.this.layoutInflater.inflate(R.layout.synced_tab, viewGroup, false));
        }
    }
}

/*
 * Restores and saves a tab's back/forward list as a versioned binary record. readFrom accepts
 * format versions 1 through 13 and reads each entry's fields in the order that version used. On
 * the way it rewrites internal operaui pages and offline file pages, and drops entries with no
 * replacement while keeping the selection on the same entry. writeSnapshot always writes version
 * 13, which readFrom parses with its newest branches, so a written snapshot reads back with the
 * same entries, except that empty byte arrays return as null. As a Tab2.SnapshotSource the object
 * builds a BrowserTab through TabNavigator and can hand its entries out as NavigationEntry
 * objects.
 */
package com.opera.android.browser;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.LoggingProperties;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BrowsableItem;
import unnamed.ChainedTask;
import unnamed.DeepLinkRouter;
import unnamed.DispatchTask;
import unnamed.OfflinePageManager;
import unnamed.Iterators;
import unnamed.NavigationHistorySnapshot;
import unnamed.NewsFeedUtils;
import unnamed.NotificationBuilder2;
import unnamed.OfflinePageSaver;
import unnamed.AppFeatures;
import unnamed.StringPair;
import unnamed.Strings;
import unnamed.TopNewsUtils;

public final class HistorySnapshot implements Tab2.SnapshotSource
{
    /**
     * One back/forward entry. readFrom leaves pageState and postData null when the stored length
     * is zero or less, or when the stored version has no such field.
     */
    public static final class HistoryEntry extends Tab2.SnapshotSource.TitledUrl
    {
        public final boolean isUserInitiated;
        public final byte[] pageState;
        public final byte[] postData;
        public final String originalUrl;

        public HistoryEntry(String url, String originalUrl, String title, boolean isUserInitiated,
                            byte[] pageState, byte[] postData)
        {
            super(title, url);
            this.originalUrl = originalUrl;
            this.isUserInitiated = isUserInitiated;
            this.pageState = pageState;
            this.postData = postData;
        }
    }

    /**
     * Index of the selected entry. readFrom keeps it between 0 and entries.size() - 1; the
     * constructor does not check it.
     */
    public final int currentIndex;
    /**
     * Integer.MIN_VALUE when read from data older than version 7, which stored no tab id;
     * getSnapshotId returns it as is.
     */
    public final int tabId;
    public final List<HistoryEntry> entries;

    public HistorySnapshot(int currentIndex, int tabId, ArrayList<HistoryEntry> entries)
    {
        this.entries = entries;
        this.currentIndex = currentIndex;
        this.tabId = tabId;
    }

    public static HistorySnapshot readFrom(DataInputStream in, BrowserStrings fixup,
                                           BrowserActivity.OfflinePagesLookup browser) throws IOException
    {
        // Every later read depends on this number; a value outside 1 to 13 ends the read with an
        // IOException.
        final int version = in.readInt();
        if (version < 1 || version > 13) {
            throw new IOException(NewsFeedUtils.concat("Unhandled version ", version,
                                                        ", expected <= 13"));
        }
        final int tabId;
        if (version < 7) {
            tabId = Integer.MIN_VALUE;
        } else {
            tabId = in.readInt();
        }
        int currentIndex = in.readInt();
        int historySize = in.readInt();
        // The stored index is clamped before the count is validated. A stored index of 7 with 5
        // entries becomes 4, and a negative index becomes 0. A count of zero or less still throws
        // just below.
        currentIndex = Math.min(currentIndex, historySize - 1);
        currentIndex = Math.max(currentIndex, 0);
        if (historySize <= 0) {
            throw new IOException(Strings.concat("Invalid history entry count: ", historySize));
        }
        // selected index in the stored list, before any entries are skipped
        final int selectedIndex = currentIndex;

        ArrayList<HistoryEntry> entries = new ArrayList<>();

        for (int i = 0; i < historySize; i++) {
            byte[] pageState = null;
            byte[] postData = null;
            String url = fixLegacyScheme(in.readUTF());
            String originalUrl = fixLegacyScheme(in.readUTF());
            String title = in.readUTF();
            // The && short-circuits, so no byte is consumed for versions below 12, which have no
            // such flag.
            boolean userInitiated = version >= 12 && in.readBoolean();
            // Page state layout by version: from 8, one length-prefixed blob; in 7, a short count
            // of blobs, of which only the first is kept and the rest are skipped; from 3 to 6, one
            // length-prefixed blob; before 3, none. A length of zero or less leaves pageState
            // null.
            if (version >= 8) {
                int size = in.readInt();
                if (size > 0) {
                    pageState = new byte[size];
                    in.readFully(pageState);
                }
            } else if (version >= 7) {
                short numStates = in.readShort();
                for (int j = 0; j < numStates; ++j) {
                    int size = in.readInt();
                    if (j == 0) {
                        if (size > 0) {
                            pageState = new byte[size];
                            in.readFully(pageState);
                        }
                    } else {
                        NotificationBuilder2.skip(in, size);
                    }
                }
            } else if (version >= 3) {
                int size = in.readInt();
                if (size > 0) {
                    if (version < 6) {
                        // versions before 6 stored the page state as UTF-16 text
                        byte[] utf16Bytes = new byte[size];
                        in.readFully(utf16Bytes);
                        String s = new String(utf16Bytes, "UTF-16");
                        // The byte cast keeps only the low 8 bits of each value, so pageState ends
                        // up with one byte per char of the decoded text, not size bytes.
                        pageState = new byte[s.length()];
                        for (int j = 0; j < s.length(); ++j) {
                            pageState[j] = (byte) s.codePointAt(j);
                        }
                    } else {
                        pageState = new byte[size];
                        in.readFully(pageState);
                    }
                }
            }
            // Versions 4 to 10 carry a search-term flag. When it is set, the stored template and
            // term replace originalUrl with a UrlMangler "search" URL built over the entry's url;
            // versions 4 to 8 also hold 4 extra bytes before the two strings.
            if (version >= 4 && version < 11) {
                boolean isSearchTermEntry = in.readBoolean();
                if (isSearchTermEntry) {
                    if (version < 9) {
                        // skip an unused int
                        NotificationBuilder2.skip(in, 4L);
                    }
                    String template = in.readUTF();
                    String searchTerm = in.readUTF();
                    originalUrl = new UrlMangler.Builder("search", url)
                                        .displayString(searchTerm)
                                        .searchTemplate(template)
                                        .build();
                }
            }
            // Post data exists only from version 13, the version writeSnapshot produces.
            if (version >= 13) {
                int size = in.readInt();
                if (size > 0) {
                    postData = new byte[size];
                    in.readFully(postData);
                }
            }
            Uri uri = Uri.parse(url);
            // Internal Opera pages that are not allowed are replaced or dropped
            if (uri != null && uri.getScheme() != null && uri.getScheme().equals("operaui")) {
                // The cast requires fixup to be a BrowserActivity.InternalPageFilter whenever the
                // stream holds an operaui entry; any other type throws ClassCastException.
                BrowserActivity.InternalPageFilter filter = (BrowserActivity.InternalPageFilter) fixup;
                if (!filter.allowedHosts.contains(uri.getHost())) {

                    final BrowserStrings.MigratedPage migrated;
                    // Only the favorite and dashboard hosts have a replacement: a top news URL for
                    // the profile's mode, titled with the filter's start page title.
                    if ("favorite".equals(uri.getHost()) ||
                        "dashboard".equals(uri.getHost())) {
                        AppFeatures settings = OperaApplication.fromActivity(filter.activity)
                                                           .getProfileSettings();
                        settings.ensureLoaded();
                        String url2 = TopNewsUtils.getUrl(settings.mode, "topnews");
                        migrated = new BrowserStrings.MigratedPage(url2, filter.startPageTitle);
                    } else {
                        migrated = null;
                    }
                    // If there is no replacement, skip the entry and adjust the currently
                    // selected index
                    if (migrated == null) {
                        // i counts stored entries and is compared with the stored selection.
                        // Example: five stored entries, selection 3, entries 1 and 4 dropped. At i
                        // = 1 currentIndex drops to 2; i = 4 is past the selection and changes
                        // nothing. Index 2 in the result is then the entry stored at 3.
                        if (i <= selectedIndex) {
                            currentIndex--;
                            currentIndex = Math.max(currentIndex, 0);
                        }
                        continue;
                    }
                    // The migrated entry keeps only the new URL and title; its original URL
                    // becomes empty and its page state null.
                    url = migrated.url;
                    originalUrl = "";
                    title = migrated.title;
                    pageState = null;
                } else {
                    // Allowed operaui pages keep their data; only a startpage page has its title
                    // replaced by the filter's current start page title.
                    if ("startpage".equals(Uri.parse(uri.toString())
                                                   .getAuthority())) {
                        title = filter.startPageTitle;
                    }
                }
            } else if (null != browser &&
                       (UrlMangler.isOffline(originalUrl) && "file".equals(uri.getScheme()))) {
                // Look the offline page up by its file path
                String path = uri.getPath();

                Context ctx = browser.context;
                // browser.pages is filled once and kept on the lookup object. Later entries, and
                // later readFrom calls given the same object, reuse that single read of the
                // offline page store.
                if (null == browser.pages) {
                    // This runs on the reading thread, off the main thread, so the offline page
                    // store is read here directly.
                    OfflinePageManager cache =
                            (OfflinePageManager) OperaApplication.fromContext(ctx).getNetworkLoader();
                    browser.pages = cache.readAll();
                }
                StringPair migratedUrl = null;
                for (BrowsableItem item : (List<BrowsableItem>) browser.pages) {
                    // An offline page matches only when its subtitle equals the file path exactly,
                    // and the first match wins.
                    if (path.equals(item.getSubtitle())) {
                        String rawUrl = OfflinePageSaver
                                                .buildOfflineUrl(item, ctx.getString(R.string.offline_page_title));
                        String url2 = BrowserUtils.getRendererUrl(rawUrl);
                        migratedUrl = new StringPair(url2, rawUrl);
                        break;
                    }
                }
                if (null != migratedUrl) {
                    url = migratedUrl.first;
                    originalUrl = migratedUrl.second;
                } else {
                    // With no matching offline page, the URL is derived from the original URL,
                    // which is then cleared.
                    url = BrowserUtils.getExternalUrlWithFallback(originalUrl);
                    originalUrl = "";
                }
                pageState = null;
            }

            entries.add(new HistoryEntry(url, originalUrl, title,
                                         userInitiated, pageState, postData));
        }
        // Versions 2 to 7 end with an int count of 4-byte values, and count * 4 bytes are skipped;
        // skipBytes may skip fewer than asked, which the check below detects.
        if (version >= 2 && version < 8) {
            // skip unused legacy data
            int step = in.readInt() * 4;
            int count = in.skipBytes(step);
            if (count != step) {
                LoggingProperties.DisableLogging();
            }
        }

        // Returns null when every stored entry was dropped, so callers must handle a snapshot that
        // cannot be restored.
        return entries.isEmpty() ? null : new HistorySnapshot(currentIndex, tabId, entries);
    }

    public static String fixLegacyScheme(String url)
    {
        final String url1;
        if (url.startsWith("opera://")) {
            url1 = "chrome://" + url.substring(8);
        } else {
            url1 = url;
        }
        return url1;
    }

    @Override
    public BrowserTab createSnapshot(TabFactory factory)
    {
        // The new tab gets a TabNavigator over this snapshot, which is how the stored entries
        // reach it.
        return new BrowserTab(factory,
                new TabNavigator(factory.browserHost, this),
                factory.fragmentCallbacks, factory.tabBar,
                factory.sessionData, factory.pageCallbacks, DeepLinkRouter.Reload);
    }

    @Override
    public HistoryEntry getEntry()
    {
        // Relies on currentIndex lying within entries, which readFrom guarantees for the snapshots
        // it returns.
        return entries.get(currentIndex);
    }

    @Override
    public void writeSnapshot(DataOutputStream out) throws IOException
    {
        // The fields follow the order readFrom expects for version 13: tab id, index and count,
        // then for each entry its url, original URL, title, user flag, page state and post data.
        out.writeInt(13);
        out.writeInt(tabId);

        final List<HistoryEntry> entries = this.entries;
        final int size = entries.size();
        out.writeInt(currentIndex);
        out.writeInt(size);
        for (HistoryEntry entry : entries) {
            out.writeUTF(entry.url);
            out.writeUTF(entry.originalUrl);
            out.writeUTF(entry.title);
            out.writeBoolean(entry.isUserInitiated);
            // A null array is written as length 0, and readFrom turns length 0 back into null.
            if (null != entry.pageState) {
                out.writeInt(entry.pageState.length);
                out.write(entry.pageState, 0, entry.pageState.length);
            } else {
                out.writeInt(0);
            }
            if (null != entry.postData) {
                out.writeInt(entry.postData.length);
                out.write(entry.postData, 0, entry.postData.length);
            } else {
                out.writeInt(0);
            }
        }
    }

    @Override
    public int getSnapshotId()
    {
        return tabId;
    }

    public NavigationHistorySnapshot toNavigationEntries()
    {
        // The selection is carried over as currentIndex, and each NavigationEntry reads straight
        // from its HistoryEntry.
        NavigationHistorySnapshot oldImpl = new NavigationHistorySnapshot(currentIndex);
        for (int i = 0; i < entries.size(); ++i) {
            final HistoryEntry entry = entries.get(i);
            final int index = i;
            NavigationEntry newImpl = new NavigationEntry()
            {
                @Override
                public boolean isValid()
                {
                    return true;
                }

                @Override
                public String getUrl()
                {
                    return entry.url;
                }

                @Override
                public String getTitle()
                {
                    return entry.title;
                }

                @Override
                public int getId()
                {
                    // Ids are negative and follow position: with three entries they are -3, -2 and
                    // -1, so the last entry always has -1.
                    return -entries.size() + index;
                }

                @Override
                public byte[] getPageState()
                {
                    return entry.pageState;
                }

                @Override
                public boolean isUserInitiated()
                {
                    return entry.isUserInitiated;
                }

                @Override
                public String getOriginalUrl()
                {
                    return entry.originalUrl;
                }

                @Override
                public byte[] getPostData()
                {
                    return entry.postData;
                }
            };
            oldImpl.entries.add(newImpl);
        }
        return oldImpl;
    }
}

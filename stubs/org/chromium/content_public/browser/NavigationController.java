package org.chromium.content_public.browser;

import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.url.GURL;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the browser engine's navigation controller of one web contents: it keeps the
 * history (entries and the current index) and the pending entry, and starts navigations through
 * its web contents.
 */
public class NavigationController {
    private final WebContentsImpl contents;
    private final ArrayList<NavigationEntry> entries = new ArrayList<>();
    private int index = -1;
    private NavigationEntry pending;
    private boolean needsReload;
    private boolean desktopUserAgent;

    public NavigationController(WebContentsImpl contents) {
        this.contents = contents;
    }

    /** Whether there is an entry after the current one. */
    public boolean T() {
        return index + 1 < entries.size();
    }

    /** The entry at an index. */
    public NavigationEntry a(int i) {
        return i >= 0 && i < entries.size() ? entries.get(i) : null;
    }

    /** Goes back one entry. */
    public void b() {
        if (c()) {
            p(index - 1);
        }
    }

    /** Whether there is an entry before the current one. */
    public boolean c() {
        return index > 0;
    }

    /** Marks the current entry to be loaded again when next asked. */
    public void d() {
        needsReload = true;
    }

    public NavigationEntry getPendingEntry() {
        return pending;
    }

    /** Drops the entry of a navigation that will not commit. */
    public void discardPendingEntry() {
        pending = null;
    }

    /** A copy of the history. */
    public NavigationHistory h() {
        NavigationHistory history = new NavigationHistory();
        history.entries.addAll(entries);
        history.currentIndex = index;
        return history;
    }

    public boolean isClosed() {
        return contents.isDestroyed();
    }

    public boolean isDesktopUserAgent() {
        return desktopUserAgent;
    }

    public boolean isPinned() {
        return false;
    }

    /** Loads the URL of load parameters. */
    public void load(Object params) {
        q(params);
    }

    /** Goes forward one entry. */
    public void n() {
        if (T()) {
            p(index + 1);
        }
    }

    public void onPause() {
    }

    /** Goes to the entry at an index. */
    public void p(int i) {
        NavigationEntry entry = a(i);
        if (entry != null) {
            pending = entry;
            contents.navigate(entry.a, 8, i);
        }
    }

    /**
     * Loads the URL of load parameters. The parameters are the engine's load parameters, which
     * the engine reads by their field {@code url}.
     */
    public void q(Object params) {
        String url;
        try {
            url = (String) params.getClass().getField("url").get(params);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("Load parameters without a url", e);
        }
        loadUrl(url, 0);
    }

    /** The index of the current entry, -1 when there is none. */
    public int r() {
        return index;
    }

    public void reload() {
        reloadCurrent();
    }

    public void reloadBypassingCache(boolean checkForRepost) {
        reloadCurrent();
    }

    public void reloadNoCache() {
        reloadCurrent();
    }

    /** Loads the current entry again if it was marked to be. */
    public void s() {
        if (needsReload) {
            needsReload = false;
            reloadCurrent();
        }
    }

    public void setDesktopUserAgent(boolean desktop) {
        desktopUserAgent = desktop;
    }

    public void setSuspended(boolean suspended) {
    }

    public void setZoom(int zoom) {
    }

    public void stopLoading() {
        contents.stop();
    }

    /** Reloads the current entry. */
    public void t(boolean checkForRepost) {
        reloadCurrent();
    }

    /** Starts loading a URL as a new entry. */
    public void loadUrl(String url, int transition) {
        GURL gurl = new GURL(url);
        pending = new NavigationEntry(index + 1, gurl, "");
        contents.navigate(gurl, transition, -1);
    }

    private void reloadCurrent() {
        NavigationEntry entry = a(index);
        if (entry != null) {
            pending = entry;
            contents.navigate(entry.a, 8, index);
        }
    }

    /**
     * Commits a navigation: to an existing entry by its index, or as a new entry after the current
     * one, dropping the entries after it. Returns the index committed before.
     */
    public int commit(GURL url, String title, int targetIndex) {
        int previous = index;
        if (targetIndex >= 0 && targetIndex < entries.size()) {
            index = targetIndex;
            String kept = entries.get(index).title;
            entries.set(index, new NavigationEntry(index, url, kept.isEmpty() ? title : kept));
        } else {
            while (entries.size() > index + 1) {
                entries.remove(entries.size() - 1);
            }
            entries.add(new NavigationEntry(entries.size(), url, title));
            index = entries.size() - 1;
        }
        pending = null;
        return previous;
    }

    /** The title of the entry at an index. */
    public String titleAt(int i) {
        NavigationEntry entry = a(i);
        return entry == null ? "" : entry.title;
    }

    /** Replaces the history with restored entries and loads the current one. */
    public void restore(List<String> urls, List<String> titles, int current) {
        entries.clear();
        for (int i = 0; i < urls.size(); i++) {
            entries.add(new NavigationEntry(i, new GURL(urls.get(i)), titles.get(i)));
        }
        index = Math.min(current, entries.size() - 1);
        pending = null;
        if (index >= 0) {
            p(index);
        }
    }
}

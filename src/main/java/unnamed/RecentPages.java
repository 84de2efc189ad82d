package unnamed;

import java.util.LinkedHashMap;

/** The page each tab showed last, by tab id, and which of them came last. */
public final class RecentPages {
    public final LinkedHashMap<Integer, PageInfo> byTab = new LinkedHashMap<>();

    /** The page the tab showed last; null when none is known. */
    public final synchronized PageInfo forTab(int tabId) {
        return byTab.get(tabId);
    }

    /** The page shown last of all; null when none is known. */
    public final synchronized PageInfo latest() {
        PageInfo last = null;
        for (PageInfo page : byTab.values()) {
            last = page;
        }
        return last;
    }
}

package unnamed;

import com.opera.android.browser.BrowserTab;
import com.opera.api.Callback;

import java.util.List;
import java.util.Map;

/**
 * Reads a page's description for a tab: the tab's meta tags arrive as the list
 * WebContentsWrapper.receivedHtmlMetaData builds (one attribute map per tag), and DispatchCallback9
 * kind 5 hands the callback the tab's title and the first description found.
 */
public final class PageMetaReader {
    public final BrowserTab tab;
    public final Callback callback;

    public PageMetaReader(BrowserTab tab, Callback callback) {
        this.tab = tab;
        this.callback = callback;
    }

    /** The content of the first tag whose property or name is key, or null (as WebPageMeta.getMetaValue). */
    public static String findMeta(String key, List list) {
        for (Object item : list) {
            Map<String, String> tag = (Map<String, String>) item;
            if (key.equals(tag.get("property")) || key.equals(tag.get("name"))) {
                String content = tag.get("content");
                if (content != null) {
                    return content;
                }
            }
        }
        return null;
    }
}

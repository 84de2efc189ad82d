/*
 * Holds a feed item with its position, a deep-link category and a list of tabs. Builder collects
 * StartPageTab entries, each pairing a URL chosen by tab type with a title from
 * StartPageUtils.titleFor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.opera.android.browser.TabFactory;

import java.util.ArrayList;
import java.util.List;

public final class StartPageData {
    public final FeedItemData item;
    public final int position;
    public final DeepLinkRouter category;
    public final List<TabFactory.TabMetadata> tabs;

    public static final class Builder {
        /**
         * Starts as DeepLinkRouter.News unless a caller changes it.
         */
        public DeepLinkRouter category = DeepLinkRouter.News;
        /**
         * Stays null until the first add, which creates the list.
         */
        public ArrayList<TabFactory.TabMetadata> tabs;

        public Builder(FeedItemData item) {
        }

        public final void add(Context context, EventMessage2 info, String tabType) {
            // A null or empty tab type is treated as "__sd".
            if (TextUtils.isEmpty(tabType)) tabType = "__sd";

            final StartPageTab config;
            // "__sd" opens UrlUtils.forPage("startpage"). Every other type, "topnews" included,
            // takes its URL from StartPageUtils.urlFor with the type as given. Titles depend only
            // on the context, so they do not vary with the type.
            if ("__sd".equals(tabType)) {
                config = new StartPageTab(UrlUtils.forPage("startpage"), StartPageUtils.titleFor(context));
            } else if ("topnews".equals(tabType)) {
                config = new StartPageTab(StartPageUtils.urlFor(info, "topnews"), StartPageUtils.titleFor(context));
            } else {
                config = new StartPageTab(StartPageUtils.urlFor(info, tabType), StartPageUtils.titleFor(context));
            }

            if (tabs == null) {
                tabs = new ArrayList<>();
            }
            tabs.add(config);
        }
    }

    /**
     * The list passed in is stored itself, not copied, so later changes to it show through tabs.
     */
    public StartPageData(FeedItemData item, int position, DeepLinkRouter category, ArrayList tabs) {
        this.item = item;
        this.position = position;
        this.category = category;
        this.tabs = tabs;
    }

    public static final class StartPageTab implements TabFactory.TabMetadata {
        public final String url;
        public final String title;

        public StartPageTab(String url, String title) {
            this.url = url;
            this.title = title;
        }

        @Override
        public final String getUrl() {
            return url;
        }

        @Override
        public final String getTitle() {
            return title;
        }
    }
}

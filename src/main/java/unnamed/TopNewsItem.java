package unnamed;

import android.content.Context;

/**
 * The top news page of the start page's page strip (id "topnews"), with the context its title is
 * read in and the provider of its page data.
 */
public final class TopNewsItem extends LocationItem {
    public final Context context;
    public final PageDataProvider dataProvider;

    public TopNewsItem(Context context, PageDataProvider dataProvider) {
        super("topnews");
        this.context = context;
        this.dataProvider = dataProvider;
    }

    @Override
    public String getTitle() {
        return context.getString(com.browser.operb.R.string.settings_news_title);
    }
}

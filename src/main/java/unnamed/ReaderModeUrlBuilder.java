/*
 * Turns a feed article into a navigation request for the in-app article view, either for its own
 * URL or for its transcoded URL, which is shown under a display string taken from resources.
 */
package unnamed;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.browser.BrowserNavigator.NavigationRequest;
import com.opera.android.browser.UrlMangler;
import com.opera.android.settings.SettingsManager;

import java.util.HashMap;

/**
 * Builds navigation requests for regular and transcoded articles.
 */
public final class ReaderModeUrlBuilder {

    public final String overrideUrl;

    public final SettingsManager settings;

    public ReaderModeUrlBuilder(Context context, SettingsManager settings) {
        overrideUrl = context.getString(R.string.reader_mode_url_override);
        this.settings = settings;
    }

    /**
     * Plain variant: sets no display string and no external URL, and adds only article_id.
     */
    public static NavigationRequest buildArticleUrl(FeedItemData article, DeepLinkRouter deepLinkRouter) {
        UrlMangler.Builder builder = new UrlMangler.Builder("article", article.url)
                .title(article.title);

        builder.queryParameters.put("article_id", article.id);

        return UrlUtils.createNavigation(builder.build(), null, deepLinkRouter);
    }

    /**
     * @return request for the transcoded article
     */
    public final NavigationRequest buildTranscodedUrl(FeedItemData article, DeepLinkRouter deepLinkRouter) {
        // Loads transcodedUrl, but shows overrideUrl and keeps the article's original url as the
        // external URL.
        UrlMangler.Builder builder = new UrlMangler.Builder("article", article.transcodedUrl)
                .title(article.title)
                .displayString(overrideUrl)
                .externalUrl(article.url);

        builder.queryParameters.put("article_id", article.id);

        HashMap queryParameters = builder.queryParameters;
        // Marks the request as transcoded. The share URL parameter is added only when the article
        // has one.
        queryParameters.put("article_transcoded", "1");
        String str = article.shareUrl;
        if (str != null) {
            queryParameters.put("article_share_url", str);
        }

        return UrlUtils.createNavigation(builder.build(), null, deepLinkRouter);
    }
}

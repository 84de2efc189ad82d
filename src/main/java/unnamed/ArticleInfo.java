package unnamed;

import java.util.Date;

/**
 * One article of the ofeed news feed, as the feed's fetch parses it (ArticleFeed.parseArticles) and as the feed's
 * store keeps it (the "articles" table: id, fingerprint, title, description, image_url, article_url, source_url,
 * publish_date, download_date). description may be empty.
 */
public final class ArticleInfo {
    public final String id;
    public final String fingerprint;
    public final String title;
    public final String description;
    public final String imageUrl;
    public final String articleUrl;
    public final String sourceUrl;
    public final Date publishDate;
    public final Date downloadDate;

    public ArticleInfo(String id, String fingerprint, String title, String description, String imageUrl,
            String articleUrl, String sourceUrl, Date publishDate, Date downloadDate) {
        this.id = id;
        this.fingerprint = fingerprint;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.articleUrl = articleUrl;
        this.sourceUrl = sourceUrl;
        this.publishDate = publishDate;
        this.downloadDate = downloadDate;
    }
}

package unnamed;

import android.net.Uri;

import java.util.Date;

/** A news article kept for reading later, as stored in the article table. */
public final class StoredArticle {
    public final String title;
    public final String summary;
    public final Uri imageUrl;
    public final String[] annotations;
    public final Uri url;
    /** Where the reader-mode form of the article is fetched. */
    public final Uri readerUrl;
    public final Uri feedUrl;
    public final String feedTitle;
    public final String id;
    public final Date date;
    public final Date downloadedDate;
    public final String categoryCode;
    public final ArticleOrigin origin;

    public StoredArticle(String title, String summary, Uri imageUrl, String[] annotations, Uri url, Uri readerUrl,
                         Uri feedUrl, String feedTitle, String id, Date date, Date downloadedDate,
                         String categoryCode, ArticleOrigin origin) {
        this.title = title;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.annotations = annotations;
        this.url = url;
        this.readerUrl = readerUrl;
        this.feedUrl = feedUrl;
        this.feedTitle = feedTitle;
        this.id = id;
        this.date = date;
        this.downloadedDate = downloadedDate;
        this.categoryCode = categoryCode;
        this.origin = origin;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Date;
import kotlin.jvm.functions.Function1;

/**
 * Matches the stored articles downloaded before a date, and collects each match in expired.
 */
public final class ExpiredArticleFilter implements Function1<StoredArticle, Boolean> {
    public final Date date;
    public final ArrayList<StoredArticle> expired;

    public ExpiredArticleFilter(Date date, ArrayList<StoredArticle> expired) {
        this.date = date;
        this.expired = expired;
    }

    @Override
    public final Boolean invoke(StoredArticle article) {
        if (article.downloadedDate.before(date)) {
            expired.add(article);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}

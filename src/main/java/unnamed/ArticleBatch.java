package unnamed;

import java.util.Map;

/**
 * Fields are stored exactly as passed, and the map and array are not copied.
 */
public final class ArticleBatch {
   public final String adUnitId;
   public final Map<String, String> extras;
   public final NewsArticle[] articles;

   public ArticleBatch(String adUnitId, Map extras, NewsArticle[] articles) {
      this.adUnitId = adUnitId;
      this.extras = extras;
      this.articles = articles;
   }
}

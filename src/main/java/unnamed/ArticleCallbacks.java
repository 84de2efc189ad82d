package unnamed;

import com.opera.android.news.newsfeed.Article;

/** What an article card asks of its feed: the article's texts and image, and what to do on a click. */
public interface ArticleCallbacks {
    String getTitle(Article article);

    String getSummary(Article article);

    String getSource(Article article);

    String getCategory(Article article);

    long getTimestamp(Article article);

    String getImageUrl(Article article, ViewSize size);

    HttpCookieStoreBase getCategoryLocalizer();

    void setArticleVisible(Article article, boolean visible);

    void onArticleClicked(ArticleViewHolder holder, Article article);
}

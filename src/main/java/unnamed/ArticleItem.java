package unnamed;

import android.net.Uri;

import com.opera.android.news.newsfeed.Article;

import java.util.List;

/**
 * A news article shown as an instaclip (its own carousel layout); its opening is reported to the
 * feed server like a tracked article's.
 */
public class ArticleItem extends Article {
    public ArticleItem(String id, SectionKey sectionKey, String title, Uri url, Uri sourceUrl, Uri imageUri,
            long timestamp, String type, String metadata, List<ArticleEntry> relatedCards, int likeCount,
            LikeStatus likeStatus) {
        super(id, sectionKey, title, url, sourceUrl, imageUri, timestamp, type, metadata, relatedCards, likeCount,
                likeStatus);
    }
}

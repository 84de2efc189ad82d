package unnamed;

import com.opera.android.feed.FeedSection;

/** The feed section of articles: its article entries become ArticleItem2s (DispatchAdapter2's creator). */
public final class ArticleSection extends FeedSection {
    public ArticleSection(Object itemContext) {
        super(itemContext);
    }
}

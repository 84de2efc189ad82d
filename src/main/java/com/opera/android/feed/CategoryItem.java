package com.opera.android.feed;

import unnamed.FeedItem;
import unnamed.NewsArticle;

/**
 * A feed list item that shows one news article; the list is searched for an article already
 * listed by it (FilterPredicate2 kind 0 compares category with the article).
 */
public class CategoryItem extends FeedItem {
    public final NewsArticle category;

    public CategoryItem(NewsArticle category) {
        this.category = category;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CategoryItem && ((CategoryItem) obj).category.equals(category);
    }

    @Override
    public int hashCode() {
        return category.hashCode();
    }
}

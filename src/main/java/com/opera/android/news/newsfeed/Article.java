package com.opera.android.news.newsfeed;

import android.net.Uri;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ArticleEntry;
import unnamed.FeedItem;
import unnamed.SectionKey;

/**
 * A news article of the feed: where it links to, its source and image, when it was published,
 * and the user's reaction to it, which the server hears back through the article link.
 */
public class Article extends NewsItem {
    /** The user's reaction; code is the value the server takes (empty for none). */
    public enum LikeStatus {
        NONE(""), LIKE("like"), DISLIKE("dislike"), IGNORE("ignore");

        public final String code;

        LikeStatus(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return code;
        }
    }

    /** Hears the items of a feed load, or that it failed. */
    public interface ItemsCallback {
        void addLoadedArticles(List<FeedItem> items);

        void onError();
    }

    /** Identifies the article across feed reloads. */
    public static final class Key {
        public final String id;

        public Key(String id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && ((Key) o).id.equals(id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }

    public final Key key;
    public final SectionKey sectionKey;
    public final String title;
    public final Uri url;
    public final Uri sourceUrl;
    public final Uri imageUri;
    public final long timestamp;
    public final String type;
    public final String metadata;
    public final List<ArticleEntry> relatedCards;
    public final AtomicInteger likeCount;
    public final AtomicReference<LikeStatus> likeStatus;
    /** The reactions given in order, or null when none was recorded. */
    public List<LikeStatus> likeList;

    public Article(String id, SectionKey sectionKey, String title, Uri url, Uri sourceUrl, Uri imageUri,
            long timestamp, String type, String metadata, List<ArticleEntry> relatedCards, int likeCount,
            LikeStatus likeStatus) {
        this.key = new Key(id);
        this.sectionKey = sectionKey;
        this.title = title;
        this.url = url;
        this.sourceUrl = sourceUrl;
        this.imageUri = imageUri;
        this.timestamp = timestamp;
        this.type = type;
        this.metadata = metadata;
        this.relatedCards = relatedCards;
        this.likeCount = new AtomicInteger(likeCount);
        this.likeStatus = new AtomicReference<>(likeStatus == null ? LikeStatus.NONE : likeStatus);
    }

    public final void setLikeStatus(LikeStatus status) {
        likeStatus.set(status);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Article && ((Article) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}

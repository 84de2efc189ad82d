package com.opera.android.news.newsfeed;

import android.net.Uri;

import java.util.List;

import unnamed.ArticleEntry;
import unnamed.SectionKey;

/** An article of a carousel; a headline gets the headline layout. */
public class FeedArticle extends Article {
    public final boolean isHeadline;

    public FeedArticle(String id, SectionKey sectionKey, String title, Uri url, Uri sourceUrl, Uri imageUri,
            long timestamp, String type, String metadata, List<ArticleEntry> relatedCards, int likeCount,
            LikeStatus likeStatus, boolean isHeadline) {
        super(id, sectionKey, title, url, sourceUrl, imageUri, timestamp, type, metadata, relatedCards, likeCount,
                likeStatus);
        this.isHeadline = isHeadline;
    }
}

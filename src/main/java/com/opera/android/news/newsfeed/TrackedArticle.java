package com.opera.android.news.newsfeed;

import android.net.Uri;

import java.util.List;

import unnamed.ArticleEntry;
import unnamed.SectionKey;

/** An article whose opening is reported to the feed server. */
public class TrackedArticle extends Article {
    public TrackedArticle(String id, SectionKey sectionKey, String title, Uri url, Uri sourceUrl, Uri imageUri,
            long timestamp, String type, String metadata, List<ArticleEntry> relatedCards, int likeCount,
            LikeStatus likeStatus) {
        super(id, sectionKey, title, url, sourceUrl, imageUri, timestamp, type, metadata, relatedCards, likeCount,
                likeStatus);
    }
}

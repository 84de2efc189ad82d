package com.opera.android.news.newsfeed;

import android.net.Uri;

import java.util.List;

import unnamed.ArticleEntry;
import unnamed.SectionKey;

/**
 * An article of the top news. Its remark, when the server gives one, is shown in place of the
 * category.
 */
public class NewsArticle extends Article {
    public final String remark;

    public NewsArticle(String id, SectionKey sectionKey, String title, Uri url, Uri sourceUrl, Uri imageUri,
            long timestamp, String type, String metadata, List<ArticleEntry> relatedCards, int likeCount,
            LikeStatus likeStatus, String remark) {
        super(id, sectionKey, title, url, sourceUrl, imageUri, timestamp, type, metadata, relatedCards, likeCount,
                likeStatus);
        this.remark = remark;
    }
}

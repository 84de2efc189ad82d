/*
 * Turns one news feed entry in JSON into an object whose public fields are fixed at construction.
 * fromJson reads scalar fields through optNonEmpty, so empty strings become null, and hands nested
 * objects (social info, images, video, publisher, feedback reasons, insta clip, city) to their own
 * parsers. Most of those failures are caught so that only the affected field is null. Only
 * news_entry_id and news_id are required, and a missing one throws JSONException. An articles
 * array is parsed recursively through parseArticles, which drops entries that fail, so nested
 * entries follow the same rules.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewsArticle {
    // region json names
    private static final String JSON_NEWS_ENTRY_ID = "news_entry_id";
    private static final String JSON_MORE_ID       = "more_id";
    private static final String JSON_ARTICLES      = "articles";
    private static final String JSON_NEWS_ID       = "news_id";
    private static final String JSON_MORE_BUTTON   = "enable_more_button";
    private static final String JSON_HOT_TOPIC_ID  = "hot_topic_id";
    private static final String JSON_CATEGORY_META = "category_meta";
    private static final String JSON_CATEGORY_META_NAME = "name";
    private static final String JSON_CATEGORY_META_ID   = "id";
    private static final String JSON_CATEGORY_META_ICON = "icon";
    private static final String JSON_CATEGORY      = "category";
    private static final String JSON_OPEN_TYPE     = "open_type";
    private static final String JSON_RECOMMEND_NAME = "recommend_name";
    private static final String JSON_RECOMMEND_TYPE = "recommend_type";
    private static final String JSON_SOCIAL_INFO   = "social_info";
    private static final String JSON_SOURCE        = "source";
    private static final String JSON_SOURCE_NAME   = "source_name";
    private static final String JSON_ORIGINAL_URL  = "original_url";
    private static final String JSON_SUMMARY       = "summary";
    private static final String JSON_THUMBNAIL     = "thumbnail";
    private static final String JSON_TIMESTAMP     = "timestamp";
    private static final String JSON_TITLE         = "title";
    private static final String JSON_TYPE          = "type";
    private static final String JSON_TOP_IMAGE     = "top_image";
    private static final String JSON_IMAGES        = "images";
    private static final String JSON_VIDEO_INFO    = "video_info";
    private static final String JSON_PUBLISHER_INFO = "publisher_info";
    private static final String JSON_SHARE_URL     = "share_url";
    private static final String JSON_LOGO          = "logo";
    private static final String JSON_BG_IMAGE      = "bg_image";
    private static final String JSON_FEEDBACKS_V2  = "feedback_reason_v2";
    private static final String JSON_INSTA_OBJ     = "insta_obj";
    private static final String JSON_ARTIFACT_ID   = "artifact_id";
    private static final String JSON_INFRA_FEEDBACK = "infra_feedback";
    private static final String JSON_CITY_INFO     = "city_info";
    // endregion
    public final String title;
    public final String summary;
    public final String logo;
    public final String bgImage;
    /**
     * First list of the pair from FeedbackReasonParser; null when feedback_reason_v2 is absent.
     */
    public final List<ArticleEntry> feedbackReasonNames;

    public final String newsEntryId;
    public final String moreId;
    public final String shareUrl;
    /**
     * One slot per element of the images array, null where an element isn't an object; the whole
     * array is null when absent or when any image fails to parse.
     */
    public final MediaEmbed[] images;
    public final VideoInfo videoInfo;
    /**
     * Nested entries: null without an articles key, and possibly empty when every entry fails.
     */
    public final NewsArticle[] articles;
    public final String newsId;
    public final String openType;
    /**
     * Second list of the pair from FeedbackReasonParser; null when feedback_reason_v2 is absent.
     */
    public final List<ArticleEntry> feedbackReasonIds;
    public final String hotTopicId;
    /**
     * Category name first and id second, either null when empty; the pair is null when
     * category_meta is absent.
     */
    public final StringPair categoryMeta;
    public final String category;
    public final String recommendType;
    public final NewsEngagement socialInfo;
    public final String source;
    public final String sourceName;
    /**
     * Only non-empty thumbnail strings, so it can be shorter than the JSON array.
     */
    public final String[] thumbnails;
    /**
     * Zero when the timestamp key is missing or not a number.
     */
    public final long timestamp;
    /**
     * Read with plain optString, so a missing type is an empty string, not null; the same holds
     * for infraFeedback.
     */
    public final String type;
    public final String originalUrl;
    public final PublisherInfo publisherInfo;
    public final InstaClip instaObject;
    public final String infraFeedback;
    /**
     * display_name from city_info; null when city_info or display_name is missing.
     */
    public final String cityName;

    /**
     * Assigns every argument as given, with no copying or validation.
     */
    public NewsArticle(String newsEntryId, String newsId, String moreId, NewsArticle[] articles,
                       String hotTopicId, StringPair categoryMeta, String category,
                       String openType, String originalUrl, String recommendType,
                       NewsEngagement socialInfo, String source, String sourceName, String summary,
                       String[] thumbnails, long timestamp, String title, String type,
                       String infraFeedback, String shareUrl, MediaEmbed[] images,
                       VideoInfo videoInfo, PublisherInfo publisherInfo,
                       InstaClip instaObject,
                       String logo, String bgImage, List<ArticleEntry> feedbackReasonNames, List<ArticleEntry> feedbackReasonIds,
                       String cityName) {
        this.newsEntryId = newsEntryId;
        this.newsId = newsId;
        this.moreId = moreId;
        this.articles = articles;
        this.hotTopicId = hotTopicId;
        this.categoryMeta = categoryMeta;
        this.category = category;
        this.openType = openType;
        this.originalUrl = originalUrl;
        this.recommendType = recommendType;
        this.socialInfo = socialInfo;
        this.source = source;
        this.sourceName = sourceName;
        this.summary = summary;
        this.thumbnails = thumbnails;
        this.timestamp = timestamp;
        this.title = title;
        this.type = type;
        this.infraFeedback = infraFeedback;
        this.shareUrl = shareUrl;
        this.images = images;
        this.videoInfo = videoInfo;
        this.publisherInfo = publisherInfo;
        this.instaObject = instaObject;
        this.logo = logo;
        this.bgImage = bgImage;
        this.feedbackReasonNames = feedbackReasonNames;
        this.feedbackReasonIds = feedbackReasonIds;
        this.cityName = cityName;
    }

    public static NewsArticle fromJson(JSONObject json) throws JSONException {
        // getString throws JSONException when this key is missing, which fails the whole entry;
        // news_id below behaves the same way.
        String newsEntryId = json.getString(JSON_NEWS_ENTRY_ID);
        String moreId = optNonEmpty(JSON_MORE_ID, json);
        String newsId = json.getString(JSON_NEWS_ID);

        // A present articles key that is not an array makes getJSONArray throw, and that exception
        // escapes fromJson.
        NewsArticle[] articles = json.has(JSON_ARTICLES) ? parseArticles(json) : null;

        json.optBoolean(JSON_MORE_BUTTON);
        String hotTopicId = optNonEmpty(JSON_HOT_TOPIC_ID, json);
        StringPair categoryMeta = null;
        // RuntimeExceptions while reading category_meta are swallowed and leave categoryMeta null.
        try {
            JSONObject catMetaObj = json.optJSONObject(JSON_CATEGORY_META);
            if (catMetaObj != null) {
                String catName = catMetaObj.optString(JSON_CATEGORY_META_NAME);
                // optString yields an empty string for a missing key, so empty values are turned
                // into null here and for the id and icon below.
                if (catName != null && catName.isEmpty()) {
                    catName = null;
                }

                String catId = catMetaObj.optString(JSON_CATEGORY_META_ID);
                if (catId != null && catId.isEmpty()) {
                    catId = null;
                }

                String catIcon = catMetaObj.optString(JSON_CATEGORY_META_ICON);
                if (catIcon != null && catIcon.isEmpty()) {
                    catIcon = null;
                }
                categoryMeta = new StringPair(catName, catId);
            }
        } catch (RuntimeException ignored) { }

        String category = optNonEmpty(JSON_CATEGORY, json);
        String openType = optNonEmpty(JSON_OPEN_TYPE, json);
        String originalUrl = optNonEmpty(JSON_ORIGINAL_URL, json);
        String recommendName = optNonEmpty(JSON_RECOMMEND_NAME, json);
        String recommendType = optNonEmpty(JSON_RECOMMEND_TYPE, json);

        NewsEngagement socialInfo = null;
        try {
            JSONObject socialInfoObj = json.optJSONObject(JSON_SOCIAL_INFO);
            if (socialInfoObj != null) {
                // A JSONException from the social-info parser is caught and leaves socialInfo
                // null.
                socialInfo = NewsEngagement.fromJson(socialInfoObj);
            }
        } catch (JSONException ignored) { }

        String source = optNonEmpty(JSON_SOURCE, json);
        String sourceName = optNonEmpty(JSON_SOURCE_NAME, json);
        String summary = optNonEmpty(JSON_SUMMARY, json);

        String[] thumbs = null;
        JSONArray thumbsArray = json.optJSONArray(JSON_THUMBNAIL);
        if (thumbsArray != null) {
            List<String> thumbsList = new ArrayList<>(thumbsArray.length());
            for (int i = 0; i < thumbsArray.length(); i++) {
                String thumb = thumbsArray.optString(i);
                // Empty entries are dropped; e.g. ["a", "", "b"] gives {"a", "b"}, and an array of
                // only empty strings gives an empty array rather than null.
                if (thumb != null && !thumb.isEmpty()) {
                    thumbsList.add(thumb);
                }
            }
            thumbs = thumbsList.toArray(new String[thumbsList.size()]);
        }

        long timestamp = json.optLong(JSON_TIMESTAMP);
        String title = optNonEmpty(JSON_TITLE, json);
        String type = json.optString(JSON_TYPE);
        String infraFeedback = json.optString(JSON_INFRA_FEEDBACK);
        String topImage = optNonEmpty(JSON_TOP_IMAGE, json);
        String shareUrl = optNonEmpty(JSON_SHARE_URL, json);

        MediaEmbed[] imagesObjs = null;
        try {
            JSONArray images =  json.optJSONArray(JSON_IMAGES);
            if (images != null) {
                // The array is sized to the JSON length so slot positions match element positions.
                imagesObjs = new MediaEmbed[images.length()];
                for (int i = 0; i < imagesObjs.length; i++) {
                    JSONObject imgObj = images.optJSONObject(i);
                    imagesObjs[i] = imgObj != null ? MediaEmbed.fromJson(imgObj) : null;
                }
            }
        } catch (JSONException ignored) {
            // One failing image discards the whole array, not just that element.
            imagesObjs = null;
        }

        VideoInfo videoInfo = null;
        try {
            JSONObject videoInfoObj = json.optJSONObject(JSON_VIDEO_INFO);
            if (videoInfoObj != null) {
                videoInfo = VideoInfo.fromJson(videoInfoObj);
            }
        } catch (JSONException ignored) { }

        PublisherInfo publisherInfo = null;
        try {
            JSONObject publisherObj = json.optJSONObject(JSON_PUBLISHER_INFO);
            if (publisherObj != null) {
                publisherInfo = PublisherInfo.fromJson(publisherObj);
            }
        } catch (JSONException ignored) { }

        String logo = optNonEmpty(JSON_LOGO, json);
        String bgImage = optNonEmpty(JSON_BG_IMAGE, json);

        Pair<List<ArticleEntry>, List<ArticleEntry>> feedbackReasons = null;
        // This parser call is not wrapped in a try, so its JSONException propagates out of
        // fromJson.
        JSONObject feedbacksV2Obj = json.optJSONObject(JSON_FEEDBACKS_V2);
        if (feedbacksV2Obj != null) {
            feedbackReasons = FeedbackReasonParser.parseReasons(feedbacksV2Obj);
        }

        InstaClip instaObj = null;
        JSONObject instaJson = json.optJSONObject(JSON_INSTA_OBJ);
        if (instaJson != null) {
            String instaType = instaJson.optString("type");
            // Only an insta_obj of type "clip" is parsed, and a parse failure leaves instaObj
            // null.
            if (!TextUtils.isEmpty(instaType) && instaType.equals("clip")) {
                try {
                    instaObj = (InstaClip) InstaClip.PARSER.parse(instaJson);
                } catch (JSONException ignored) { }
            }
        }

        String artifactId = optNonEmpty(JSON_ARTIFACT_ID, json);

        String cityName = null;
        try {
            final JSONObject cityInfo = json.optJSONObject(JSON_CITY_INFO);
            if (cityInfo != null) {
                // getString throws when display_name is missing, and the catch turns that into a
                // null city name.
                cityName = cityInfo.getString("display_name");
            }
        }  catch (JSONException ignored) {  }

        // The feedback pair's first list becomes feedbackReasonNames and its second
        // feedbackReasonIds.
        return new NewsArticle(newsEntryId, newsId, moreId, articles, hotTopicId, categoryMeta, category, openType,
                originalUrl, recommendType, socialInfo, source, sourceName, summary, thumbs, timestamp, title,
                type, infraFeedback, shareUrl, imagesObjs, videoInfo, publisherInfo, instaObj, logo,
                bgImage, feedbackReasons != null ? feedbackReasons.first : null,
                feedbackReasons != null ? feedbackReasons.second : null,
                cityName
        );
    }

    /**
     * Collects only object elements that parse; non-objects and entries whose fromJson throws
     * JSONException are skipped, so the result can be shorter than the JSON array.
     */
    public static NewsArticle[] parseArticles(JSONObject json) throws JSONException {
        // Throws when articles is absent or not an array.
        JSONArray entries =  json.getJSONArray(JSON_ARTICLES);
        List<NewsArticle> articles = new ArrayList<>(entries.length());
        NewsArticle article;
        JSONObject entryObj;
        for (int i = 0; i < entries.length(); i++) {
            try {
                entryObj = entries.optJSONObject(i);
                if (entryObj != null) {
                    article = fromJson(entryObj);
                    articles.add(article);
                }
            } catch (JSONException ignored) { }
        }
        return articles.toArray(new NewsArticle[articles.size()]);
    }

    /**
     * optString gives an empty string for a missing key, so both missing and empty collapse to
     * null.
     */
    public static String optNonEmpty(String key, JSONObject json) {
        String result = json.optString(key);
        return result != null && result.isEmpty() ? null : result;
    }
}

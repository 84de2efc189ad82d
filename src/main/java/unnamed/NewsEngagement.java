/*
 * Holds share, like and dislike totals plus a list of emotions, parsed from a news item's
 * engagement JSON.
 */
package unnamed;

import com.opera.android.news.newsfeed.NewsReactions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewsEngagement
{
    public final int totalShareCount;
    public final int totalLikeCount;
    public final int totalDislikeCount;
    public final List<NewsReactions.Emotion> emotions;
    
    public NewsEngagement(final int totalShareCount, final int totalLikeCount, final int totalDislikeCount, final ArrayList emotions) {
        this.totalShareCount = totalShareCount;
        this.totalLikeCount = totalLikeCount;
        this.totalDislikeCount = totalDislikeCount;
        this.emotions = emotions;
    }
    
    public static NewsEngagement fromJson(final JSONObject jsonObject) throws JSONException {
        // total_shared_count is required and getInt throws JSONException when it is missing; the
        // like and dislike totals default to 0.
        final int sharedCount = jsonObject.getInt("total_shared_count");
        final int likeCount = jsonObject.optInt("total_like_count", 0);
        final int dislikeCount = jsonObject.optInt("total_dislike_count", 0);
        final JSONArray emotionArray = jsonObject.optJSONArray("total_emotions");
        // The emotion list stays null, not empty, when total_emotions is absent or empty. Entries
        // that are not objects, or whose name fromName maps to null, are skipped; three entries
        // with one plain number among them give at most two emotions.
        ArrayList list = null;
        if (emotionArray != null && emotionArray.length() > 0) {
            list = new ArrayList<>(emotionArray.length());
            for (int i = 0; i < emotionArray.length(); ++i) {
                final JSONObject emotionObject = emotionArray.optJSONObject(i);
                if (emotionObject != null) {
                    final NewsReactions.Emotion emotion = NewsReactions.Emotion.fromName(emotionObject.optString("name"));
                    if (emotion != null) {
                        list.add(emotion);
                    }
                }
            }
        }
        return new NewsEngagement(sharedCount, likeCount, dislikeCount, list);
    }
}

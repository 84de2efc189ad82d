/*
 * Builds and parses a news feed request for short video clips. The path points at a clip video
 * channel, the query gains a fresh random request_id, and country and language parameters come
 * from the display list's label key when one is set. The JSON response must report success; each
 * content entry then becomes a NewsArticle carrying the parsed InstaClip, and entries that fail to
 * parse are skipped.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InstaClipRequest extends NewsFeedRequest {

    public final LabelKey labelKey;

    public InstaClipRequest(Context context, FeedAccounts.Profile profile, SectionKey section, int limit,
            SelectionState displayList, FeedController session, boolean newsFlowEnabled,
            boolean ottStandalone) {
        super(context, profile, section, limit, displayList, session, newsFlowEnabled, ottStandalone);

        // Read once at construction; it may be null, in which case fillParams adds no country or
        // language.
        labelKey = displayList.config.labelKey;
    }

    @Override
    public final void buildQuery(Uri.Builder out) {
        super.buildQuery(out);
        // A new random UUID is made on every call, so each built query carries a different id.
        out.appendQueryParameter("request_id", UUID.randomUUID().toString());
    }

    @Override
    public final void buildPath(Uri.Builder out) {
        out.appendEncodedPath("clip/v1/video/channel")
                .appendEncodedPath(ClipChannels.DEFAULT.path);
    }

    @Override
    public final ArticleBatch parseResponse(JSONObject json) throws JSONException {
        // Any message other than success rejects the whole response, not just some of its items.
        if (!json.getJSONObject("result").getString("message").equals("success"))
            throw new JSONException("message != success");

        String requestId = json.getString("request_id");
        JSONArray content = json.getJSONArray("content");

        List<NewsArticle> articles = new ArrayList<>(content.length());
        for (int i = 0; i < content.length(); i++) {
            try {
                JSONObject video = content.getJSONObject(i);
                InstaClip clip = (InstaClip) InstaClip.PARSER.parse(video);
                // The clip id fills both id arguments, and the literal insta_clip tags the
                // article's kind.
                String id = clip.id;

                NewsArticle article = new NewsArticle(id, id,
                        null, null, null,
                        null, null, null,
                        null, null, null, null,
                        null, null, null,
                        clip.clipType, null, "insta_clip",
                        null, null, null,
                        null, null, clip, null,
                        null, null, null,
                        null);
                articles.add(article);
            } catch (JSONException ignore) {}
        }
        NewsArticle[] results = articles.toArray(new NewsArticle[articles.size()]);
        return new ArticleBatch(requestId, null, results);
    }

    @Override
    public final void fillParams(HttpRequest.Params builder) {
        LabelKey labelKey = this.labelKey;
        if (labelKey != null) {
            // Locale.ROOT keeps the case change independent of the device locale, so country us
            // becomes US and language EN becomes en.
            builder.put("country", labelKey.country.toUpperCase(Locale.ROOT));
            builder.put("language", labelKey.language.toLowerCase(Locale.ROOT));
        }
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The news feed's reply becomes articles; broken ones are left out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArticleFeedTest {

    private static String article(String id, long publishedAt, String extra) {
        return "{\"id\":\"" + id + "\",\"fingerprint\":\"f" + id + "\",\"title\":\"T" + id + "\","
                + "\"image_url\":\"https://i/" + id + "\",\"url\":\"https://a/" + id + "\",\"feed\":\"news\","
                + "\"published_at\":" + publishedAt + extra + "}";
    }

    @Test
    public void articlesAreReadAndBrokenOnesSkipped() throws Exception {
        long before = System.currentTimeMillis();
        String reply = "{\"articles\":[" + article("1", 1700000000L, ",\"description\":\"D\"") + ","
                + "{\"id\":\"2\",\"title\":\"no url\"}," + article("3", 0, "") + "]}";
        @SuppressWarnings("unchecked")
        List<PathNode> articles = ArticleFeed.parseArticles(new JSONObject(reply));
        assertEquals(2, articles.size());
        ArticleInfo first = articles.get(0).entry;
        assertEquals("1", first.id);
        assertEquals("T1", first.title);
        assertEquals("D", first.description);
        assertEquals("https://a/1", first.articleUrl);
        assertEquals(1700000000000L, first.publishDate.getTime());
        ArticleInfo third = articles.get(1).entry;
        assertEquals("", third.description);
        // No publishing time: the time it was fetched.
        assertTrue(third.publishDate.getTime() >= before);
        assertEquals(third.downloadDate, third.publishDate);
    }

    @Test(expected = JSONException.class)
    public void aReplyWithoutArticlesIsAnError() throws Exception {
        ArticleFeed.parseArticles(new JSONObject("{\"error\":\"x\"}"));
    }
}

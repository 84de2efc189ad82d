/*
 * Fetches a batch of news articles as JSON over HTTP and turns them into PathNode items for the
 * feed loader. createRequest makes one FetchTask per request. Its start builds the URL from the
 * stored host and a pid, may add a JSON body naming articles already in the store, and sends the
 * request through the manager's HTTP client. The callback then stores the parsed articles and
 * reports success, or reports an error, to the task's listener set. cancel aborts the call in
 * flight.
 */
package unnamed;


import com.opera.android.feed.FeedLoader;
import com.opera.android.feed.FeedRequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

public final class ArticleFeed extends FeedRequestManager
{
    public final OfeedManager manager;
    public final FeedArticleStore store;

    public ArticleFeed(OfeedManager ofeedManager, FeedArticleStore articleStore)
    {
        manager = ofeedManager;
        store = articleStore;
    }

    /**
     * Builds one PathNode per entry of the required "articles" array, and throws JSONException if
     * that array is absent; every article gets this parse time as its second date.
     */
    public static ArrayList parseArticles(JSONObject json)
        throws JSONException
    {
        Date date = new Date();
        JSONArray articles = json.getJSONArray("articles");
        ArrayList result = new ArrayList(articles.length());
        int i = 0;
        do
        {
            if (i >= articles.length())
            {
                break;
            }
            // An entry that is missing a required field, or is not an object, throws here and is
            // skipped, so the result can be shorter than the array.
            try
            {
                JSONObject item = articles.getJSONObject(i);
                long publishedAt = item.getLong("published_at");
                // published_at is in seconds, so 90 becomes 90,000 ms, while zero or a negative
                // value falls back to the parse time.
                PathNode article = new PathNode(new ArticleInfo(item.getString("id"), item.getString("fingerprint"), item.getString("title"), item.optString("description"), item.getString("image_url"), item.getString("url"), item.getString("feed"), publishedAt <= 0L ? date : new Date(TimeUnit.SECONDS.toMillis(publishedAt)), date));
                result.add(article);
            }
            catch (JSONException jsonexception) { }
            i++;
        } while (true);
        return result;
    }

    @Override
    public final FeedRequestManager.FeedRequest createRequest(Object key, StringHolder collectionSelector, FeedLoader.LoadCallback.CallbackList listener)
    {
        return new FetchTask(manager, store, key, collectionSelector, listener);
    }

    public static final class FetchTask extends FeedRequestManager.FeedRequest
    {

        public final OfeedManager manager;
        /**
         * Empty rather than null until a response is parsed.
         */
        public List<PathNode> articles;
        public Call request;
        public final FeedArticleStore store;

        @Override
        public final void cancel()
        {
            super.cancel();
            // Clearing request also makes a later onFailure return without reporting an error.
            Call request = this.request;
            if (request != null)
            {
                request.cancel();
                this.request = null;
            }
        }

        @Override
        public final void start()
        {
            super.start();
            List<PathNode> known;
            // With exclusion on, every stored article is sent so the server can leave it out.
            if (shouldExcludeKnown())
            {
                known = store.getArticles();
            }
            else
            {
                known = Collections.emptyList();
            }
            JsonRequestCallback callback = new JsonRequestCallback() {
                @Override
                public final void onFailure(String message, boolean flag)
                {
                    FetchTask task = FetchTask.this;
                    if (task.request == null)
                    {
                        return;
                    }
                    Exception e = new Exception(message);
                    task.listenerSet.onError(task, e);
                }

                @Override
                public final void onSuccess(Response response, JSONObject object) throws JSONException
                {
                    ArrayList list = ArticleFeed.parseArticles(object);
                    FetchTask task = FetchTask.this;
                    task.articles = list;
                    task.listenerSet.onSuccess(task);
                }
            };
            OfeedManager manager = this.manager;
            Object aobj[] = new Object[2];
            SharedPreferencesSupplier preferences = manager.prefsStore;
            // The host preference and the pid fill the two %s slots, so host h and pid p give
            // h/news/get?pid=p.
            aobj[0] = preferences.get().getString("host", "https://news-api.example");
            aobj[1] = OfeedManager.getOrCreatePid(preferences.get());
            String url = String.format(Locale.US, "%s/news/get?pid=%s", aobj);
            String body;
            if (!known.isEmpty())
            {
                try
                {
                    JSONObject payload = new JSONObject();
                    // If building the exclude array fails, the request is sent with no body, just
                    // as when no articles are known.
                    payload.put("exclude", new JSONArray(ListUtils.map(known, new ValueExtractor(0))));
                    body = payload.toString();
                }
                catch (JSONException jsonexception)
                {
                    body = null;
                }
            }
            else
            {
                body = null;
            }
            JsonRequest jsonRequest = new JsonRequest(url, body, 0);
            request = manager.httpClient.send(jsonRequest, callback);
        }

        public FetchTask(OfeedManager ofeedmanager, FeedArticleStore articleStore, Object key, StringHolder collectionSelector, FeedLoader.LoadCallback.CallbackList listener)
        {
            super(key, collectionSelector, listener);
            articles = Collections.emptyList();
            manager = ofeedmanager;
            store = articleStore;
        }
    }

}

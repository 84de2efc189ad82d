/*
 * Fetches a URL, parses the returned text with TagSoup on a background thread and passes the
 * parsed search engine data to a TesterCallback. The constructor starts everything. A relative URL
 * is answered at once with an empty result. Otherwise a native loader fetches the page and hands
 * its text to parseTask, whose onPostExecute passes the handler's fields to deliverResult. A
 * failed load reports an empty result instead, and the finished flag lets only the first outcome
 * reach the callback.
 */
package com.opera.android.browser;

import J.N;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.opera.android.utilities.MainThread;
import com.opera.android.utilities.PackageUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.Map;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Parser;
import org.chromium.base.Callback;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

import unnamed.DispatchRunnable4;
import unnamed.NewsFeedUtils;
import unnamed.RouteHandler;
import unnamed.SearchEngineHandler;
import unnamed.TesterCallback;
import unnamed.WebPageMeta;

/**
 * Loads OpenSearch descriptions.
 */
public final class SearchEngineLoader
{
    /**
     * Built once and shared by every parser this class creates.
     */
    public static final HTMLSchema tagSoupSchema = new HTMLSchema();

    public final TesterCallback callback;
    public final String url;

    /**
     * Set by the first deliverResult; later calls, such as a parse completing after an empty
     * result, return without calling the callback.
     */
    public boolean finished;

    /**
     * An AsyncTask instance can be executed only once, so each loader parses at most one fetched
     * text.
     */
    public final AsyncTask<String, Object, SearchEngineHandler> parseTask = new AsyncTask<String, Object, SearchEngineHandler>()
    {
        @Override
        protected SearchEngineHandler doInBackground(String... params)
        {
            String xml = params[0];

            Parser parser = new Parser();
            try {
                parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema",
                        tagSoupSchema);
            } catch (SAXNotRecognizedException | SAXNotSupportedException e) {
                // Does not affect functionality
            }
            SearchEngineHandler handler = new SearchEngineHandler();
            // Parse errors are ignored, and the handler is returned with whatever it collected
            // before the error.
            try {
                parser.setContentHandler(handler);
                parser.parse(new InputSource(new StringReader(xml)));
            } catch (IOException | SAXException ignore) {
                // ignore parsing errors
            }
            return handler;
        }

        @Override
        protected void onPostExecute(SearchEngineHandler result)
        {
            // Runs on the main thread after doInBackground; searchUrl is turned into a String
            // here.
            deliverResult(result.searchUrl.toString(), result.engines);
        }
    };

    public SearchEngineLoader(Context context, String url, TesterCallback callback)
    {
        this.url = url;
        this.callback = callback;

        // A URL without a scheme is not fetched; the callback receives null before the constructor
        // returns.
        if (!Uri.parse(url).isAbsolute()) {
            deliverEmpty();
            return;
        }
        String userAgent = PackageUtils.getVersionName(context);

        // With version name 1.2.3 the header reads "User-Agent: Mozilla/5.0 (X11; Linux)
        // OPR/1.2.3".
        String headers = NewsFeedUtils.concat("User-Agent: ",
                "Mozilla/5.0 (X11; Linux) OPR/" + userAgent);

        SimpleUrlLoader loader = new SimpleUrlLoader(
                url,
                headers,
                "",
                "",
                new RouteHandler(this, 10)
        );
        // The fetched text is parsed; a failed load reports no result.
        N.MpBW0XH2(loader.nativeLoader, false, (Callback<String>) text -> parseTask.execute(text),
                (Callback<Object>) error -> deliverEmpty());

        // Give up if loading has not finished within 5 seconds
        MainThread.postDelayed(
                new DispatchRunnable4(this, 15), 5000);
    }

    /**
     * Delivers a result to the callback; only the first call has an effect.
     *
     * @param url The URL of the search engine, or "" if there is none.
     * @param description The parsed descriptions, or null.
     */
    public void deliverResult(String url, List<Map<String, String>> description)
    {
        if (finished) {
            return;
        }
        finished = true;

        WebPageMeta result = null;
        // A null description always yields a null result, whatever url holds; deliverEmpty relies
        // on this.
        if (description != null) {
            result = new WebPageMeta(url, description);
        }
        callback.onResult(result);
    }

    public void deliverEmpty()
    {
        deliverResult("", null);
    }

}

/*
 * Fetches a category manifest from the server, turns its JSON into Category objects and hands them
 * to a ManifestCallback. loadManifest appends the manifest path to the base URI from buildUri and
 * queues a JsonRequest on the provider. An anonymous listener then reports either a null list on
 * error, or the parsed list with a refresh flag. load only forwards to loadManifest. Parsing goes
 * through ConfigHolder3.parseAccountItems and maps each AccountItem's id, name and icon into a
 * Category.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryManifestLoader extends UrlRequestBuilder {

    public final NewsConfigProvider provider;

    public CategoryManifestLoader(Context context, NewsConfigProvider networkLoader,
                                  NewsRequestDelegate executor) {
        // The delegate is passed for both superclass slots, while the ServerConfig constructor
        // passes null for the first.
        super(context, executor, executor);
        this.provider = networkLoader;
    }

    public CategoryManifestLoader(Context context, NewsConfigProvider networkLoader,
                                  ServerConfig executor) {
        super(context, null, executor);
        this.provider = networkLoader;
    }

    public final void loadManifest(final ManifestCallback callback) {
        Uri.Builder builder = buildUri();
        // Appended as already encoded, so the slashes stay path separators instead of being
        // escaped.
        builder.appendEncodedPath("v1/category/manifestv2");

        String url = builder.build().toString();
        JsonRequest request = new JsonRequest(url);
        BarcodeWriterBase2 listener = new BarcodeWriterBase2() {
            // On failure the callback gets a null list and false, and the error text is dropped.
            @Override
            public void onPreferenceChanged(String error, boolean trnDeleted) {
                callback.onLoaded(null, false);
            }

            @Override
            public void fromJson(Article subscriptionOffersHolder, JSONObject response) {
                // A refresh is requested only when the holder carries a source and no error.
                boolean refreshSubscriptions = subscriptionOffersHolder.source != null
                        && subscriptionOffersHolder.error == null;
                // parseCategories can return null, so the success path may also deliver a null
                // list.
                callback.onLoaded(parseCategories(response), refreshSubscriptions);
            }
        };

        provider.enqueue(request, listener);
    }

    /** Loads the manifest, as loadManifest (the name NewsFeedCallback3 calls it by). */
    public final void load(ManifestCallback callback) {
        loadManifest(callback);
    }

    /**
     * Returns null on any JSONException, including a missing "version" or "categories" key,
     * because the list is created only after both reads succeed.
     */
    private ArrayList parseCategories(JSONObject response) {
        ArrayList categories = null;
        try {
            @SuppressWarnings("unused")
            String version = response.getString("version");
            JSONArray accounts = response.getJSONArray("categories");
            List list = (List) ConfigHolder3.parseAccountItems(accounts).source;
            categories = new ArrayList();
            for (AccountItem account : (List<AccountItem>) list) {
                categories.add(new Category(
                        account.id,
                        account.name,
                        account.icon
                ));
            }
        } catch (JSONException ignored) {
        }
        return categories;
    }

    public interface ManifestCallback {
        void onLoaded(ArrayList categories, boolean refreshSettings);
    }
}

/*
 * Updates a shared PathNode's status and items: a preference change resets status to 0, and parsed
 * JSON stores the articles as an unmodifiable list and sets status to 2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusSetter extends BarcodeWriterBase2 {
    public final PathNode state;

    public StatusSetter(PathNode state) {
        this.state = state;
    }

    @Override
    public final void onPreferenceChanged(String key, boolean initialization) {
        state.status = 0;
    }

    @Override
    public final void fromJson(Article unused, JSONObject data) throws JSONException {
        ArrayList articles = ArticleFeed.parseArticles(data);
        state.status = 2;
        // unmodifiableList wraps the parsed list without copying it, so readers of items cannot
        // change it through this reference.
        state.items = Collections.unmodifiableList(articles);
    }
}

package unnamed;

import android.content.Intent;
import android.util.Pair;

/** Intents that share a link with other apps. */
public final class ShareIntents {

    private ShareIntents() {
    }

    /** The shared text (the URL) and the intent that sends it as plain text, titled by title. */
    public static Pair<String, Intent> createShareIntent(String url, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, url)
                .putExtra(Intent.EXTRA_SUBJECT, title);
        return new Pair<>(url, intent);
    }
}

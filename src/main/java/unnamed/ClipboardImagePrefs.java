/*
 * Reads and clears the record of the last copied image for the Chromium clipboard: a URI string
 * and a long timestamp, kept in GeneralPrefs under two keys.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.opera.android.GeneralPrefs;

import org.chromium.ui.base.Clipboard;

public final class ClipboardImagePrefs implements Clipboard.a {

    public final void a() {
        GeneralPrefs.Editor editor = GeneralPrefs.getInstance(AppContextHolder.context).edit();
        editor.editor.remove("clipboard.last.copied.image.uri");
        editor.editor.remove("clipboard.last.copied.image.uri_timestamp");
        // Both removals go into one edit and are applied together.
        editor.apply();
    }

    public final Clipboard.a.a_2 b() {
        GeneralPrefs prefs = GeneralPrefs.getInstance(AppContextHolder.context);
        String uriString = prefs.preferences.getString("clipboard.last.copied.image.uri", null);
        // A null or empty string means nothing is recorded, so null is returned and the timestamp
        // is never read.
        if (TextUtils.isEmpty(uriString)) {
            return null;
        }
        Uri uri = Uri.parse(uriString);
        // A URI stored without a timestamp gets 0.
        long timestamp = prefs.preferences.getLong("clipboard.last.copied.image.uri_timestamp", 0L);
        return new Clipboard.a.a_2(uri, timestamp);
    }
}

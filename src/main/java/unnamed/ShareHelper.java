/*
 * Checks URL strings and shares a link through a SyncManager, either as plain text or as a JSON
 * link message with optional description and preview.
 */
package unnamed;

import android.net.Uri;

import com.opera.android.touch.FlowMessenger;
import com.opera.android.touch.SyncManager;
import com.opera.api.Callback;

public final class ShareHelper {

    // True when the string is a valid URL without any whitespace.
    public static boolean isValidUrl(String s) {
        if (UrlUtils.isValid(s, true) && UrlUtils.parseOrNull(s) != null) {
            int length = s.length();

            // Steps by code point, so a surrogate pair is checked as one character by
            // isWhitespace.
            for (int i = 0; i < length; ) {
                int j = Character.codePointAt(s, i);
                if (Character.isWhitespace(j)) {
                    return false;
                }
                i += Character.charCount(j);
            }
            return true;
        }

        return false;
    }

    public static void shareLink(SyncManager syncManager, String title, String description,
                                 String url, String previewUrl, Callback callback) {
        // title must be non-null; an empty title sends only the url as text.
        if (title.isEmpty()) {
            syncManager.sendText(url, callback);
        } else {
            Uri parsed = Uri.parse(url);
            Uri parsed2 = previewUrl != null ? Uri.parse(previewUrl) : null;
            // Without a messenger nothing is sent and a non-null callback gets FALSE; both urls
            // are already parsed by then.
            if (syncManager.getMessenger() == null) {
                if (callback != null) {
                    callback.onResult(Boolean.FALSE);
                }
            } else {
                JsonObjectWrapper wrapper = new JsonObjectWrapper();
                JsonObjectWrapper wrapper2 = new JsonObjectWrapper();

                // putObject takes the value first and the key second; the header holds type
                // "link", and the body holds title, url and any description or preview.
                wrapper.putObject("link", "type");
                wrapper2.putObject(title, "title");

                if (description != null) {
                    wrapper2.putObject(description, "description");
                }

                wrapper2.putObject(parsed, "url");

                if (parsed2 != null) {
                    wrapper2.putObject(parsed2, "preview");
                }

                String wrapper3 = wrapper.toString();
                String wrapper4 = wrapper2.toString();
                GroupCallback callbackAdapter;

                if (callback != null) {
                    // A non-null callback reaches sendMessage wrapped in GroupCallback with 2.
                    callbackAdapter = new GroupCallback(2, callback);
                } else {
                    callbackAdapter = null;
                }

                syncManager.sendMessage(
                        new FlowMessenger.Message(wrapper3, wrapper4, null, null),
                        callbackAdapter);
            }
        }
    }
}

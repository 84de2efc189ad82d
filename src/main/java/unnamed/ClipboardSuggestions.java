package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;

import com.opera.android.suggestion.Suggestion;

/**
 * The source of the omnibar's clipboard suggestion: the URL copied to the clipboard, read again
 * when the suggestion is opened. The last URL seen on the clipboard stands in when the clip can no
 * longer be read, and entries made from history carry their own URL.
 */
public final class ClipboardSuggestions {
    public final ClipboardManager clipboardManager;
    public String fallbackUrl;
    public String historyUrl;

    public ClipboardSuggestions(ClipboardManager clipboardManager) {
        this.clipboardManager = clipboardManager;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getHistoryUrl() {
        return historyUrl;
    }

    /** A suggestion's source: taken from the clipboard or from history. */
    public static final class Entry extends Suggestion.Source {
        public final ClipboardSuggestions owner;
        public final boolean fromClipboard;

        public Entry(String name, ClipboardSuggestions owner, boolean fromClipboard) {
            super(name);
            this.owner = owner;
            this.fromClipboard = fromClipboard;
        }
    }

    public static final class ItemReader {
        /** The clip item's text, or its URI as text; null when it holds neither. */
        public static CharSequence readItemText(ClipData.Item item) {
            CharSequence text = item.getText();
            if (text != null) {
                return text;
            }
            Uri uri = item.getUri();
            return uri != null ? uri.toString() : null;
        }
    }
}

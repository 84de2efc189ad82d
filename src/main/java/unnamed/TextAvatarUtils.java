package unnamed;

import android.net.Uri;

import java.util.Locale;

/**
 * The letters of a text avatar.
 */
public final class TextAvatarUtils {
    private TextAvatarUtils() {
    }

    /**
     * The first letter or digit of a title, or of a URL's host without "www.", upper-cased;
     * empty when there is none.
     */
    public static String getLetters(String titleOrUrl) {
        if (titleOrUrl == null) {
            return "";
        }
        String text = titleOrUrl.trim();
        if (text.contains("://")) {
            String host = Uri.parse(text).getHost();
            if (host != null) {
                text = host.startsWith("www.") ? host.substring(4) : host;
            }
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (Character.isLetterOrDigit(codePoint)) {
                return new String(Character.toChars(codePoint)).toUpperCase(Locale.getDefault());
            }
            i += Character.charCount(codePoint);
        }
        return "";
    }
}

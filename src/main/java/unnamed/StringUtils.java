package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Pair;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** String, URL and size formatting helpers. */
public final class StringUtils {
    private static final int SHORTEN_LIMIT = 256;

    private StringUtils() {
    }

    // Null and empty.

    public static String emptyToNull(String s) {
        return TextUtils.isEmpty(s) ? null : s;
    }

    public static String nullIfEmpty(String s) {
        return emptyToNull(s);
    }

    public static String nullIfBlank(String s) {
        return s == null || s.trim().isEmpty() ? null : s;
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static String orEmpty(String s) {
        return nullToEmpty(s);
    }

    public static CharSequence emptyIfNull(CharSequence s) {
        return s == null ? "" : s;
    }

    public static String defaultIfEmpty(String s, String fallback) {
        return TextUtils.isEmpty(s) ? fallback : s;
    }

    public static String orDefault(String s, String fallback) {
        return defaultIfEmpty(s, fallback);
    }

    /** An installer, id or typed text without surrounding spaces, or "" for none. */
    public static String normalize(CharSequence s) {
        return s == null ? "" : s.toString().trim();
    }

    public static String asString(CharSequence s) {
        return s == null ? null : s.toString();
    }

    public static String valueOf(CharSequence s) {
        return s == null ? "" : s.toString();
    }

    /** s without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence s) {
        if (s == null) {
            return "";
        }
        int start = 0;
        int end = s.length();
        while (start < end && Character.isWhitespace(s.charAt(start))) start++;
        while (end > start && Character.isWhitespace(s.charAt(end - 1))) end--;
        return s.subSequence(start, end);
    }

    // Concatenation: the first int, where given, is the capacity to start with.

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat3(String a, String b, String c) {
        return concat(a, b, c);
    }

    public static String concat(String a, int b) {
        return a + b;
    }

    public static String concat(int capacity, String a, long b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String concat(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    // Searching and splitting.

    public static int countChar(String s, char c) {
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == c) n++;
        }
        return n;
    }

    /** The index of c in s from start, or -1; the mask of defaulted arguments is not used. */
    public static int indexOf(String s, char c, int start, boolean ignoreCase, int mask) {
        if (!ignoreCase) {
            return s.indexOf(c, start);
        }
        for (int i = Math.max(start, 0); i < s.length(); i++) {
            if (Character.toLowerCase(s.charAt(i)) == Character.toLowerCase(c)) return i;
        }
        return -1;
    }

    /** s split at each separator; empty parts are left out when omitEmpty. */
    public static ArrayList<String> split(char separator, String s, boolean omitEmpty) {
        ArrayList<String> parts = new ArrayList<>();
        if (s == null) {
            return parts;
        }
        int start = 0;
        while (true) {
            int end = s.indexOf(separator, start);
            String part = end < 0 ? s.substring(start) : s.substring(start, end);
            if (!omitEmpty || !part.isEmpty()) parts.add(part);
            if (end < 0) break;
            start = end + 1;
        }
        return parts;
    }

    /** s split at any of the delimiters, into at most limit parts (0: no limit). */
    public static List<String> split(String s, String[] delimiters, int limit, int mask) {
        return kotlin.text.StringsKt.split(s, delimiters, false, limit);
    }

    /** The first place query occurs in s, ignoring case, as (start, end), or (-1, -1). */
    public static Pair<Integer, Integer> findMatch(String s, String query) {
        if (s == null || TextUtils.isEmpty(query)) {
            return new Pair<>(-1, -1);
        }
        int start = s.toLowerCase(Locale.getDefault()).indexOf(query.toLowerCase(Locale.getDefault()));
        return start < 0 ? new Pair<>(-1, -1) : new Pair<>(start, start + query.length());
    }

    /** s with only the characters in allowed. */
    public static String filter(String s, Set<Character> allowed) {
        if (s == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            if (allowed.contains(s.charAt(i))) out.append(s.charAt(i));
        }
        return out.toString();
    }

    public static String sanitize(String s, Set<Character> allowed) {
        return filter(s, allowed);
    }

    /** The hex SHA-1 of s, or null when the digest is not available. */
    public static String digest(String s) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** s cut to a length that fits a crash report value. */
    public static String shorten(String s) {
        return s == null || s.length() <= SHORTEN_LIMIT ? s : s.substring(0, SHORTEN_LIMIT);
    }

    // URLs.

    public static String stripScheme(String url) {
        if (url == null) return null;
        int i = url.indexOf("://");
        if (i > 0 && url.substring(0, i).matches("[A-Za-z][A-Za-z0-9+.-]*")) {
            return url.substring(i + 3);
        }
        return url;
    }

    public static String stripWwwPrefix(String s) {
        if (s != null && s.regionMatches(true, 0, "www.", 0, 4)) {
            return s.substring(4);
        }
        return s;
    }

    public static String trimSlashes(String s) {
        if (s == null) return null;
        int end = s.length();
        while (end > 0 && s.charAt(end - 1) == '/') end--;
        return s.substring(0, end);
    }

    /** The url without its scheme and "www.": "http://www.a.com/b" gives "a.com/b". */
    public static String getDomain(String url) {
        return stripWwwPrefix(stripScheme(url));
    }

    /** The part of a scheme-less url from its first '/', or "" when it has none. */
    public static String getPath(String s) {
        if (s == null) return "";
        int i = s.indexOf('/');
        return i < 0 ? "" : s.substring(i);
    }

    /** The host of url, or url itself when it has none. */
    public static String extractHost(String url) {
        if (url == null) return null;
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            host = Uri.parse("http://" + url).getHost();
        }
        return TextUtils.isEmpty(host) ? url : host;
    }

    public static String getHost(String url) {
        return extractHost(url);
    }

    /** The url as shown in a title: no scheme, no "www.", no trailing slash. */
    public static String shortenUrl(String url) {
        return trimSlashes(getDomain(url));
    }

    public static String titleFromUrl(String url) {
        return shortenUrl(url);
    }

    public static String toDisplayTitle(String url) {
        return shortenUrl(url);
    }

    public static String formatUrl(String url) {
        return shortenUrl(url);
    }

    /** The top-level label of the url's host: "com" for "http://a.b.com/x". */
    public static String suffix(String url) {
        String host = extractHost(url);
        if (host == null) return "";
        int dot = host.lastIndexOf('.');
        return dot < 0 ? host : host.substring(dot + 1);
    }

    /** url with a lower-case scheme and host and no "www.", for matching. */
    public static String normalizeUrl(String url) {
        if (url == null) return null;
        String rest = stripScheme(url);
        int slash = rest.indexOf('/');
        String host = slash < 0 ? rest : rest.substring(0, slash);
        String path = slash < 0 ? "" : rest.substring(slash);
        return stripWwwPrefix(host.toLowerCase(Locale.US)) + path;
    }

    /** url without user info, query and fragment. */
    public static String sanitizeUrl(String url) {
        if (url == null) return null;
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            return url;
        }
        return uri.buildUpon().encodedAuthority(uri.getHost() + (uri.getPort() >= 0 ? ":" + uri.getPort() : ""))
                .query(null).fragment(null).build().toString();
    }

    // Sizes and dates.

    public static String formatFileSize(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }

    public static String formatSize(Context context, long bytes) {
        return formatFileSize(context, bytes);
    }

    public static String formatBytes(Context context, long bytes) {
        return formatFileSize(context, bytes);
    }

    public static String formatAmount(Context context, long bytes) {
        return formatFileSize(context, bytes);
    }

    public static String formatShortSize(Context context, long bytes) {
        return Formatter.formatShortFileSize(context, bytes);
    }

    public static String formatBytesPerSecond(Context context, long bytesPerSecond) {
        return Formatter.formatFileSize(context, bytesPerSecond) + "/s";
    }

    public static String formatDate(Date date) {
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(date);
    }
}

package org.chromium.url;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the browser engine's parsed URL. It parses and canonicalizes the plain forms
 * (scheme and host in lower case, default ports dropped, an empty path of a standard URL made
 * "/") and keeps the spec, its validity and the path and fragment components.
 */
public class GURL {
    private static final List<String> STANDARD = Arrays.asList("http", "https", "ftp", "ws", "wss", "file", "filesystem");
    private static final Pattern SCHEME = Pattern.compile("^([a-zA-Z][a-zA-Z0-9+.-]*):");
    private static final GURL EMPTY = new GURL("");

    /** The spec. */
    public final String a;
    /** Whether the URL is valid. */
    public final boolean b;
    /** The components. */
    public final Parsed c;

    private final String scheme;
    private final String host;
    private final String port;

    public GURL(String url) {
        String in = url == null ? "" : url.trim();
        Matcher m = SCHEME.matcher(in);
        if (!m.find()) {
            a = in;
            b = false;
            c = new Parsed(-1, -1, -1, -1);
            scheme = "";
            host = "";
            port = "";
            return;
        }
        String sch = m.group(1).toLowerCase(Locale.US);
        String rest = in.substring(m.end());
        String ref = null;
        int hash = rest.indexOf('#');
        if (hash >= 0) {
            ref = rest.substring(hash + 1);
            rest = rest.substring(0, hash);
        }
        StringBuilder spec = new StringBuilder(sch).append(':');
        String h = "";
        String p = "";
        boolean valid;
        if (STANDARD.contains(sch)) {
            rest = rest.replace('\\', '/');
            if (sch.equals("file")) {
                rest = rest.startsWith("//") ? rest.substring(2) : "/" + rest;
            } else {
                int i = 0;
                while (i < rest.length() && rest.charAt(i) == '/') {
                    i++;
                }
                rest = rest.substring(i);
            }
            int end = 0;
            while (end < rest.length() && "/?".indexOf(rest.charAt(end)) < 0) {
                end++;
            }
            String authority = rest.substring(0, end);
            String pathAndQuery = rest.substring(end);
            String userInfo = null;
            int at = authority.lastIndexOf('@');
            if (at >= 0) {
                userInfo = authority.substring(0, at);
                authority = authority.substring(at + 1);
            }
            int colon = authority.lastIndexOf(':');
            if (colon >= 0 && authority.indexOf(']') < colon) {
                p = authority.substring(colon + 1);
                authority = authority.substring(0, colon);
            }
            h = authority.toLowerCase(Locale.US);
            if ((p.equals("80") && (sch.equals("http") || sch.equals("ws")))
                    || (p.equals("443") && (sch.equals("https") || sch.equals("wss")))
                    || (p.equals("21") && sch.equals("ftp"))) {
                p = "";
            }
            valid = (!h.isEmpty() || sch.equals("file")) && p.matches("[0-9]*");
            if (pathAndQuery.isEmpty() || pathAndQuery.charAt(0) != '/') {
                pathAndQuery = "/" + pathAndQuery;
            }
            spec.append("//");
            if (userInfo != null && !userInfo.isEmpty()) {
                spec.append(userInfo).append('@');
            }
            spec.append(h);
            if (!p.isEmpty()) {
                spec.append(':').append(p);
            }
            rest = pathAndQuery;
        } else {
            valid = true;
        }
        int pathBegin = spec.length();
        int q = rest.indexOf('?');
        int pathLength = q >= 0 ? q : rest.length();
        spec.append(rest);
        int refBegin = -1;
        int refLength = -1;
        if (ref != null) {
            spec.append('#');
            refBegin = spec.length();
            refLength = ref.length();
            spec.append(ref);
        }
        a = spec.toString();
        b = valid;
        c = new Parsed(pathLength == 0 && !STANDARD.contains(sch) ? -1 : pathBegin, pathLength == 0 && !STANDARD.contains(sch) ? -1 : pathLength, refBegin, refLength);
        scheme = sch;
        host = h;
        port = p;
    }

    public static GURL emptyGURL() {
        return EMPTY;
    }

    /** Makes sure URL parsing is ready; the stand-in parses in Java, so it always is. */
    public static void a() {
    }

    /** A component of the spec, by begin offset and length; "" when absent. */
    public final String b(int begin, int length) {
        if (begin < 0 || length <= 0 || begin + length > a.length()) {
            return "";
        }
        return a.substring(begin, begin + length);
    }

    /** The host. */
    public final String c() {
        return b ? host : "";
    }

    /** The origin: scheme, host and port of a standard URL; else the empty URL. */
    public final GURL d() {
        if (!b || host.isEmpty()) {
            return EMPTY;
        }
        return new GURL(scheme + "://" + host + (port.isEmpty() ? "" : ":" + port) + "/");
    }

    /** The scheme. */
    public final String e() {
        return b ? scheme : "";
    }

    /** The spec of a valid URL, else "". */
    public final String f() {
        return b ? a : "";
    }

    /** The spec, valid or not. */
    public final String g() {
        return a;
    }

    public final boolean h() {
        return a.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GURL)) {
            return false;
        }
        GURL o = (GURL) other;
        return b == o.b && a.equals(o.a);
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + (b ? 1 : 0);
    }
}

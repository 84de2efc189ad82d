package unnamed;

import java.util.Comparator;

/** A TLS cipher suite, known by its Java name (ConnectionSpec, ConnectionSpecSelector). */
public final class CipherSuite {
    /**
     * Orders suite names so that the same suite under its "TLS_" and "SSL_" spellings compares equal:
     * the four-letter prefix is skipped, then the names compare char by char, a shorter name first.
     */
    public static final Comparator<String> ORDER_BY_NAME = (a, b) -> {
        int i = 4;
        int limit = Math.min(a.length(), b.length());
        while (i < limit) {
            char charA = a.charAt(i);
            char charB = b.charAt(i);
            if (charA != charB) {
                return charA < charB ? -1 : 1;
            }
            i++;
        }
        return Integer.compare(a.length(), b.length());
    };

    public final String javaName;

    public CipherSuite(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}

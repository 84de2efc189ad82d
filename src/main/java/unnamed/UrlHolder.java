/*
 * Holds one URL string set at construction; the field is final, so the reference never changes.
 */
package unnamed;

public final class UrlHolder {
    public final String url;

    public UrlHolder(String url) {
        this.url = url;
    }
}

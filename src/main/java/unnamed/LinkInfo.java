/*
 * Holds a link's url and title, both fixed at construction.
 */
package unnamed;

public final class LinkInfo {
    public final String title;
    public final String url;

    public LinkInfo(String url, String name, String title) {
        this.url = url;
        this.title = title;
    }
}

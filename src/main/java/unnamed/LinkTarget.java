package unnamed;

/** A link shown as a status row: its url, its caption and the string resource of its status. */
public final class LinkTarget {
    public final String url;
    public final String caption;
    public final int statusRes;

    public LinkTarget(String url, String caption, int statusRes) {
        this.url = url;
        this.caption = caption;
        this.statusRes = statusRes;
    }
}

package unnamed;

/** A site a favorites source offers: its title and address, thumbnail, metadata, and whether it is the user's own. */
public final class FavoriteSource {
    public final String title;
    public final String url;
    public final String thumbnailUrl;
    public final String metadata;
    public final boolean personal;

    public FavoriteSource(String title, String url, String thumbnailUrl, String metadata, boolean personal) {
        this.title = title;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.metadata = metadata;
        this.personal = personal;
    }
}

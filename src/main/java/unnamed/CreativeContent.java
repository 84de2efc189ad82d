package unnamed;

/** What an ad's creative shows, as the ad is built with it (ClickableAd.createAd): its kind and its JSON. */
public final class CreativeContent {
    /** "image", "video" or "BIG_CARD", as the response names it. */
    public final String type;
    public final JsonObjectWrapper json;

    public CreativeContent(String type, JsonObjectWrapper json) {
        this.type = type;
        this.json = json;
    }
}

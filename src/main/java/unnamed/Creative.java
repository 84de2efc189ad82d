package unnamed;

/**
 * An ad's creative as the ad response gives it (ClickableAd.fromJson picks the kind by
 * "creativeType"): an image, a video or a big card, each kept as its JSON.
 */
public abstract class Creative {
    public final String type;
    public final JsonObjectWrapper json;

    protected Creative(String type, JsonObjectWrapper json) {
        this.type = type;
        this.json = json;
    }

    /** Whether an ad can be made of this creative; every kind the response parses can. */
    public boolean isSupported() {
        return true;
    }

    public final CreativeContent getContent() {
        return new CreativeContent(type, json);
    }

    public static final class Image extends Creative {
        public Image(JsonObjectWrapper json) {
            super("image", json);
        }
    }

    public static final class Video extends Creative {
        public Video(JsonObjectWrapper json) {
            super("video", json);
        }
    }

    public static final class BigCard extends Creative {
        public BigCard(JsonObjectWrapper json) {
            super("BIG_CARD", json);
        }
    }
}

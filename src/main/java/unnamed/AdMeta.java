package unnamed;

/** What an ad's click and measurement use of it: its URL. */
public final class AdMeta {
    public String url;
}

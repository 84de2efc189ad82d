package unnamed;

import java.net.URL;

/**
 * The local news server a request goes to (LocalNewsUriBuilder): its URL (only the scheme and
 * authority are used) and the country/language the news is asked for (null: sent empty).
 */
public final class NewsServerConfig {
    public final URL url;
    public final LabelKey labelKey;

    public NewsServerConfig(URL url, LabelKey labelKey) {
        this.url = url;
        this.labelKey = labelKey;
    }
}

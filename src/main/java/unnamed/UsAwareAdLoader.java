package unnamed;

import android.content.Context;

import java.util.Locale;

public final class UsAwareAdLoader extends LocalNewsUriBuilder {

    public final boolean isUsRegion;

    public UsAwareAdLoader(Context context, ImageLoader.Options options, Feed feed) {
        super(context, options, feed);

        LabelKey deliveryRegion = feed.settings.deliveryRegion;
        // Compared in US locale, so "US" and "us" both match. A null region gives false.
        isUsRegion = deliveryRegion != null && "us".equals(deliveryRegion.value.toLowerCase(Locale.US));
    }

    public interface Listener {
    }
    /** A new builder of this loader's request URI (the local news base, LocalNewsUriBuilder.buildUri). */
    public final android.net.Uri.Builder newUriBuilder() {
        return buildUri();
    }
}

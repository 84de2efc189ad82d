package unnamed;

import android.net.Uri;

/** A hotel offer the booking carousel shows: what it is, where it leads, its rating and price. */
public interface Hotel {
    String getTitle();

    Uri getUrl();

    Uri getImageUrl();

    Double getRating();

    Double getRatingValue();

    String getPriceText();

    String getCurrencyCode();
}

package unnamed;

import android.net.Uri;

/** A booking offer for the page the user is on; an absent value is null. */
public interface Offer {
    Uri getUrl();

    String getTitle();

    Uri getImageUrl();

    String getDescription();

    String getButtonLabel();

    Double getRating();

    Double getRatingCount();
}

package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * The live score sponsorship as the feed summary gives it: the sponsor's link, its text (or icon
 * file and fallback text), and the banner's image file, link and position.
 */
public final class SponsorData {
    public final Uri link;
    public final String sponsoredText;
    public final File iconFile;
    public final String fallbackText;
    public final Uri imageLink;
    public final File imageFile;
    public final int style;

    public SponsorData(Uri link, String sponsoredText, File iconFile, String fallbackText, Uri imageLink, File imageFile,
            int style) {
        this.link = link;
        this.sponsoredText = sponsoredText;
        this.iconFile = iconFile;
        this.fallbackText = fallbackText;
        this.imageLink = imageLink;
        this.imageFile = imageFile;
        this.style = style;
    }
}

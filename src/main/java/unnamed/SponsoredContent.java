package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * The live score sponsor as the remote config gives it (SponsoredContentEntry reads it): texts, the icon
 * and banner links and their cached image files, and the flags byte.
 */
public final class SponsoredContent {

    public final int version;
    public final String name;
    public final String subtitle;
    public final Uri iconUri;
    public final Uri bannerUri;
    public final File iconFile;
    public final File bannerFile;
    public final int flags;

    public SponsoredContent(int version, String name, String subtitle, Uri iconUri, Uri bannerUri, File iconFile, File bannerFile, int flags) {
        this.version = version;
        this.name = name;
        this.subtitle = subtitle;
        this.iconUri = iconUri;
        this.bannerUri = bannerUri;
        this.iconFile = iconFile;
        this.bannerFile = bannerFile;
        this.flags = flags;
    }
}

package unnamed;

import android.net.Uri;

/** An image of a loaded native ad (its icon, or one of its images): where it is. */
public final class RemoteImage extends ReplyValue.UriHolder {
    public final Uri uri;

    public RemoteImage(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }
}

package unnamed;

import android.net.Uri;

// The home host info that ServiceLocator.HomeInfoProvider loads from remote config.
public final class HomeInfo {
    /** The host Uri from config entry 15 and that entry's flag. */
    public static final class Entry {
        public final Uri uri;
        public final boolean flag;

        public Entry(Uri uri, boolean flag) {
            this.uri = uri;
            this.flag = flag;
        }
    }
}

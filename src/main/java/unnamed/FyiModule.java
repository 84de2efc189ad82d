/*
 * Caches a FOR_YOUR_INFORMATION remote-config entry. get returns the shared instance through
 * ContentCache.getOrCreate, which uses FACTORY to create it. readContent and parseContent both
 * decode an FyiEntry through readEntry, and createEmpty supplies an entry whose fields are all
 * unset.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class FyiModule extends ContentCache {
    public static final ContentCache.HandlerFactory FACTORY = new ContentCache.HandlerFactory() {
        @Override
        public final ContentCache<?> create(Context appContext) {
            return new FyiModule();
        }
    };

    public static final class FyiEntry {
        public final String title;
        public final String description;
        public final int index;
        public final String subtitle;
        public final String footer;

        /**
         * Parameters come in the order title, index, description, subtitle, footer, which differs
         * from the field order. readEntry passes them in this order.
         */
        public FyiEntry(String title, int index, String description,
                        String subtitle, String footer) {
            this.title = title;
            this.description = description;
            this.index = index;
            this.subtitle = subtitle;
            this.footer = footer;
        }

        /** The FYI config's value that the client info carries (ClientInfoLoader.Info); null while none is given. */
        public String value;
    }

    public FyiModule() {
        super(RemoteConfigType.FOR_YOUR_INFORMATION, 17, "fyi");
    }

    public static FyiModule get(Context appContext) {
        // The cast relies on the instance for this config type having come from FACTORY, which
        // creates a FyiModule.
        return (FyiModule) ContentCache.getOrCreate(appContext, RemoteConfigType.FOR_YOUR_INFORMATION, FACTORY);
    }

    @Override
    public final Object createEmpty() {
        // Unlike readEntry, this leaves title and description null instead of "".
        return new FyiEntry(null, 0, null, null, null);
    }

    @Override
    public final Object readContent(ExtendedDataInputStream ois) throws IOException {
        return readEntry(ois);
    }

    @Override
    public final Object parseContent(byte[] content) throws IOException {
        ExtendedDataInputStream oisObject = new ExtendedDataInputStream(new ByteArrayInputStream(content));
        return readEntry(oisObject);
    }

    /**
     * Reads the title, the description and an int index, then reads the subtitle and footer only
     * while bytes remain. A trailing string that is absent stays null, while one that is present
     * but read as null becomes "". For example, data that ends right after the index yields a null
     * subtitle and a null footer.
     */
    public static FyiEntry readEntry(ExtendedDataInputStream ois) throws IOException {
        String title = ois.readShortString();
        if (title == null) {
            title = "";
        }
        String description = ois.readShortString();
        if (description == null) {
            description = "";
        }
        int index = ois.readInt();
        String subtitle = null;
        if (ois.available() > 0) {
            subtitle = ois.readShortString();
            if (subtitle == null) {
                subtitle = "";
            }
        }
        String footer = null;
        if (ois.available() > 0) {
            footer = ois.readShortString();
            if (footer == null) {
                footer = "";
            }
        }
        return new FyiEntry(title, index, description, subtitle, footer);
    }
}

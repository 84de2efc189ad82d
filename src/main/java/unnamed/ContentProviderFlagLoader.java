package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the flag values a content provider serves (PhenotypeFlag keeps one loader per URI, under
 * this class's lock): the provider's key/value rows are read once and kept until the provider
 * reports a change.
 */
public final class ContentProviderFlagLoader {
    /** The loaders by content URI. */
    public static final ArrayMap<Uri, ContentProviderFlagLoader> loaders = new ArrayMap<>();

    public final ContentResolver resolver;
    public final Uri uri;
    public final Object lock = new Object();
    public volatile Map<String, String> flags;

    /** Registering for the provider's changes may throw SecurityException; PhenotypeFlag then keeps no loader. */
    public ContentProviderFlagLoader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
        resolver.registerContentObserver(uri, false, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                synchronized (lock) {
                    flags = null;
                }
            }
        });
    }

    /** The value the provider gives for the flag, or null. */
    public final Object getFlag(String name) {
        return getFlags().get(name);
    }

    /** All the provider's flags, read on first use after a change. */
    public final Map<String, String> getFlags() {
        Map<String, String> current = this.flags;
        if (current == null) {
            synchronized (lock) {
                current = this.flags;
                if (current == null) {
                    Map<String, String> read = new HashMap<>();
                    Cursor cursor = resolver.query(uri, new String[]{"key", "value"}, null, null, null);
                    if (cursor != null) {
                        try {
                            while (cursor.moveToNext()) {
                                read.put(cursor.getString(0), cursor.getString(1));
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    current = Collections.unmodifiableMap(read);
                    this.flags = current;
                }
            }
        }
        return current;
    }
}

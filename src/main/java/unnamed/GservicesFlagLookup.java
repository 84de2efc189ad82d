package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;

/** Reads one key of the Google services settings through a reader's context; null when it is not set. */
public final class GservicesFlagLookup {
    public final GServicesReader reader;
    public final String key;

    public GservicesFlagLookup(GServicesReader reader, String key) {
        this.reader = reader;
        this.key = key;
    }

    public final Object lookup() {
        ContentResolver resolver = reader.context.getContentResolver();
        try (Cursor cursor = resolver.query(GservicesUris.CONTENT_URI, null, null, new String[] {key}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(1);
        }
    }
}

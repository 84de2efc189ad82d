package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the Google services setting that tells flags to bypass Phenotype. Without a context (no
 * permission to read the settings) there is nothing to read.
 */
public final class GservicesReader {
    public static GservicesReader instance;

    private static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    private static final String BYPASS_KEY = "gms:phenotype:phenotype_flag:debug_bypass_phenotype";

    public final Context context;

    public GservicesReader(Context context) {
        this.context = context;
    }

    public GservicesReader() {
        this.context = null;
    }

    /** The bypass setting's value, null when it is not set or cannot be read. */
    public String read() {
        if (context == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[] {BYPASS_KEY}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(1);
            }
        } catch (RuntimeException e) {
            // The provider is missing or refuses the query.
        }
        return null;
    }
}

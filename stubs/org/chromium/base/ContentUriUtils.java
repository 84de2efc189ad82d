package org.chromium.base;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;

/** Stands in for the browser engine's content URI helpers. */
public class ContentUriUtils {
    /** The URI under which a file is shared. */
    public static Uri b(File file) {
        return Uri.fromFile(file);
    }

    /** The display name of a content URI, or null when the provider has none. */
    public static String c(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    public static String getMimeType(String uriString) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(uriString);
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}

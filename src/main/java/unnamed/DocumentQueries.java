package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

/** Reads a storage-framework document's columns (name, type, size, flags). */
public final class DocumentQueries {
    private DocumentQueries() {
    }

    public static boolean isDocumentUri(Uri uri, Context context) {
        return DocumentsContract.isDocumentUri(context, uri);
    }

    /** The column's text, or null when the document or the column cannot be read. */
    public static String queryForString(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            SafDocumentFile.closeQuietly(cursor);
        }
    }

    /** The column's number, or fallback when the document or the column cannot be read. */
    public static long queryForLong(Context context, Uri uri, String column, long fallback) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
            return fallback;
        } catch (Exception e) {
            return fallback;
        } finally {
            SafDocumentFile.closeQuietly(cursor);
        }
    }

    public static boolean exists(Uri uri, Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            return false;
        } finally {
            SafDocumentFile.closeQuietly(cursor);
        }
    }

    /**
     * Whether the document cannot be written: no write grant, no type, or a provider that supports
     * neither writing it nor (for a folder) creating in it.
     */
    public static boolean isReadOnly(Uri uri, Context context) {
        if (context.checkCallingOrSelfUriPermission(uri, android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0) {
            return true;
        }
        String type = queryForString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE);
        if (TextUtils.isEmpty(type)) {
            return true;
        }
        long flags = queryForLong(context, uri, DocumentsContract.Document.COLUMN_FLAGS, 0L);
        if ((flags & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0) {
            return false;
        }
        if (DocumentsContract.Document.MIME_TYPE_DIR.equals(type)) {
            return (flags & DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) == 0;
        }
        return (flags & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) == 0;
    }
}

/*
 * Document backed by a Storage Access Framework URI. The property checks query the document's
 * columns through DocumentQueries with the stored context, delete goes through DocumentsContract,
 * and listChildren queries the child documents of the tree and wraps each child URI in a new
 * SafDocumentFile that shares the same context.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import java.util.ArrayList;

public final class SafDocumentFile extends Document {
    public final Context context;
    public final Uri uri;

    public SafDocumentFile(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /**
     * A RuntimeException from close is rethrown; only checked exceptions are swallowed, and a null
     * cursor is ignored.
     */
    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (RuntimeException exception) {
                throw exception;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final boolean canRead() {
        // Readable needs both a granted read permission (mode 1, with 0 meaning granted) and a
        // non-empty MIME type, so a document whose mime_type query gives null or an empty string
        // counts as unreadable.
        return context.checkCallingOrSelfUriPermission(uri, 1) == 0 && !TextUtils.isEmpty(DocumentQueries.queryForString(context, uri, "mime_type"));
    }

    @Override
    public final boolean exists() {
        return DocumentQueries.exists(uri, context);
    }

    @Override
    public final boolean delete() {
        try {
            // Any exception, such as a provider refusing the delete, is turned into false.
            return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean canWrite() {
        return !DocumentQueries.isReadOnly(uri, context);
    }

    @Override
    public final String getName() {
        return DocumentQueries.queryForString(context, uri, "_display_name");
    }

    @Override
    public final String getMimeType() {
        String mimeType = DocumentQueries.queryForString(context, uri, "mime_type");
        // Directories report null, so a non-null result always names a document that is not a
        // directory.
        if ("vnd.android.document/directory".equals(mimeType)) {
            return null;
        }
        return mimeType;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final long getLength() {
        // 0 is passed as the fallback value for the _size query.
        return DocumentQueries.queryForLong(context, uri, "_size", 0L);
    }

    public final Document[] listChildren() {
        ContentResolver contentResolver = context.getContentResolver();
        Uri documentUri = uri;
        // The children URI is built from this document's own ID within its tree, so uri has to be
        // a tree-based document URI.
        String documentId = DocumentsContract.getDocumentId(documentUri);
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(documentUri, documentId);
        ArrayList<Uri> results = new ArrayList<>();
        Cursor c = null;
        try {
            // Only the document_id column is requested; each ID becomes a child URI under the same
            // tree.
            c = contentResolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
            while (c.moveToNext()) {
                results.add(DocumentsContract.buildDocumentUriUsingTree(documentUri, c.getString(0)));
            }
        } catch (Exception e) {
            // Any failure, including a null cursor, ends the loop and keeps the children found so
            // far.
            e.toString();
        } finally {
            // Runs whether or not the query failed; closeQuietly accepts the null left when the
            // query never returned.
            closeQuietly(c);
        }
        // The result may be empty, on failure or when there are no children, but is never null.
        Document[] ret = new Document[results.size()];
        for (int i = 0; i < results.size(); i++) {
            ret[i] = new SafDocumentFile(this.context, results.get(i));
        }
        return ret;
    }
}

package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;
import java.util.List;

/**
 * A file or a storage-framework document, read and changed the same way whichever it is.
 */
public abstract class Document {

    public abstract boolean canRead();

    public abstract boolean canWrite();

    public abstract boolean delete();

    public abstract boolean exists();

    public abstract String getName();

    public abstract String getMimeType();

    public abstract Uri getUri();

    public abstract long getLength();

    /** A file URI as a file, a content URI (a tree or one of its documents) as a document. */
    public static Document fromUri(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return new LocalFile(new File(uri.getPath()));
        }
        return fromTreeUri(uri, context);
    }

    /** The document a tree URI names: the tree's root, or the document within it that the URI names. */
    public static SafDocumentFile fromTreeUri(Uri treeUri, Context context) {
        String documentId = DocumentsContract.isDocumentUri(context, treeUri)
                ? DocumentsContract.getDocumentId(treeUri)
                : DocumentsContract.getTreeDocumentId(treeUri);
        return new SafDocumentFile(context, DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId));
    }

    /**
     * The folder holding the document uri names, within the tree it was granted by; the tree's
     * root where the provider cannot tell the document's path.
     */
    public static SafDocumentFile getParentDocument(Uri uri, Context context) {
        String parentId = DocumentsContract.getTreeDocumentId(uri);
        ContentResolver resolver = context.getContentResolver();
        try {
            DocumentsContract.Path path = DocumentsContract.findDocumentPath(resolver, uri);
            List<String> ids = path != null ? path.getPath() : null;
            if (ids != null && ids.size() >= 2) {
                parentId = ids.get(ids.size() - 2);
            }
        } catch (Exception e) {
            // The provider cannot find paths: the tree's root stands for the parent.
        }
        return new SafDocumentFile(context, DocumentsContract.buildDocumentUriUsingTree(uri, parentId));
    }
}

/*
 * Moves or copies a document into a target directory and posts the outcome to the main thread as a
 * MoveResultTask. The target either names an existing document to reuse or gives a new name to
 * create, in a file path or a document tree. The result pairs a URI with a code. Code 1 means the
 * existing target was found or the document was renamed or moved, 2 means it was copied, and 0
 * means no step worked.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;

public final class DocumentMoveTask implements Runnable {
    public final DocumentMover operations;
    public final long timestamp;
    public final DocumentMover.Target target;
    public final Uri uri;
    public final String mimeType;

    public DocumentMoveTask(DocumentMover documentMover, long timestamp, Uri sourceUri, DocumentMover.Target moveTarget, String type) {
        this.operations = documentMover;
        this.timestamp = timestamp;
        this.uri = sourceUri;
        this.target = moveTarget;
        this.mimeType = type;
    }

    @Override
    public final void run() {
        Uri destination;
        long j = this.timestamp;
        Uri source = this.uri;
        String type = this.mimeType;
        DocumentMover documentMover = this.operations;
        documentMover.getClass();
        DocumentMover.Target moveTarget = this.target;
        boolean existing = moveTarget.existing;
        Context context = documentMover.context;
        String str = moveTarget.name;
        Uri directory = moveTarget.directory;
        // Find the single existing document with the target name, or create a new one.
        if (existing) {
            destination = null;
            if ("file".equals(directory.getScheme())) {
                // Only exactly one name match counts. No match or a null listing leaves the
                // destination null.
                File[] listFiles = new File(directory.getPath()).listFiles(new NameFileFilter(str));
                if (listFiles != null && listFiles.length == 1) {
                    destination = Uri.fromFile(listFiles[0]);
                }
            } else {
                Document match = null;
                for (Document document : Document.fromTreeUri(directory, context).listChildren()) {
                    if (str.equals(document.getName())) {
                        // A second match makes the name ambiguous, so the search stops with no
                        // destination.
                        if (match != null) {
                            match = null;
                            break;
                        }
                        match = document;
                    }
                }
                if (match != null && match.exists()) {
                    destination = match.getUri();
                }
            }
        } else {
            // The new name is made unique within the directory before anything is created.
            String uniqueFileName = com.opera.android.downloads.DownloadUtils.uniqueFileName(context, directory, str);
            if ("file".equals(directory.getScheme())) {
                destination = directory.buildUpon().appendPath(uniqueFileName).build();
            } else {
                ContentResolver contentResolver = context.getContentResolver();
                Uri parentUri = DocumentsContract.buildDocumentUriUsingTree(directory, DocumentsContract.getTreeDocumentId(directory));
                destination = null;
                try {
                    // A failed creation is swallowed and leaves the destination null, which leads
                    // to Uri.EMPTY with code 0.
                    destination = DocumentsContract.createDocument(contentResolver, parentUri, type, uniqueFileName);
                } catch (Exception ignored) {
                }
            }
        }
        DocumentMover.Result result = null;
        if (destination != null) {
            // An existing target is reported with code 1, and the source is not touched.
            if (this.target.existing) {
                result = new DocumentMover.Result(destination, 1);
            } else if (source.getScheme().equals(destination.getScheme())) {
                if ("file".equals(source.getScheme())) {
                    if (new File(source.getPath()).renameTo(new File(destination.getPath()))) {
                        result = new DocumentMover.Result(destination, 1);
                    }
                } else {
                    // Each parent is the root document of its tree, built from that URI's tree
                    // document ID.
                    Uri sourceParent = DocumentsContract.buildDocumentUriUsingTree(source, DocumentsContract.getTreeDocumentId(source));
                    Uri targetParent = DocumentsContract.buildDocumentUriUsingTree(destination, DocumentsContract.getTreeDocumentId(destination));
                    try {
                        Uri moveDocument = DocumentsContract.moveDocument(context.getContentResolver(), source, sourceParent, targetParent);
                        if (moveDocument != null) {
                            result = new DocumentMover.Result(moveDocument, 1);
                        }
                    } catch (Exception ignored) {
                    }
                    // If the move throws or returns null, a provider-side copy is tried next.
                    if (result == null) {
                        try {
                            Uri copyDocument = DocumentsContract.copyDocument(context.getContentResolver(), source, targetParent);
                            if (copyDocument != null) {
                                result = new DocumentMover.Result(copyDocument, 2);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            if (result == null) {
                // Last resort for every path above that produced no result, including a failed
                // rename. ContentCopier.copy copies from source to destination and gives code 2 on
                // success, 0 on failure.
                result = new DocumentMover.Result(destination, ContentCopier.copy(source, destination) ? 2 : 0);
            }
        } else {
            result = new DocumentMover.Result(Uri.EMPTY, 0);
        }
        // The original timestamp and source are passed along with the result.
        com.opera.android.utilities.MainThread.post(new MoveResultTask(documentMover, j, source, result));
    }
}

/*
 * Supplies the save-sheet behaviour for saving a document of one fixed MIME type. The download
 * manager is looked up once at construction, and free-space queries go through it. createDocument
 * makes the target Uri. A plain file Uri is extended by path, and any other Uri is treated as a
 * document tree and asked to create the file through the content resolver. Most of the sheet's
 * hooks are left empty here, and both item lookups return null.
 */
package com.opera.android.downloads;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.opera.android.BrowserActivity2;
import com.opera.android.OperaApplication;

import java.io.FileNotFoundException;

import unnamed.DownloadsInitializer;
import unnamed.SheetHost;
import unnamed.UiEventListener;

public abstract class DocumentSaveSheet extends SaveSheet {
    public final String mimeType;
    public final DownloadManager2 downloadManager;

    public DocumentSaveSheet(SheetHost sheetHost, BrowserActivity2 activity, String mimeType) {
        super(sheetHost, activity);
        this.mimeType = mimeType;

        // The application's shared component holder owns the download manager, so this sheet uses
        // the same instance as the rest of the downloads code.
        OperaApplication app = (OperaApplication) activity.getApplication();
        DownloadsInitializer components = app.getTabManager();
        downloadManager = components.downloadManager;
    }

    @Override
    public void onSetup(Context context, UiEventListener setup) {}

    @Override
    public void onDownloadSelected(UiEventListener listener) {}

    @Override
    public void moveFile(SaveSheet.DownloadItem item, UiEventListener listener) {}

    @Override
    public final long getFreeSpace(String path) {
        // The second argument is passed as null, so only the path decides which volume is
        // measured.
        return downloadManager.getAvailableSpace(path, null);
    }

    @Override
    public SaveSheet.DownloadItem findDownloadItem(Uri path) {
        return null;
    }

    @Override
    public SaveSheet.DownloadItem findItemAt(Uri destination) {
        return null;
    }

    /**
     * Returns null when the provider reports the tree as missing, so callers must handle a null
     * Uri for non-file destinations.
     */
    public final Uri createDocument(Uri destination, String fileName) {
        if (destination.getScheme().equals("file")) {
            // For a file Uri the name becomes a new last path segment, and nothing is created on
            // disk at this point.
            return destination.buildUpon().appendPath(fileName).build();
        }
        // A tree Uri cannot take children directly, so it is first turned into the document Uri of
        // the tree's root before the child is created under it.
        Uri documentsUri = DocumentsContract.buildDocumentUriUsingTree(destination,
            DocumentsContract.getTreeDocumentId(destination));
        Uri result = null;
        try {
            result = DocumentsContract.createDocument(getContext2().getContentResolver(), documentsUri,
                mimeType, fileName);
        } catch (FileNotFoundException ignore) {}
        return result;
    }
}

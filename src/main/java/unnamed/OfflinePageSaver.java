/*
 * Saves browser pages as MHTML documents in a folder the user chooses, and builds the internal
 * URLs used to open saved pages. ensureStoragePermission asks for storage permission when needed
 * and then reaches showLocationPicker whether or not it was granted. showLocationPicker lazily
 * creates the application-wide saver and opens a folder picker at the current or default location.
 * createPageDocument resolves the stored location, which may be a plain file path or a document
 * tree, and creates a uniquely named file in it. It then hands that file to the tab to write, and
 * the callback gets -1 when no file was created or the save did not start.
 */
package unnamed;

import J.N;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.opera.android.BrowserActivity2;
import com.opera.android.OperaApplication;
import com.opera.android.browser.Tab;
import com.opera.android.browser.UrlMangler;
import com.opera.android.downloads.DownloadUtils;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.PackageUtils;
import com.opera.api.Callback;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashSet;

public final class OfflinePageSaver {
    public final ItemEventSource pageStore;
    public final SettingsManager settings;

    public OfflinePageSaver(ItemEventSource itemEventSource, SettingsManager settingsManager) {
        this.pageStore = itemEventSource;
        this.settings = settingsManager;
    }

    public static void showLocationPicker(final BrowserActivity2 browserActivity2, boolean storageGranted, final boolean finishOnDone) {
        int flags = OperaApplication.FLAGS_NONE;
        OperaApplication operaApplication = (OperaApplication) browserActivity2.getApplication();
        // The saver is created once per application and cached on it, so repeated calls reuse the
        // same instance.
        if (operaApplication.offlinePageSaver == null) {
            operaApplication.offlinePageSaver = new OfflinePageSaver(operaApplication.getNetworkLoader(), operaApplication.getSettingsManager());
        }
        final OfflinePageSaver offlinePageSaver = operaApplication.offlinePageSaver;
        final SettingsManager settingsManager = operaApplication.getSettingsManager();
        // With no saved location, the default is an Offline pages folder inside the download
        // directory, made by ensureDirectory with the grant flag. Otherwise the saved location is
        // read with that same flag.
        Uri offlinePagesLocation = settingsManager.isOfflinePagesLocationEmpty() ? Uri.fromFile(FileUtils.ensureDirectory(new File((File) settingsManager.downloadDirectoryProvider.get(), "Offline pages"), storageGranted)) : settingsManager.getOfflinePagesLocation(storageGranted);
        // The picker's result goes to a SwitchedCallback selected by 0, which is given the saver,
        // the settings and the location the picker started from.
        DocumentTreePicker.launchTreePicker(browserActivity2, offlinePagesLocation, finishOnDone, new SwitchedCallback(0, offlinePageSaver, settingsManager, offlinePagesLocation));
    }

    public static String buildOfflineUrl(BrowsableItem browsableItem, String displayString) {
        // A URL without a host, such as a data URL, gives an empty authority rather than null.
        String host = Uri.parse(browsableItem.getUrl()).getHost();
        if (host == null) {
            host = "";
        }
        // For an item with id 42, the path is /42 and the page's host becomes the authority in the
        // offline scheme.
        String uri = new Uri.Builder().scheme("opera-offline").authority(host).path(Long.toString(browsableItem.getId())).build().toString();
        UrlMangler.Builder externalUrl = new UrlMangler.Builder("offline", uri).displayString(displayString).externalUrl(browsableItem.getUrl());
        long sortOrder = browsableItem.getSortOrder();
        // The item's sort order goes into the mangled URL's query under offline_page_timestamp.
        externalUrl.queryParameters.put("offline_page_timestamp", Long.toString(sortOrder));
        return externalUrl.build();
    }

    public static void ensureStoragePermission(final BrowserActivity2 browserActivity2, final boolean finishOnDone) {
        // The granted and denied paths both open the picker. Only the storageGranted flag passed
        // to the location lookup differs.
        if (PackageUtils.hasStoragePermission(browserActivity2)) {
            showLocationPicker(browserActivity2, true, finishOnDone);
        } else {
            PermissionHelper.requestPermission(browserActivity2.windowHelper, "android.permission.WRITE_EXTERNAL_STORAGE", new PermissionHelper.PermissionCallback() {
                @Override
                public void onDenied() {
                    OfflinePageSaver.showLocationPicker(browserActivity2, false, finishOnDone);
                }

                @Override
                public void onGranted() {
                    OfflinePageSaver.showLocationPicker(browserActivity2, true, finishOnDone);
                }
            });
        }
    }

    public final void createPageDocument(final Context context, final Tab tab, final String pageUrl, final String pageTitle, final Callback<Long> callback) {
        // The location is read with the storage grant assumed true, unlike showLocationPicker,
        // which passes the actual grant.
        final Uri offlinePagesLocation = this.settings.getOfflinePagesLocation(true);
        // The name comes from N.MHVVbhjw on the URL, title and MHTML MIME type, then goes through
        // DownloadUtils.uniqueFileName for the target location.
        final String uniqueFileName = DownloadUtils.uniqueFileName(context, offlinePagesLocation, N.MHVVbhjw(pageUrl, pageTitle, "multipart/related"));
        Uri uri = null;
        // A file-scheme location is a plain directory: it is created if missing, and the file URI
        // is just that directory plus the name. Nothing is created on disk for the file itself
        // here.
        if ("file".equals(offlinePagesLocation.getScheme())) {
            File file = new File(offlinePagesLocation.getPath());
            if (!file.exists()) {
                HashSet hashSet = FileUtils.EXTENSIONS;
                FileUtils.checkCreated(file, file.mkdirs());
            }
            uri = offlinePagesLocation.buildUpon().appendPath(uniqueFileName).build();
        } else {
            ContentResolver contentResolver = context.getContentResolver();
            boolean isDirectory = false;
            Cursor cursor = null;
            try {
                // Querying the location's MIME type tells whether the tree root reports itself as
                // a directory document.
                cursor = contentResolver.query(offlinePagesLocation, new String[]{"mime_type"}, null, null, null);
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    isDirectory = "vnd.android.document/directory".equals(cursor.getString(0));
                }
            } catch (Exception ignored) {
                // Any query failure is treated as "not a directory".
            } finally {
                IoUtils.close(cursor);
            }
            // When no directory is reported, the location is mapped to a local path if possible,
            // and that path is created with mkdirs.
            if (!isDirectory) {
                Uri resolveFileFromUri = PayloadHolder.resolveFileFromUri(offlinePagesLocation, context);
                if (resolveFileFromUri != null) {
                    File file2 = new File(resolveFileFromUri.getPath());
                    HashSet hashSet2 = FileUtils.EXTENSIONS;
                    FileUtils.checkCreated(file2, file2.mkdirs());
                }
            }
            // createDocument needs a document URI, so the tree URI is converted using its own tree
            // document id.
            Uri treeDocumentUri = DocumentsContract.buildDocumentUriUsingTree(offlinePagesLocation, DocumentsContract.getTreeDocumentId(offlinePagesLocation));
            try {
                // If document creation fails, uri stays null, which leads to the -1 result below.
                uri = DocumentsContract.createDocument(context.getContentResolver(), treeDocumentUri, "multipart/related", uniqueFileName);
            } catch (IllegalArgumentException | FileNotFoundException ignored) {
            }
        }
        // Returns early when the tab accepts the save, because the callback was handed to
        // MhtmlSavedCallback, or when there is no callback to notify.
        if ((uri != null && tab.saveAsMhtml(uri, new MhtmlSavedCallback(this, context, pageUrl, pageTitle, uri, callback))) || callback == null) {
            return;
        }
        callback.onResult2(-1L);
    }
}

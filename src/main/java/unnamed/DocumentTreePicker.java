/*
 * Opens the system folder picker for choosing the downloads location and hands the picked tree URI
 * to a callback. pickFolder reads the current location from the app's SettingsManager and passes a
 * DownloadsLocationCallback to launchTreePicker. launchTreePicker sets the picker's starting
 * folder from the old URI where the platform allows it. It then starts the intent through
 * ActivityResults, whose result handler runs only after the user returns from the picker.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import com.opera.android.BrowserActivity2;
import com.opera.android.OperaApplication;
import com.opera.android.settings.DownloadsLocationCallback;
import com.opera.android.settings.SettingsManager;
import com.opera.api.Callback;

import java.io.File;
import androidx.fragment.app.FragmentActivity;

public final class DocumentTreePicker
{

    /**
     * The activity must be a BrowserActivity2 and its application an OperaApplication, otherwise
     * the casts throw ClassCastException.
     */
    public static void pickFolder(final FragmentActivity activity)
    {
        OperaApplication application = (OperaApplication) activity.getApplication();
        SettingsManager settings = application.getSettingsManager();
        Uri oldUri = settings.getDownloadsLocation();
        Callback callback =
                new DownloadsLocationCallback(settings, 1);
        launchTreePicker((BrowserActivity2) activity, oldUri, false, callback);
    }

    public static void launchTreePicker(final BrowserActivity2 activity, final Uri oldUri, final boolean forceInitialUri, final Callback<Uri> callback)
    {
        Intent treeIntent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");

        int sdkVersionCode = Build.VERSION.SDK_INT;
        // The INITIAL_URI extra exists only from Android O (API 26), so on older versions the
        // picker opens at its default location.
        if (sdkVersionCode >= Build.VERSION_CODES.O)
        {
            if (FileUtils.isFileUri(oldUri))
            {
                // Above API 29 a file location gives a starting folder only when forceInitialUri
                // is true; otherwise no INITIAL_URI is set.
                if (sdkVersionCode <= 29 || forceInitialUri) {

                    Uri newUriTree = DownloadsTreeUris.buildDownloadsTreeUri(new File(oldUri.getPath()));
                    // A tree URI is turned into the document URI of its root before it is used as
                    // the starting folder; any other result is passed unchanged.
                    if (DocumentsContract.isTreeUri(newUriTree)) {
                        Uri uri = DocumentsContract.buildDocumentUriUsingTree(newUriTree,
                                DocumentsContract.getTreeDocumentId(newUriTree));
                        treeIntent.putExtra("android.provider.extra.INITIAL_URI", uri);
                    } else {
                        treeIntent.putExtra("android.provider.extra.INITIAL_URI", newUriTree);
                    }
                }
            }
            else
            {
                // Other locations, such as a previously picked tree URI, are used directly and get
                // the same conversion to a root document URI.
                Uri testInitialUriTree = oldUri;
                if (DocumentsContract.isTreeUri(testInitialUriTree)) {
                    testInitialUriTree = DocumentsContract.buildDocumentUriUsingTree(testInitialUriTree, DocumentsContract.getTreeDocumentId(testInitialUriTree));
                }
                treeIntent.putExtra("android.provider.extra.INITIAL_URI", testInitialUriTree);
            }
        }
        treeIntent.putExtra("android.content.extra.SHOW_ADVANCED", true);
        // The result handler runs after the picker closes; a cancelled picker or an empty result
        // reaches neither the permission call nor the callback.
        ActivityResults.of(activity).startForResult(treeIntent, (data, resultCode) -> {
            // Only a picked folder is reported. Its access is made persistent first, so the stored
            // location still works after a restart.
            if (resultCode != android.app.Activity.RESULT_OK || data == null || data.getData() == null) {
                return;
            }
            activity.getContentResolver().takePersistableUriPermission(data.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            callback.onResult(data.getData());
        });
    }
}

/*
 * Provider whose get result is chosen by kind, with source cast to the type that branch expects:
 * kind 0 returns the mode from the application's profile settings after ensuring they are loaded,
 * 1 a boolean preference, 2 the .mhtml entries in the offline pages location, 3 whether a widget
 * can be pinned, and any other kind a new Date. Any throwable raised inside get is rethrown as-is
 * through sneakyThrow.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.opera.android.BaseWidgetProvider;
import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import com.opera.android.suggested_sites.SuggestedSitesManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public final class ValueSupplier2 implements Provider4 {
    /**
     * If source is not of the type the selected branch casts to, get throws ClassCastException.
     */
    public final int kind;
    public final Object source;


    public ValueSupplier2(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        try {
            int index = kind;
            Object supplier = source;
            switch (index) {

                case 0: {
                    AppFeatures features = ((OperaApplication) supplier).getProfileSettings();
                    features.ensureLoaded();
                    return features.mode;
                }

                case 1: {
                    SettingsManager settings = ((SettingsManager) supplier);
                    return settings.getBooleanPref("night_mode_overlay_keyboard");
                }

                case 2: {
                    MailSender mailSender = (MailSender) supplier;

                    SettingsManager settings = mailSender.settings;
                    // An unset location yields null, not an empty list.
                    if (settings.isOfflinePagesLocationEmpty()) {
                        return null;
                    }

                    Uri locationUri = settings.getOfflinePagesLocation(false);
                    ArrayList list = new ArrayList<>();
                    // Locations with a file scheme are listed directly from the file system.
                    if ("file".equals(locationUri.getScheme())) {
                        File dir = new File(locationUri.getPath());
                        // A missing path, a non-directory, or listFiles returning null each yield
                        // null, while an existing directory with no matching files yields an empty
                        // list.
                        if (!dir.exists() || !dir.isDirectory()) {
                            return null;
                        }
                        File[] files = dir.listFiles(new MhtmlFileFilter());
                        if (files == null) {
                            return null;
                        }
                        for (File file : files) {
                            list.add(Uri.fromFile(file));
                        }
                    } else {
                        ContentResolver contentResolver = mailSender.context.getContentResolver();
                        // The tree's root document ID builds the root's document URI, and from
                        // that the URI that lists the root's direct children.
                        String parentDocumentId = DocumentsContract.getTreeDocumentId(locationUri);
                        Uri parentDocumentUri = DocumentsContract.buildDocumentUriUsingTree(locationUri, parentDocumentId);
                        Uri treeUri = DocumentsContract.buildChildDocumentsUriUsingTree(parentDocumentUri, parentDocumentId);
                        // Only two columns are needed: the display name for the suffix test and
                        // the document ID for building each entry's URI.
                        String[] columns = {"document_id", "_display_name"};
                        Cursor cursor = null;
                        boolean listed = false;
                        try {
                            // A null cursor or a null display name throws inside this try and is
                            // caught, so the whole listing yields null rather than the entries
                            // gathered so far.
                            cursor = contentResolver.query(treeUri, columns, null, null, null);
                            int documentIdIndex = cursor.getColumnIndex("document_id");
                            int displayNameIndex = cursor.getColumnIndex("_display_name");
                            if (cursor.moveToFirst()) {
                                do {
                                    String fileName = cursor.getString(displayNameIndex);
                                    // The suffix test is case-sensitive, so a name ending in
                                    // .MHTML is skipped.
                                    if (!fileName.endsWith(".mhtml")) {
                                        continue;
                                    }
                                    Uri docUri = DocumentsContract.buildDocumentUriUsingTree(locationUri, cursor.getString(documentIdIndex));
                                    list.add(docUri);
                                } while (cursor.moveToNext());
                            }
                            // Reached only when the loop finishes without an exception; the
                            // finally block closes the cursor on both paths.
                            listed = true;
                        } catch (Exception e) {
                            // A failed query yields no result.
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        if (!listed) {
                            return null;
                        }
                    }
                    return list;
                }

                case 3: {
                    ComponentFactory factory = (ComponentFactory) supplier;
                    return BaseWidgetProvider.PinWidgetHelper.canPinWidget(factory.activity);
                }

                default: {
                    ((SuggestedSitesManager) supplier).getClass();
                    // The getClass call on source above makes a null or wrong-typed source fail
                    // before a Date is returned.
                    return new Date();
                }

            }
        } catch (Throwable thrown) {
            // Checked exceptions from the branches leave get unwrapped, even though this override
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original object is thrown; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

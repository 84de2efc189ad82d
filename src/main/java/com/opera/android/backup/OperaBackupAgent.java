/*
 * Backs up the app as one encrypted file on top of the platform's default full backup, and clears
 * restored state once a restore finishes. onCreate builds the BackupHelper that holds the context
 * and writes the backup data. onFullBackup loads a key from preferences, encrypts the helper's
 * output into a temporary file in the files directory and hands that file to the platform. A
 * size-measuring pass leaves the file behind for the real pass that follows to send. Key-value
 * backup and restore are empty, so only the full-backup path stores data, and onRestoreFinished
 * edits several preference stores and a JSON prefs file.
 */
package com.opera.android.backup;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.FullBackupDataOutput;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;

import com.opera.android.GeneralPrefs;
import com.opera.android.OperaApplication;
import com.opera.android.settings.UserSettingsContentProvider;
import com.opera.android.utilities.MainThread;
import com.opera.android.wallet.CoinType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;

import unnamed.AppGlobals;
import unnamed.BackupHelper;
import unnamed.CipherStreams;
import unnamed.IoUtils;
import unnamed.JsonObjectWrapper;
import unnamed.ObjectUtils;
import unnamed.StringUtils;

public class OperaBackupAgent extends BackupAgent {

    /**
     * Created in onCreate, which the platform calls before any backup callback; onFullBackup reads
     * its context and writes the backup through it.
     */
    public BackupHelper backupHelper;

    @Override
    public final void onCreate() {
        backupHelper = new BackupHelper(this);
    }

    @Override
    public final void onBackup(
            final ParcelFileDescriptor oldState, final BackupDataOutput data, final ParcelFileDescriptor newState) throws IOException {
        // We don't support platform's key-value backup.
    }

    /**
     * Runs the default full backup first and then adds the encrypted file, so the default backup
     * is kept even when no key is available.
     */
    @Override
    public final void onFullBackup(final FullBackupDataOutput data) throws IOException {
        super.onFullBackup(data);

        BackupHelper helper = backupHelper;
        Context context = helper.context;
        SharedPreferences prefs = context.getSharedPreferences("enc_bkgmgr", MODE_PRIVATE);
        int flags = OperaApplication.sFlags;
        // A null key ends the method here, so only what super.onFullBackup wrote goes into the
        // backup.
        SecretKeySpec key = BackupHelper.loadKey(prefs,
                ((OperaApplication) context.getApplicationContext()).getBackupKeySource());
        if (key == null) {
            return;
        }
        // An output without a data stream only measures the backup size.
        boolean sizeOnly = false;
        // The data stream is read by reflection; if the lookup or the call fails, the pass counts
        // as a real one, and the file is written and then deleted.
        try {
            if (data.getClass().getDeclaredMethod("getData").invoke(data) == null) {
                sizeOnly = true;
            }
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException | SecurityException e) {
            // Ignore.
        }
        File file = new File(context.getFilesDir(), ".prot.tmp");
        // Example: a measuring pass writes and keeps the file, then the real pass finds it here,
        // sends the same bytes and deletes it, so both passes work on one file.
        if (!sizeOnly && file.exists()) {
            // Reuse the file written during the measuring pass.
            fullBackupFile(file, data);
            file.delete();
            return;
        }
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            // From here everything is written through the cipher with the loaded key; stream is
            // reassigned so the error path closes the outer stream.
            CipherOutputStream cipherStream = CipherStreams.wrapForEncryption(stream, key);
            stream = cipherStream;
            helper.writeBackup(cipherStream, MainThread.INSTANCE);
            // Closing the cipher stream flushes its final block, so the file is complete
            // ciphertext before it is handed over.
            cipherStream.close();
            fullBackupFile(file, data);
            // A measuring pass keeps the file so the real pass can reuse it.
            if (!sizeOnly) {
                file.delete();
            }
        } catch (IOException e) {
            // Drop the partial file so a later pass cannot send it as a complete backup.
            IoUtils.closeQuietly(stream);
            file.delete();
            // The error is rethrown to the caller once the stream is closed and the file removed.
            throw e;
        } finally {
            IoUtils.closeQuietly(stream);
        }
    }

    @Override
    public final void onRestore(final BackupDataInput data, final int appVersionCode, final ParcelFileDescriptor newState) throws IOException {
        // We don't support platform's key-value backup.
    }

    @Override
    public final void onRestoreFinished() {
        // Each store below is edited and applied with apply(), which does not wait for the write
        // to disk.
        getSharedPreferences("onboarding_after_restore", MODE_PRIVATE)
                .edit().putBoolean("need", true).apply();

        // Clears the three restored wallet flags and sets the reset flag, all in one editor that
        // is applied once.
        GeneralPrefs.Editor generalPrefsEditor = GeneralPrefs.getInstance(this).edit();
        SharedPreferences.Editor editor = generalPrefsEditor.editor;
        editor.remove("crypto.wallet.has_wallet");
        editor.remove("crypto.wallet.new_wallet_migration");
        editor.remove("crypto.wallet.has_new_wallet");
        editor.putBoolean("crypto.wallet.new_wallet_reset", true);
        generalPrefsEditor.apply();

        CoinType coinType = AppGlobals.coinType;
        // Drops the restored device_id and the channels version key, so neither keeps its value
        // from the backup.
        getSharedPreferences("ethereum", MODE_PRIVATE).edit().remove("device_id").apply();
        PreferenceManager.getDefaultSharedPreferences(this).edit().remove("channels_version_key").apply();

        // The three dotted keys below are removed from prefs.json in the app's opera directory.
        File dir = getDir("opera", MODE_PRIVATE);
        HashSet<String> keys = new HashSet<>();
        keys.add("opera.oauth2.last_device_name");
        keys.add("opera.oauth2.session");
        keys.add("opera.oauth2.last_session_info");

        if (!keys.isEmpty()) {
            File file = new File(dir, "prefs.json");
            JsonObjectWrapper prefs = null;
            FileInputStream in = null;
            // A missing, unreadable or non-JSON file leaves prefs null, and then prefs.json is
            // left as it is.
            try {
                in = new FileInputStream(file);
                prefs = new JsonObjectWrapper(IoUtils.readString(in));
            } catch (JSONException | IOException ex) {
                // Ignore.
            } finally {
                IoUtils.closeQuietly(in);
            }
            if (prefs != null) {
                boolean changed = false;
                for (String key : keys) {
                    try {
                        // Each key is split at '.' and passed as a path from index 0; a key that
                        // throws JSONException is skipped and the rest are still tried, and
                        // changed turns true only when at least one removal succeeds.
                        if (ObjectUtils.removePath(prefs, StringUtils.split('.', key, true), 0)) {
                            changed = true;
                        }
                    } catch (JSONException ex) {
                        // Ignore.
                    }
                }
                if (changed) {
                    // Write to a temporary file first, then move it over the original.
                    File tempFile = new File(dir, ".~prefs.json");
                    Writer writer = null;
                    try {
                        // The JSON is written as UTF-8 to a temporary file in the same directory
                        // and only then renamed over prefs.json; a failed rename deletes the
                        // temporary file and keeps the old prefs.json, and a write error leaves it
                        // unchanged too.
                        writer = new OutputStreamWriter(new FileOutputStream(tempFile), StandardCharsets.UTF_8);
                        writer.write(prefs.toString());
                        writer.close();
                        if (!tempFile.renameTo(file)) {
                            tempFile.delete();
                        }
                    } catch (IOException ex) {
                        // Ignore.
                    } finally {
                        IoUtils.closeQuietly(writer);
                    }
                }
            }
        }

        // Runs after the JSON step whether or not that step changed anything.
        clearSavedPathsKludge();
    }

    /**
     * Removes the saved downloads and offline pages locations from the user_settings preferences.
     */
    private void clearSavedPathsKludge() {
        UriMatcher uriMatcher = UserSettingsContentProvider.URI_MATCHER;
        getSharedPreferences("user_settings", MODE_PRIVATE).edit()
                .remove("downloads_location")
                .remove("offline_pages_location")
                .apply();
    }
}

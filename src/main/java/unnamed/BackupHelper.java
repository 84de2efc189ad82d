/*
 * Makes and restores an encrypted backup of three lists of name/value pairs. writeBackup gathers
 * each list by posting a task and then blocking on that list's lock until the list field is set.
 * It writes each list as a count followed by name and value strings. readBackup reads the same
 * layout in the same order and hands each list to its own task. The inner controller asks
 * Blockstore about end-to-end encryption once the EULA is accepted. restoreFromFile decrypts a
 * file through readBackup and saves the AES key, encrypted and Base64-encoded, under "k", which
 * loadKey turns back into a key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.auth.blockstore.Blockstore;
import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.MainThread;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

public final class BackupHelper {
    public final Context context;
    public final BackupClient client;
    public BackupRestoreController controller;

    public BackupHelper(Context context) {
        this.context = context;
        client = new BackupClient(context);
    }

    /**
     * Returns null in three cases: nothing is stored under "k", the stored text is not valid
     * Base64 (flag 0 is Base64.DEFAULT, which throws IllegalArgumentException), or the cipher
     * returns null. Otherwise it wraps the decrypted bytes as an AES key.
     */
    public static SecretKeySpec loadKey(SharedPreferences prefs, Provider4<SecureCipher> cipher) {
        String keyEnc = prefs.getString("k", null);
        if (keyEnc == null) return null;
        byte[] encKey;
        try {
            encKey = Base64.decode(keyEnc, 0);
            byte[] decKey = cipher.get().decrypt(encKey);
            if (decKey == null) return null;
            return new SecretKeySpec(decKey, "AES");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Runs the restore side and stores the recovered key. The constructor opens its own
     * preferences file and posts a startup task. Restore waits until the EULA is accepted.
     */
    public final class BackupRestoreController implements SettingsListener {
        /** The outer helper, for the tasks that act on this controller. */
        public final BackupHelper helper = BackupHelper.this;
        public final TaskExecutor executor;
        public final SettingsManager settings;
        public final Provider4<SecureCipher> keyProvider;
        public final SharedPreferencesSupplier prefsSupplier;
        /**
         * deleteCacheFile removes this file only when file is non-null and pendingDelete is true;
         * if either is missing, the call does nothing.
         */
        public File file;
        public boolean pendingDelete;

        public BackupRestoreController(Dispatcher2 executor, SettingsManager settings, ServiceFactory keyProvider) {
            this.executor = executor;
            this.settings = settings;
            this.keyProvider = keyProvider;
            // The preferences named "enc_bkgmgr" hold the encrypted key that loadKey reads back.
            // The empty array means no migrations are applied.
            prefsSupplier = PrefsUtil.create(BackupHelper.this.context, executor, "enc_bkgmgr", new PrefsMigration[0]);
            executor.postOnMain(new DeferredTaskRunner(this, 10)).buildAndRun(null);
        }

        /**
         * If the EULA is not yet accepted, this registers as a listener and is called again from
         * onSettingChanged.
         */
        public final void startRestore() {
            if (settings.isEulaAccepted()) {
                BackupClient client = BackupHelper.this.client;
                ReadHandler readHandler = new ReadHandler(0);
                ResultRouter router = new ResultRouter(this, 3);
                ResultHandler6 resultHandler = new ResultHandler6(1);
                // getClass() is called only so that a null client throws NullPointerException
                // here, before Blockstore is used.
                client.getClass();
                BlockstoreClient api = Blockstore.getClient(client.context);
                // The handlers and the router reach ReadResultListener only if the availability
                // check succeeds; a failed task adds no listener here, so nothing further happens
                // on failure.
                api.isEndToEndEncryptionAvailable().addOnSuccessListener(new ReadResultListener(readHandler, resultHandler, api, router));
            } else {
                // onSettingChanged removes this listener and calls startRestore again. If the EULA
                // is still not accepted at that point, the listener is added once more.
                settings.addListener(this);
            }
        }

        public final void deleteCacheFile() {
            if (file != null) {
                if (pendingDelete) {
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
                }
            }
        }

        /**
         * The order of steps matters. The backup is read fully before the file is deleted and
         * before the key is stored, so a failed read leaves no stored key. readBackup rethrows
         * IOException without declaring it, and the catch below handles that. Other exceptions
         * pass out after the stream is closed.
         */
        public final void restoreFromFile(File file, SecretKeySpec spec) {
            FileInputStream fis;
            try {
                fis = new FileInputStream(file);
                try {
                    CipherInputStream dis = CipherStreams.openDecrypting(fis, spec);
                    readBackup(BackupHelper.this, dis, executor);
                    file.delete();
                    SharedPreferences prefs = prefsSupplier.get();
                    // The key's raw bytes are encrypted again by the same cipher provider that
                    // loadKey uses to decrypt them.
                    byte[] encKey = keyProvider.get().encrypt(spec.getEncoded(), false, false);
                    // Flag 2 is Base64.NO_WRAP, so the stored string has no line breaks. It is
                    // written under "k", the key loadKey reads, unless the cipher failed (null).
                    if (encKey != null) {
                        String keyEnc = Base64.encodeToString(encKey, 2);
                        prefs.edit().putString("k", keyEnc).apply();
                    }
                } finally {
                    IoUtils.close(fis);
                }
            } catch (IOException ignored) {
                // Reached when the file cannot be opened or the backup cannot be read. The file is
                // deleted and no key is written.
                file.delete();
            }
        }

        @Override
        public final void onSettingChanged(String key) {
            if (key.equals("eula_accepted.gdpr")) {
                settings.removeListener(this);
                startRestore();
            }
        }
    }

    /**
     * The caller must be off the main thread. Each list comes from a task posted elsewhere while
     * this thread waits on a lock. The output is three sections: an int count, then that many
     * name/value string pairs. If the wait is interrupted, the list is still null and is written
     * as count 0. The reader then still finds all three sections.
     */
    public final void writeBackup(CipherOutputStream cos, Dispatcher2 q) throws IOException {
        PasswordManagerHolder holder = new PasswordManagerHolder();
        MainThread.post(new RunnableTask(holder, 8));
        List<NamedValue> passwords;
        synchronized (holder.lock) {
            // The loop checks the field again after each wake-up, so a notify that comes before
            // the list is set, or a spurious wake-up, simply leads to another wait.
            while (true) {
                passwords = holder.entries;
                if (passwords == null) {
                    try {
                        holder.lock.wait();
                    } catch (InterruptedException ignored) {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (passwords == null) passwords = Collections.emptyList();
        CommonUtils.writeInt(cos, passwords.size());
        for (NamedValue password : passwords) {
            CommonUtils.writeString(cos, password.name);
            CommonUtils.writeString(cos, password.value);
        }
        // Same wait-and-write pattern as the first section, here for the second list.
        SyncedList lo = new SyncedList();
        MainThread.post(new TaskRunner4(lo, 10));
        List<NamedValue> logins;
        synchronized (lo.lock) {
            while (true) {
                logins = lo.items;
                if (logins == null) {
                    try {
                        lo.lock.wait();
                    } catch (InterruptedException ignored) {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (logins == null) logins = Collections.emptyList();
        CommonUtils.writeInt(cos, logins.size());
        for (NamedValue login : logins) {
            CommonUtils.writeString(cos, login.name);
            CommonUtils.writeString(cos, login.value);
        }
        // The third list comes from a task that runs on q. The wait below is the same as the two
        // above.
        ItemLoader loader = new ItemLoader(context, q);
        // Cards are loaded by a task posted to the main thread while this thread waits.
        q.postOnBackground(new ViewTaskRunnable(loader, 6)).buildAndRun(null);
        Collection<Items.Item> cards;
        synchronized (loader.lock) {
            while (true) {
                cards = loader.items;
                if (cards == null) {
                    try {
                        loader.lock.wait();
                    } catch (InterruptedException ignored) {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (cards == null) cards = Collections.emptyList();
        CommonUtils.writeInt(cos, cards.size());
        for (Items.Item card : cards) {
            CommonUtils.writeString(cos, card.name);
            CommonUtils.writeString(cos, card.value);
        }
    }

    /**
     * Reads the layout that writeBackup writes. Each section's list is handed off before the next
     * section is read. The first two lists go to tasks on the main thread and the third to a
     * background task on executor. A negative count makes the ArrayList constructor throw. That
     * error, and any stream error, is rethrown unchanged.
     */
    public static void readBackup(BackupHelper helper, CipherInputStream cis, TaskExecutor executor) {
        try {
            int count = CommonUtils.readInt(cis);
            List<NamedValue>entry = new ArrayList<>(count);
            // count-- > 0 runs the body exactly count times; a count of 0 gives an empty list that
            // is still handed on.
            while (count-- > 0) {
                String name = CommonUtils.readString(cis);
                String value = CommonUtils.readString(cis);
                entry.add(new NamedValue(name, value));
            }
            NamedValueList2 wrapper = new NamedValueList2(entry);
            MainThread.post(new PrefsListTask(wrapper, 16));
            count = CommonUtils.readInt(cis);
            List<NamedValue> pair = new ArrayList<>(count);
            while (count-- > 0) {
                String name = CommonUtils.readString(cis);
                String value = CommonUtils.readString(cis);
                pair.add(new NamedValue(name, value));
            }
            PendingSync host = new PendingSync(pair);
            MainThread.post(new DispatchTask3(host, 9));
            count = CommonUtils.readInt(cis);
            ArrayList<Items.Item> item = new ArrayList<>(count);
            while (count-- > 0) {
                String name = CommonUtils.readString(cis);
                String value = CommonUtils.readString(cis);
                item.add(new Items.Item(name, value));
            }
            ItemListLoader loader = new ItemListLoader(helper.context, executor, item);
            executor.postOnBackground(new DispatchRunnable4(loader, 11)).buildAndRun(null);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the compiler accepts throwing a checked
        // exception from an undeclared method. The RuntimeException return type lets callers write
        // throw sneakyThrow(e), although the method never returns.
        throw (T) thrown;
    }
}

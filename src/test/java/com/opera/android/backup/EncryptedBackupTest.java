package com.opera.android.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.backup.FullBackupDataOutput;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.auth.blockstore.Blockstore;
import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.gms.tasks.Tasks;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.utilities.CryptoBridge;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import unnamed.BackupHelper;
import unnamed.CipherStreams;
import unnamed.CommonUtils;

/**
 * Once the terms are accepted the app makes its backup key and keeps it in the block store; the
 * system's full backup then gets the saved data encrypted with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EncryptedBackupTest.PlayServicesBlockStore.class,
        instrumentedPackages = "com.google.android.gms.auth.blockstore")
public class EncryptedBackupTest {
    @Rule public final BrowserUser user = new BrowserUser();

    /** Play services' block store, which this host lacks: end-to-end encrypted, it keeps the bytes an app stores. */
    @Implements(Blockstore.class)
    public static class PlayServicesBlockStore {
        static byte[] stored;

        @Implementation
        public static BlockstoreClient getClient(Context context) {
            return (BlockstoreClient) Proxy.newProxyInstance(BlockstoreClient.class.getClassLoader(),
                    new Class<?>[] {BlockstoreClient.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "isEndToEndEncryptionAvailable":
                                return Tasks.forResult(true);
                            case "retrieveBytes":
                                return Tasks.forResult(stored == null ? new byte[0] : stored);
                            case "storeBytes":
                                stored = ((StoreBytesData) args[0]).getBytes();
                                return Tasks.forResult(stored.length);
                            default:
                                throw new UnsupportedOperationException(method.getName());
                        }
                    });
        }
    }

    @Test
    public void theKeyIsMadeAndTheFullBackupIsEncryptedWithIt() throws Exception {
        OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(OperaBackupAgent.class.getName(), info.backupAgentName);
        assertTrue((info.flags & ApplicationInfo.FLAG_FULL_BACKUP_ONLY) != 0);

        user.start();
        PlayServicesBlockStore.stored = null;
        app.getSettingsManager().setIntSetting(1, "eula_accepted.gdpr");
        for (int i = 0; i < 250 && PlayServicesBlockStore.stored == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertNotNull("a backup key is kept in the block store", PlayServicesBlockStore.stored);
        SharedPreferences prefs = app.getSharedPreferences("enc_bkgmgr", Context.MODE_PRIVATE);
        SecretKeySpec key = BackupHelper.loadKey(prefs, app.getBackupKeySource());
        assertNotNull(key);
        assertTrue(Arrays.equals(PlayServicesBlockStore.stored, key.getEncoded()));

        // The system's measuring pass of a full backup (its output has no data stream): the agent
        // runs on a thread of its own while the main thread runs.
        OperaBackupAgent agent = Robolectric.setupBackupAgent(OperaBackupAgent.class);
        // A device's app has a native library directory, which Robolectric's lacks.
        agent.getApplicationInfo().nativeLibraryDir = new File(app.getDataDir(), "lib").getPath();
        FullBackupDataOutput output = ReflectionHelpers.callConstructor(FullBackupDataOutput.class,
                ReflectionHelpers.ClassParameter.from(long.class, Long.MAX_VALUE));
        Throwable[] failed = new Throwable[1];
        Thread backup = new Thread(() -> {
            try {
                agent.onFullBackup(output);
            } catch (Throwable e) {
                failed[0] = e;
            }
        });
        backup.start();
        for (int i = 0; i < 500 && backup.isAlive(); i++) {
            ShadowLooper.idleMainLooper();
            backup.join(10);
        }
        assertFalse("the backup finished", backup.isAlive());
        if (failed[0] != null) throw new AssertionError(failed[0]);

        File file = new File(app.getFilesDir(), ".prot.tmp");
        assertTrue(file.exists());
        // Decrypted with the key: the saved passwords, cards and named values, each a count and a
        // name and value per entry, and nothing after them.
        try (InputStream in = CipherStreams.openDecrypting(new FileInputStream(file), key)) {
            for (int section = 0; section < 3; section++) {
                for (int count = CommonUtils.readInt(in); count > 0; count--) {
                    CommonUtils.readString(in);
                    CommonUtils.readString(in);
                }
            }
            assertEquals(-1, in.read());
        }
    }

    @Test
    public void aKeyTheCipherCannotEncryptIsNotKept() throws Exception {
        OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();
        user.start();
        PlayServicesBlockStore.stored = null;
        // The cipher has no key to encrypt with: the test runtime has no key store, and the
        // preferences key is turned off.
        CryptoBridge.setTestMode(false);
        try {
            app.getSettingsManager().setIntSetting(1, "eula_accepted.gdpr");
            for (int i = 0; i < 250 && PlayServicesBlockStore.stored == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            ShadowLooper.idleMainLooper();
        } finally {
            CryptoBridge.setTestMode(true);
        }
        assertNotNull("a backup key is kept in the block store", PlayServicesBlockStore.stored);
        assertNull(app.getSharedPreferences("enc_bkgmgr", Context.MODE_PRIVATE).getString("k", null));
    }
}

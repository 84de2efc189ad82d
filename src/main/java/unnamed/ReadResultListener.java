package unnamed;

import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;

/**
 * Hears whether the block store is end-to-end encrypted (BackupHelper.BackupRestoreController
 * .startRestore). Only then is the backup key read from it; when it holds none (a first install),
 * a new 256-bit AES key is made and stored in it, backed up to the cloud. The key read or made goes
 * to router (ResultRouter kind 3 keeps it under "k"), a failed read or store to failureHandler.
 */
public final class ReadResultListener implements OnSuccessListener<Boolean> {
    public final ReadHandler readHandler;
    public final ResultHandler6 failureHandler;
    public final BlockstoreClient api;
    public final ResultRouter router;

    public ReadResultListener(ReadHandler readHandler, ResultHandler6 failureHandler, BlockstoreClient api,
            ResultRouter router) {
        this.readHandler = readHandler;
        this.failureHandler = failureHandler;
        this.api = api;
        this.router = router;
    }

    @Override
    public void onSuccess(Boolean available) {
        if (!Boolean.TRUE.equals(available)) {
            return;
        }
        api.retrieveBytes().continueWith(readHandler)
                .onSuccessTask(key -> key != null ? Tasks.forResult(key) : storeNewKey())
                .addOnSuccessListener(key -> {
                    if (key != null) {
                        router.onResult(key);
                    }
                })
                .addOnFailureListener(failureHandler);
    }

    /** Makes a backup key and stores it in the block store; the task gives the key once it is stored. */
    private Task<byte[]> storeNewKey() throws NoSuchAlgorithmException {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        byte[] key = generator.generateKey().getEncoded();
        StoreBytesData data = new StoreBytesData.Builder().setBytes(key).setShouldBackupToCloud(true).build();
        return api.storeBytes(data).onSuccessTask(stored -> Tasks.forResult(key));
    }
}

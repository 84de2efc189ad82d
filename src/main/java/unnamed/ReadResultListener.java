package unnamed;

import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Hears whether the block store is end-to-end encrypted (BackupHelper.BackupRestoreController
 * .startRestore). Only then is the backup key read from it; the key read goes to router (ResultRouter
 * kind 3 keeps it under "k"), a failed read to failureHandler.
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
                .addOnSuccessListener(key -> {
                    if (key != null) {
                        router.onResult(key);
                    }
                })
                .addOnFailureListener(failureHandler);
    }
}

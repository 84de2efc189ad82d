package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The failure end of the restore's block-store read (BackupHelper.BackupRestoreController
 * .startRestore, kind 1): a failed read restores no key, and the stored key stays as it was.
 */
public final class ResultHandler6 implements OnFailureListener {
    public final int kind;

    public ResultHandler6(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception exception) {
    }
}

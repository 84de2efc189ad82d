package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Reads a finished block-store read (BackupHelper.BackupRestoreController.startRestore, kind 0):
 * the backup key bytes it returned, or null when it returned none.
 */
public final class ReadHandler implements Continuation<byte[], byte[]> {
    public final int kind;

    public ReadHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public byte[] then(Task<byte[]> task) {
        byte[] bytes = task.getResult();
        return (bytes == null || bytes.length == 0) ? null : bytes;
    }
}

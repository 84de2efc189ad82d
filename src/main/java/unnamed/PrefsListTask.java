package unnamed;

/**
 * Main-thread step of BackupHelper.readBackup for the restored passwords (kind 16). The tree has
 * no writer for the password store (PasswordManager only fetches), so the restored list is kept
 * in target and nothing further is done with it.
 */
public final class PrefsListTask implements Runnable {
    public final NamedValueList2 target;
    public final int kind;

    public PrefsListTask(NamedValueList2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

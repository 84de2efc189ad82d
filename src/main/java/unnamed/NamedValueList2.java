package unnamed;

import java.util.List;

/**
 * The saved passwords a backup brings back (BackupHelper.readBackup's first section), each a name
 * and its value as PasswordResultCallback wrote them; handed to the main thread by PrefsListTask.
 */
public final class NamedValueList2 {
    public final List<NamedValue> values;

    public NamedValueList2(List<NamedValue> values) {
        this.values = values;
    }
}

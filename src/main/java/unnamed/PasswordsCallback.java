package unnamed;

import com.opera.android.StartupTask;
import com.opera.api.Callback;

/** Receives the saved passwords for StartupTask: keeps their count and tells its listeners. */
public final class PasswordsCallback implements Callback<PasswordSource> {
    public final StartupTask task;

    /** kind: StartupTask makes only kind 0, the password count. */
    public PasswordsCallback(StartupTask task, int kind) {
        this.task = task;
    }

    @Override
    public void onResult2(PasswordSource source) {
        task.passwordCount = source.getPasswords().size();
        task.notifyObservers();
    }
}

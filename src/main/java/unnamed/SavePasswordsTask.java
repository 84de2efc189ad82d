package unnamed;

import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * A save of the password list, run on the store's queue. Kind 4 (ResultHandler4 kind 6, a site's
 * password removed): the list replaces the store's passwords, then the callback gets the saved
 * list.
 */
public final class SavePasswordsTask implements Runnable {
    public final int kind;
    public final AutofillLoader.Store store;
    public final List passwords;
    public final Callback callback;

    public SavePasswordsTask(int kind, AutofillLoader.Store store, List passwords, Callback callback) {
        this.kind = kind;
        this.store = store;
        this.passwords = passwords;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                List saved = new ArrayList(passwords);
                store.passwords = saved;
                if (callback != null) {
                    callback.onResult(saved);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}

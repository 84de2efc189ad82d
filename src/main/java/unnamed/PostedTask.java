package unnamed;

import com.opera.android.autofill.AutofillManager;

/**
 * A restore step posted for a PendingSync (DispatchTask3 kind 9): kind 7 reads the saved cards and
 * hands them with the restored values to SwitchCallback4 kind 2, which sets each card's value.
 */
public final class PostedTask implements Runnable {
    public final PendingSync sync;
    public final int kind;

    public PostedTask(PendingSync sync, int kind) {
        this.sync = sync;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AutofillManager manager = new AutofillManager();
        manager.getCreditCards(new SwitchCallback4(sync, 2, manager));
    }
}

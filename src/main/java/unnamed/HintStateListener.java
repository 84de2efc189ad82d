package unnamed;

/** Forgets a tracked hint once it is gone, so the next one can be shown. */
public final class HintStateListener implements ScannerDialog.OnDismissListener {
    public final ShortcutTracker tracker;

    public HintStateListener(ShortcutTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onDismiss(ScannerDialog dialog, int reason) {
        if (tracker.currentHint == dialog) {
            tracker.currentHint = null;
        }
    }
}

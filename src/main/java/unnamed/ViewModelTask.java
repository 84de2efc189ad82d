package unnamed;

/**
 * A task a view model runs for its screen, chosen by kind: ClickDispatcher2 submits kind 7 for a
 * ScreenViewModel, SwitchCheckedListener queues kind 29 for PrivacySettingsViewModel's consent
 * prompt. No kind's body is told by its maker yet (RULE 0), so run() has no case.
 */
public final class ViewModelTask implements Runnable {
    public final Object target;
    public final int kind;

    public ViewModelTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                break;
        }
    }
}

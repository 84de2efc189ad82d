package unnamed;

/** Runs its refresh each time the counts it observes change (the main menu's settings rows). */
public final class RefreshObserver implements LifecycleTarget {
    public final Runnable refresh;

    public RefreshObserver(Runnable refresh) {
        this.refresh = refresh;
    }

    @Override
    public final void onAction() {
        refresh.run();
    }
}

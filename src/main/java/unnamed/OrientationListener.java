package unnamed;

/** The tracker blocking screen's orientation listener: a turn refreshes its counter and graph. */
public final class OrientationListener implements OrientationMonitor.OrientationListener {
    public final TrackerBlockingFragment fragment;

    public OrientationListener(TrackerBlockingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOrientationChanged(boolean portrait) {
        fragment.refreshStats();
    }
}

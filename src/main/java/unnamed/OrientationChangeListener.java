package unnamed;

/** The bottom bar's fullscreen button follows the screen's orientation (landscape shows it). */
public final class OrientationChangeListener implements OrientationMonitor.OrientationListener {
    public final BottomBarController controller;

    public OrientationChangeListener(BottomBarController controller) {
        this.controller = controller;
    }

    @Override
    public final void onOrientationChanged(boolean portrait) {
        controller.updateFullscreenButton(portrait);
    }
}

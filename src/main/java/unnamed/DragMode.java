package unnamed;

/** The toolbar mode reported with the app's start: fullscreen, docked or flexible. */
public enum DragMode {
    FULLSCREEN,
    DOCKED,
    FLEXIBLE
}

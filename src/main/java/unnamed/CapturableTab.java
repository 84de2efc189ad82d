package unnamed;

/**
 * A browser tab as a snapshot sees it: its page contents.
 */
public final class CapturableTab {
    public final CapturableContents webContents;

    public CapturableTab(CapturableContents webContents) {
        this.webContents = webContents;
    }
}

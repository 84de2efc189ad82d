package unnamed;

/** What happened to the snackbar shown for a finished download, as the download report names it. */
public enum FinishedSnackbarAction {
    SHOWN,
    PLAY_NOW,
    OPEN,
    GO_TO
}

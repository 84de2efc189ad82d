package unnamed;

/**
 * Opens the premium screens from a trigger: its dialogs provider hands out the host that opens
 * them, told the entry point.
 */
public final class DialogLauncher {
    public final Provider4<FragmentHost> dialogs;

    public DialogLauncher(Provider4<FragmentHost> dialogs) {
        this.dialogs = dialogs;
    }
}

package unnamed;

/** Opens a page for the given ids (FragmentOpener opens the settings page with them). */
public interface PageLauncher {
    void show(int... ids);
}

package unnamed;

/**
 * A view part that loads its content again when the theme changes (ThemeViewUpdater2 kind 2).
 */
public interface Reloadable {
    /** The class-load marker ThemeViewUpdater2 kind 2 reads before reloading. */
    int ID = 0;

    void reload();
}

package unnamed;

/**
 * A view part that loads its content again when the theme changes (ThemeViewUpdater2 kind 2).
 */
public interface Reloadable {
    void reload();
}

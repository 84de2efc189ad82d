package unnamed;

/**
 * What WallpaperManager is handed by the screen that makes it (WelcomeActivity gives an
 * ImageFactory over the app's notifications, kind 10); the manager keeps it as uiHost.
 */
public interface UiHost {
}

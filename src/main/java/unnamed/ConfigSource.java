package unnamed;

/**
 * The ad view's app-event listener (AdViewManager.appEventListener), which the ad SDK is handed
 * wrapped in a binder (ConfigWrapper). Nothing in the app calls it: the ads SDK stand-in sends no
 * app events.
 */
public interface ConfigSource {
    /** What DispatchAdapter2 is registered as for app events; the stand-in SDK sends none. */
    interface Listener {
    }
}

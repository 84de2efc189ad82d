package unnamed;

/**
 * What the browser settings entry shows of the device (SettingsBrowserItem): whether this browser
 * is the default one, another is, or none is set.
 */
public final class StateItem {
    public final DefaultBrowserState defaultBrowserState;

    public StateItem(DefaultBrowserState defaultBrowserState) {
        this.defaultBrowserState = defaultBrowserState;
    }
}

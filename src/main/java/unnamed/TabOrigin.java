package unnamed;

/**
 * What opened a tab: another app.
 */
public enum TabOrigin {
    External
}

package unnamed;

/**
 * What happened to the feed onboarding panel: it settled back closed.
 */
public enum PanelEvent {
    SETTLED
}

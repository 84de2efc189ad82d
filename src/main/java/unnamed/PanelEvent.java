package unnamed;

/**
 * What happened to a feed onboarding card: it settled back closed, or the user accepted or
 * declined what it offered.
 */
public enum PanelEvent {
    SETTLED,
    ACCEPTED,
    DECLINED
}

package unnamed;

/** Actions taken on the privacy monitor screen, reported to its event sink. */
public enum MonitorAction {
    SWITCH_TOGGLED
}

package unnamed;

/** Why an incoming intent's URL was not opened. */
public enum IntentResult {
    URL_REJECTED,
    URL_MALFORMED
}

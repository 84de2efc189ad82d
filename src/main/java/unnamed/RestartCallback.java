package unnamed;

/** What the secure DNS screen is handed to have the browser take a changed DNS setting (no call of it is made here). */
public interface RestartCallback {
}

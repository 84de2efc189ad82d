package unnamed;

/** The account usage tracker a {@link BrowserComponent} is made with, one per component. */
public final class AccountUsageTracker {
    public AccountUsageTracker() {
    }
}

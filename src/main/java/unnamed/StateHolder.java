package unnamed;

/**
 * Holds the SettingsRepository given at construction; the reference cannot be reassigned.
 */
public final class StateHolder {
    public final SettingsRepository owner;

    public StateHolder(SettingsRepository settingsRepository) {
        this.owner = settingsRepository;
    }

    /**
     * A user account value that is known or still to come: a listener added once it is known
     * visits it at once; one added before waits until the account is set.
     */
    public static final class Value {
        public UserAccount account;
        public final java.util.ArrayList<UserAccount.Visitor> listeners = new java.util.ArrayList<>();

        public void addListener(UserAccount.Visitor listener) {
            if (account != null) {
                account.accept(listener);
            } else {
                listeners.add(listener);
            }
        }

        public void set(UserAccount account) {
            this.account = account;
            java.util.ArrayList<UserAccount.Visitor> waiting = new java.util.ArrayList<>(listeners);
            listeners.clear();
            for (UserAccount.Visitor listener : waiting) {
                account.accept(listener);
            }
        }
    }
}

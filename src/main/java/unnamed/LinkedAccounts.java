package unnamed;

/** The sign-in providers' accounts linked to the user's account. */
public final class LinkedAccounts {
    private LinkedAccounts() {
    }

    /** One linked account: its provider ("google", "facebook", "twitter", "vk"...) and who it is. */
    public static final class Entry {
        public final String providerId;
        public final String displayName;
        public final String email;

        public Entry(String providerId, String displayName, String email) {
            this.providerId = providerId;
            this.displayName = displayName;
            this.email = email;
        }
    }
}

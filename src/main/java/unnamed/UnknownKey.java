package unnamed;

/**
 * A pushed preference with a key the app does not know (DispatchTask2): names the key. Unlike a
 * broken value of a known key (PreferenceKey) it does not fail the whole request.
 */
public final class UnknownKey extends OnboardingConfig {
    public final String key;

    public UnknownKey(String key) {
        super(false);
        this.key = key;
    }
}

package unnamed;

/**
 * A pushed preference whose value could not be read (DispatchTask2, PreferenceValue's parsers):
 * names the key. A broken value of a known key is an error of the whole request (enabled).
 */
public final class PreferenceKey extends OnboardingConfig {
    public final String key;

    public PreferenceKey(String key) {
        super(true);
        this.key = key;
    }

}
